/*
 * Sign-up screen with three routes: email and password, Facebook, and a hand-off to phone login.
 * The email route checks the fields in passConfirm, then either creates the account over HTTP or,
 * when the screen was opened with "from" set to "ValStep2", re-sends the current user through
 * UpdateUserInteractor. Both branches end in presenter.checkValidationEmail. The Facebook route
 * runs from the LoginButton callback to a Graph "me" request, then to tryFacebookLogin, which
 * stores the returned user and token and asks the presenter for phone or email validation. The
 * presenter answers through the SignUpView methods below, which mostly start the next screen and
 * finish this one.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.UpdateUserInteractor;
import evlebex.com.br.gogame.presenter.login.SignUpPresenter;
import evlebex.com.br.gogame.presenter.login.SignUpView;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.PhoneLoginActivity;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.login.tagging.SignUpTagging;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses deprecation warnings, which cover calls such as Resources.getColor(int) in
 * setupToolbar.
 */
@SuppressWarnings("deprecation")
public class SignUpActivity extends AppCompatActivity implements SignUpView {

    /**
     * Filled by ButterKnife.bind in onCreate, so none of the bound views may be used before that
     * call.
     */
    @BindView(R.id.sign_email)
    GoGameEditText signEmail;

    @BindView(R.id.sign_pass)
    GoGameEditText signPass;

    @BindView(R.id.sign_pass_confirm)
    GoGameEditText signPassConfirm;

    /**
     * Shown and hidden only through showProgress.
     */
    @BindView(R.id.progress_bar)
    LoadingImage loading;

    @BindView(R.id.bt_signup)
    Button btSignUp;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.phone_lg)
    Button mButtonPhoneLogin;

    @BindView(R.id.redirect_login)
    TextView tvRedirectLogin;

    private SignUpPresenter presenter;

    /**
     * Shared by every log line in the class, not only the Facebook ones.
     */
    private static final String TAG = "facebookTAG";
    /**
     * Holds the subscription made by the "ValStep2" branch of createUser.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    private UpdateUserInteractor updateUserInteractor;
    private SignUpTagging tracking;
    /**
     * Starts empty so that createUser can call equals on it when no "from" extra was passed.
     */
    private String from = "";
    /**
     * Set from the server result when the email account is created.
     */
    private User user;
    /**
     * Built in init for the Facebook request. It is cleared in onStop and successRoutine, and init
     * is only called from onCreate.
     */
    private GoGameAPI.UserOperations service;
    /**
     * Created in initFacebookRegister; onActivityResult forwards every result to it.
     */
    private CallbackManager callbackManager;
    /**
     * Looked up by hand in initFacebookRegister rather than bound by ButterKnife.
     */
    LoginButton facebookLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Must run before anything below touches a bound view.
        ButterKnife.bind(this);

        updateUserInteractor = new UpdateUserInteractor(this);
        presenter = new SignUpPresenter(this, this);
        tracking = new SignUpTagging();

        // Order matters: init builds the service that the Facebook callback later uses, and
        // initFacebookRegister creates callbackManager before any result can arrive.
        setupToolbar();
        init();
        initFacebookRegister();
        setupRedirectLogin();

        // init has already copied this email extra into the field; this sets the same value a
        // second time.
        if (getIntent().hasExtra("email"))
            signEmail.setText(getIntent().getExtras().getString("email"));

        // The password goes into both fields so that the match check in passConfirm passes without
        // retyping.
        if (getIntent().hasExtra("password")) {
            signPass.setText(getIntent().getExtras().getString("password"));
            signPassConfirm.setText(getIntent().getExtras().getString("password"));
        }

        // A value of "ValStep2" makes createUser update the existing user instead of creating one.
        if (getIntent().hasExtra("from"))
            from = getIntent().getExtras().getString("from");

        if (mButtonPhoneLogin != null) {
            mButtonPhoneLogin.setOnClickListener(view -> {
                requestSmsPermission();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen tags the page again.
        tracking.tagPage();
    }

    @Override
    protected void onStop() {
        service = null;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        presenter.clear();
        super.onDestroy();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        // Tints the up arrow enabled above. SRC_ATOP keeps the icon's shape and replaces its
        // colour with white.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    public void requestSmsPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(),
                Manifest.permission.RECEIVE_SMS);
        int permissionCheckState = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(),
                Manifest.permission.READ_PHONE_STATE);
        // Opens phone login whether or not RECEIVE_SMS and READ_PHONE_STATE are granted.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED || permissionCheckState != PackageManager.PERMISSION_GRANTED) {
            onLoginPhone();
        } else {
            onLoginPhone();
        }
    }

    public void onLoginPhone() {
        final Intent intent = new Intent(this, PhoneLoginActivity.class);
        // Two origin extras are sent: lowercase "origin" with "register", and "ORIGIN" with
        // "PAGE_REGISTER".
        intent.putExtra("origin", "register");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_REGISTER);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the onBackPressed override, which opens
        // StartLoginSignUpActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initFacebookRegister() {
        Log.e(TAG, "initFacebookRegister");
        facebookLogin = findViewById(R.id.facebook_lg);
        facebookLogin.setLoginText(getResources().getString(R.string.register_facebook));

        //Set Permissions
        facebookLogin.setPermissions("public_profile", "email", "user_friends");

        // One callback is shared by the button and by LoginManager, so a login started from either
        // reaches the same handler.
        FacebookCallback<LoginResult> mCallback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                tracking.tagClick(SignUpTagging.FACEBOOK_REGISTER_BUTTON);
                Log.e(TAG, "result success");
                Log.e(TAG, loginResult.toString());
                // The lambda runs when the asynchronous Graph response arrives, after onSuccess
                // has already returned.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                if (object != null) {
                                    Log.e(TAG, "chamando tryFacebookLogin");
                                    // The Facebook token is saved under both FACEBOOK_TOKEN and
                                    // TOKEN. tryFacebookLogin later replaces TOKEN with the
                                    // server's access token.
                                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.FACEBOOK_TOKEN, loginResult.getAccessToken().getToken());
                                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.TOKEN, loginResult.getAccessToken().getToken());
                                    // getString throws JSONException when a field is absent, for
                                    // example an account without email. The catch then logs out of
                                    // Facebook and the app and shows a dialog.
                                    tryFacebookLogin(loginResult, object.getString("id"),
                                            object.getString("name"), object.getString("email"));
                                } else {
                                    // A null object means the Graph call returned no user; the app
                                    // session is ended.
                                    GoGameApp.getInstance().logout(true);
                                    Log.e(TAG, "logout");
                                }
                            } catch (JSONException e) {
                                LoginManager.getInstance().logOut();
                                GoGameApp.getInstance().logout(true);
                                complain(e.getLocalizedMessage(), getString(R.string.error));
                                e.printStackTrace();
                            }
                        });
                Bundle parameters = new Bundle();
                // Limits the Graph response to the three fields read above.
                parameters.putString("fields", "id, name, email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Log.e(TAG, "result cancel");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e(TAG, "result erro");
                complain(error.getLocalizedMessage(), getString(R.string.error));
            }
        };
        callbackManager = CallbackManager.Factory.create();
        facebookLogin.registerCallback(callbackManager, mCallback);
        LoginManager.getInstance().registerCallback(callbackManager, mCallback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that Facebook login results reach mCallback whatever the request
        // code.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // Only request code 99 reads an Account Kit result, and only that code calls super. Other
        // codes are handled by callbackManager alone.
        if (requestCode == 99) {
            // A null Intent for this request code shows a login error toast and stops here.
            if (data == null) {
                GoGameApp.getInstance().showCustomToast(getString(R.string.login_error));
                return;
            }
            AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            if (loginResult.getError() != null) {
                loginResult.getError();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void init() {
        Log.e(TAG, "init");
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (getIntent().hasExtra("email"))
            signEmail.setText(getIntent().getStringExtra("email"));

        String endpoint = "https://api-one.example";
        // This service targets the first endpoint without cookies and serves only the Facebook
        // request. createUser builds its own service.
        Wasp wasp = new Wasp.Builder(this)
                .setEndpoint(endpoint)
                .build();
        service = wasp.create(GoGameAPI.UserOperations.class);
    }

    private void setupRedirectLogin() {
        tvRedirectLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tracking.tagClick(SignUpTagging.ALREADY_REGISTERED);
                openLogin();
            }
        });
    }

    void tryFacebookLogin(LoginResult loginResult, String fbId, String fbName, String email) {

        Log.e(TAG, "tryFacebookLogin");
        GoGameApp.getInstance().reportLoginFacebook();
        // The spinner and the disabled button block a second Facebook submit while the request is
        // in flight.
        showProgress(true);
        facebookLogin.setEnabled(false);
        // Request body fields are email, fbid, fbtoken and name.
        Map<String, Object> maps = new HashMap<>();

        String fbToken = loginResult.getAccessToken().getToken();
        maps.put("email", email);
        maps.put("fbid", fbId);
        maps.put("fbtoken", loginResult.getAccessToken().getToken());
        maps.put("name", fbName);

        Map<String, String> params = new HashMap<>();
        params.put("Forma de Cadastro", "Facebook");
        FlurryAgent.logEvent("Registrar Usuário", params);

        service.faceBookLogin(GoGameApp.getLanguage(), maps, new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object o) {
                Log.e(TAG, "faceBookLogin onSuccess");
                Gson gson = new Gson();

                Map<String, String> paramsLogin = new HashMap<>();
                paramsLogin.put("Login Usuário", "Facebook");
                FlurryAgent.logEvent("Forma de Login", paramsLogin);

                JSONObject json = null;
                try {
                    // Gson turns the untyped response into JSON text. That text is parsed here and
                    // again below into a User.
                    json = new JSONObject(gson.toJson(o));
                    // The response carries the access token, so its body is not logged
                    Log.e(TAG, "RESULT DO facebookLogin");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    User user = gson.fromJson(json.toString(), User.class);
                    // The Facebook token kept from the request is copied onto the parsed user
                    // before it becomes the current user.
                    user.setFbtoken(fbToken);
                    GoGameApp.getInstance().setCurrentUser(user);
                    // TOKEN now holds the server access token in place of the Facebook token
                    // stored by the Graph callback.
                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.TOKEN, user.getAccess_token());
                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.LOGIN_DONE, true);

                    Map<String, String> maps = new HashMap<>();
                    if (!email.isEmpty() && email != null) {
                        Log.e(TAG, "Email fornecido pelo facebook");
                        maps.put("data", "");
                        presenter.checkValidationPhone(maps, "phone");
                    } else {
                        Log.e(TAG, "Email não fornecido pelo facebook");
                        maps.put("data", email);
                        presenter.checkValidationEmail(maps, "email");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e(TAG, "Erro retorno facebook: " + e.getMessage());
                }
            }

            @Override
            public void onError(WaspError waspError) {
                LoginManager.getInstance().logOut();
                GoGameApp.getInstance().logout(true);
                // Status 0 means no HTTP response, which is reported as an internet error.
                // failureRoutine runs in both cases.
                if (waspError.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                }
                failureRoutine(getString(R.string.error_try_again));
            }
        });

    }

    /**
     * Shows a one-button dialog with the given title. Any exception while building or showing it
     * is printed and ignored.
     */
    public void complain(String message, String title) {
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog
                    .setMessage(message)
                    .setTitle(title);
            alertDialog.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            AlertDialog alert = alertDialog.create();
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks run in order, and the first failure marks its field, shows its toast and returns
     * false. For example, a valid email with password "abc" fails the length rule and shows
     * feedback_invalid_password.
     */
    private boolean passConfirm() {
        if (TextUtils.isEmpty(signEmail.getText().toString())) {
            signEmail.setError();
            CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), getResources().getString(R.string.email_mandatory), false);
            return false;
        } else if (!(Patterns.EMAIL_ADDRESS.matcher(signEmail.getText().toString()).matches())) {
            signEmail.setError();
            CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), getResources().getString(R.string.insert_valid_email), false);
            return false;
        } else if (TextUtils.isEmpty(signPass.getText().toString())) {
            signPass.setError();
            CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), getResources().getString(R.string.feedback_empty_password), false);
            return false;
        } else if (signPass.getText().toString().length() < 6) {
            signPass.setError();
            CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), getResources().getString(R.string.feedback_invalid_password), false);
            return false;
        } else if (TextUtils.isEmpty(signPass.getText().toString()) || !signPass.getText().toString().equals(signPassConfirm.getText().toString())) {
            signPassConfirm.setError();
            CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), getResources().getString(R.string.feedback_dissimilar_password), false);
            return false;
        } else {
            return true;
        }
    }

    @OnClick(R.id.bt_signup)
    public void createUser() {
        // Tracking and the register report run before validation, so rejected attempts are counted
        // too.
        tracking.tagClick(SignUpTagging.SIGN_UP_BUTTON);
        GoGameApp.getInstance().reportRegisterEmailConfirm();
        if (!passConfirm())
            return;

        // Re-enabled only by the error handlers below. On success the screen moves on instead.
        btSignUp.setEnabled(false);

        // A separate service for the second endpoint that accepts all cookies, built fresh on each
        // attempt.
        GoGameAPI.UserOperations service = new Wasp.Builder(this)
                .setEndpoint("https://api-two.example/index.php")
                .enableCookies(CookiePolicy.ACCEPT_ALL)
                .build()
                .create(GoGameAPI.UserOperations.class);

        Map<String, Object> params = new HashMap<>();
        params.put("email", signEmail.getText().toString());
        params.put("password", signPass.getText().toString());

        Map<String, String> paramsFlurry = new HashMap<>();
        paramsFlurry.put("Forma de Cadastro", "Email");
        FlurryAgent.logEvent("Registrar Usuário", paramsFlurry);
        showProgress(true);
        // Any value of from other than "ValStep2", including the empty default, creates a new
        // account.
        if (!from.equals("ValStep2")) {
            service.createUser(GoGameApp.getLanguage(), params, new Callback<Object>() {
                @Override
                public void onSuccess(Response response, Object o) {
                    // Parsing, storing and the presenter call are posted to the main thread.
                    runOnUiThread(() -> {
                        try {
                            Gson gson = new Gson();
                            JSONObject json = new JSONObject(gson.toJson(o));
                            AppPreference.setSharedPrefValue(getApplicationContext(),
                                    AppPreference.CURRENT_USER, json.getString("result"));
                            user = gson.fromJson(json.getString("result"),
                                    User.class);
                            GoGameApp.setToken(user.getAccess_token());
                            GoGameApp.getInstance().setCurrentUser(user);
                            Map<String, String> maps = new HashMap<>();
                            maps.put("data", signEmail.getText().toString());
                            // Moves on to email validation for the address that was just typed.
                            presenter.checkValidationEmail(maps, "email");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                }

                @Override
                public void onError(WaspError waspError) {
                    showProgress(false);
                    btSignUp.setEnabled(true);
                    // With no HTTP response, only the internet error is sent. Otherwise the body's
                    // "result" text is shown, falling back to the exception message if parsing
                    // fails.
                    if (waspError.getResponse().getStatusCode() == 0) {
                        GoGameApp.sendInternetError();
                    } else {
                        try {
                            JSONObject json = new JSONObject(waspError.getResponse().getBody());
                            failureRoutine(json.getString("result"));
                        } catch (Exception e) {
                            failureRoutine(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            });
        } else {
            // Re-sends the current user on the io scheduler and handles the outcome on the main
            // thread. Either way the result leads to email validation or an error toast.
            disposable.add(updateUserInteractor.execute(GoGameApp.getInstance().getCurrentUser())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(user -> {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("data", signEmail.getText().toString());
                        presenter.checkValidationEmail(maps, "email");
                    }, e -> {
                        showProgress(false);
                        btSignUp.setEnabled(true);
                        failureRoutine(getString(R.string.error_updateuser));
                    }));
        }

    }

    @Override
    public void failureRoutine(String errorMessage) {
        showProgress(false);
        signEmail.setError();
        CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), errorMessage, false);
    }

    @Override
    public void successRoutine(User user) {
        showProgress(false);

        // An empty nickname sends a new user to nickname setup with the CREATING flag, token, user
        // and step 0 in a fresh task. Otherwise MainActivity opens with this screen's extras, and
        // this activity is not finished here.
        if (GoGameApp.getInstance().getCurrentUser().getNickname().isEmpty()) {
            service = null;
            Intent intent = new Intent(this, FirstAccessNicknameActivity.class);

            GoGameApp.setToken(user.getAccess_token());
            GoGameApp.getInstance().setCurrentUser(user);
            intent.putExtra(AppPreference.CREATING, true);
            intent.putExtra(AppPreference.TOKEN, user.getAccess_token());
            intent.putExtra(AppPreference.CURRENT_USER, user);
            intent.putExtra("step", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            service = null;
            Intent intent = new Intent(this, MainActivity.class);
            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public void otherValidationRoutine(User user, String from) {

    }

    @Override
    public void openLogin() {
        // Clearing the task removes this screen and the ones below it from the back stack.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void openCheckValidationEmailStep1() {
        Intent intent = new Intent(this, EmailValidationStep1Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_REGISTER);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void openCheckValidationEmailStep2() {
        Intent intent = new Intent(this, EmailValidationStep2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes the typed credentials on to the next validation step.
        intent.putExtra("email", signEmail.getText().toString());
        intent.putExtra("password", signPass.getText().toString());
        intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_REGISTER);
        intent.putExtra("from", "signup");
        startActivity(intent);
        this.finish();
    }

    @Override
    public void openCheckValidationPhoneStep1() {
        Intent intent = new Intent(this, PhoneValidationStep1Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Marks the phone validation as coming from a logged-in user.
        intent.putExtra("from", "loggedin");
        intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_REGISTER);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void openAdditionalData() {
        Intent intent = new Intent(this, AdditionalDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void showProgress(boolean value) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The up arrow is hidden while loading and shown again when loading ends.
            actionBar.setDisplayHomeAsUpEnabled(!value);
        }
        if (value) {
            loading.show();
        } else {
            loading.hide();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces default back behaviour: always opens StartLoginSignUpActivity and finishes this
        // screen.
        Intent intent = new Intent(this, StartLoginSignUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

}
