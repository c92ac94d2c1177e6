/*
 * Runs the sign-in screen. It checks an email and password pair and passes it to LoginPresenter,
 * and it runs a Facebook sign-in that fetches the profile with a Graph "me" request and then posts
 * it to the backend through a Wasp service. It also opens the phone sign-in flow. The presenter
 * answers through the LoginView methods successRoutine, failureRoutine and otherValidationRoutine,
 * which choose the next screen from the current user held by GoGameApp. onCreate binds views,
 * registers the Facebook callback and builds the service before the automatic login at its end,
 * which runs only when the launching intent carries an email extra.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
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
import evlebex.com.br.gogame.presenter.login.LoginPresenter;
import evlebex.com.br.gogame.presenter.login.LoginView;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.PhoneLoginActivity;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.login.tagging.LoginTagging;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements LoginView {


    /**
     * Not annotated for binding. It is looked up with findViewById in onCreate, so it stays null
     * until then.
     */
    LoginButton facebookLogin;
    @BindView(R.id.email)
    GoGameEditText mEditEmailView;
    @BindView(R.id.sign_pass)
    GoGameEditText mEditPasswordView;
    @BindView(R.id.email_error)
    TextView mTextEmailError;
    @BindView(R.id.password_error)
    TextView mTextPasswordError;
    @BindView(R.id.loading)
    LoadingImage mLoading;
    @BindView(R.id.login)
    Button mButtonLogin;
    @BindView(R.id.forgot_password)
    TextView forgotPassword;
    @BindView(R.id.phone_lg)
    Button mButtonPhoneLogin;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in onCreate and fed every activity result in onActivityResult, which is how Facebook
     * login results reach the callback registered below.
     */
    private CallbackManager callbackManager;
    private final String TAG = "LOGIN_RESPONSES";
    private LoginPresenter presenter;
    /**
     * Built in onCreate and set to null in onStop. Only onCreate builds it again, and
     * tryFacebookLogin calls it directly.
     */
    private GoGameAPI.UserOperations service;
    private LoginTagging tracking;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The presenter gets this activity for both of its arguments. Its LoginView callbacks come
        // back to the routine methods below.
        presenter = new LoginPresenter(this, this);

        setContentView(R.layout.activity_login);
        // Must follow setContentView, because binding looks up the views in the inflated layout.
        // Without it every @BindView field stays null and setupToolbar fails on the toolbar.
        ButterKnife.bind(this);
        tracking = new LoginTagging();
        setupToolbar();

        facebookLogin = (LoginButton) findViewById(R.id.facebook_lg);
        facebookLogin.setLoginText(getResources().getString(R.string.login_facebook));

        if (mButtonLogin != null) {

            // Gives focus to the button so neither edit text starts focused. Together with the
            // hidden soft-input mode below, this keeps the keyboard closed on entry.
            mButtonLogin.requestFocus();
            mButtonLogin.setOnClickListener(view -> LoginActivity.this.attemptLogin());
        }

        if (mButtonPhoneLogin != null) {

            mButtonPhoneLogin.setOnClickListener(view -> requestSmsPermission());
        }

        //Prevent keyboard from appearing automatically
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Must exist before the two registerCallback calls further down, which hand it the
        // callback.
        callbackManager = CallbackManager.Factory.create();

        // Define the permissions we are seeking from facebook
        facebookLogin.setPermissions("public_profile", "email", "user_friends");

        // One callback object serves both the login button and LoginManager. A success from either
        // source therefore runs the same Graph request.
        FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, loginResult.toString());

                tracking.tagClick(LoginTagging.FACEBOOK_LOGIN_BUTTON);

                // The lambda runs later, when the asynchronous request started by executeAsync
                // below completes.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        (object, response) -> {
                            try {
                                if (object != null) {
                                    Log.e("andre", "chamando tryFacebookLogin");
                                    // Both preference keys get the Facebook token before the
                                    // backend call. If the backend answers, TOKEN is overwritten
                                    // in tryFacebookLogin with the backend's access token.
                                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.FACEBOOK_TOKEN, loginResult.getAccessToken().getToken());
                                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.TOKEN, loginResult.getAccessToken().getToken());
                                    // getString throws JSONException when a key is absent, for
                                    // example a profile without an email. That sends control to
                                    // the catch block, which logs out of Facebook and the app and
                                    // shows an error dialog.
                                    tryFacebookLogin(loginResult, object.getString("id"), object.getString("name"), object.getString("email"));
                                } else {
                                    GoGameApp.getInstance().logout(true);
                                    Log.e("andre", "no ELSE de  chamando logout");
                                }
                            } catch (JSONException e) {
                                LoginManager.getInstance().logOut();
                                GoGameApp.getInstance().logout(true);
                                complain(e.getLocalizedMessage(), LoginActivity.this.getString(R.string.error));
                                e.printStackTrace();
                            }
                        });

                // Limits the Graph response to the three keys read in the lambda above.
                Bundle params = new Bundle();
                params.putString("fields", "id, name, email");

                request.setParameters(params);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(TAG, e.toString());

            }
        };
        facebookLogin.registerCallback(callbackManager, callback);

        LoginManager.getInstance().registerCallback(callbackManager, callback);

        // Each onCreate builds its own Wasp client against this endpoint and creates the user
        // service from it.
        Wasp wasp = new Wasp.Builder(LoginActivity.this)
                .setEndpoint("https://backend.example")
                .build();

        service = wasp.create(GoGameAPI.UserOperations.class);

        // The automatic login fills both fields from the extras and then validates them as if
        // typed. The extras are removed first, so successRoutine, which copies this intent's
        // extras into the MainActivity intent, does not carry the credentials along.
        if (getIntent().hasExtra("email")){
            mEditEmailView.setText(getIntent().getStringExtra("email"));
            mEditPasswordView.setText(getIntent().getStringExtra("password"));

            getIntent().removeExtra("email");
            getIntent().removeExtra("password");

            attemptLogin();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so each return to the screen records a page view.
        tracking.tagPage();
    }

    @Override
    protected void onStop() {
        service = null;
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same route as the back key, to StartLoginSignUpActivity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens PhoneLoginActivity marked with origin "login", clears the task and finishes this
     * screen.
     */
    public void onLoginPhone() {
        Intent intent = new Intent(this, PhoneLoginActivity.class);
        intent.putExtra("origin",  "login");
        // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Runs before the request-code check, so Facebook results reach the callback whatever
        // their code is.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        // 99 is the request code that onRequestPermissionsResult uses to start the AccountKit
        // phone login.
        if (requestCode == 99) {

            // A null result, such as when the AccountKit screen returns no data, shows the login
            // error toast and stops here.
            if (data == null) {
                GoGameApp.getInstance().showCustomToast(getString(R.string.login_error));
                return;
            }

            final AccountKitLoginResult loginResult = data.getParcelableExtra(AccountKitLoginResult.RESULT_KEY);
            if (loginResult.getError() != null) {
                loginResult.getError();
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back always leads to StartLoginSignUpActivity, and this activity finishes instead of
        // returning to whatever was below it.
        Intent intent = new Intent(this, StartLoginSignUpActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
        super.onBackPressed();
    }

    /**
     * Shows the up arrow without a title. The arrow is tinted white with SRC_ATOP, which keeps the
     * icon's shape and replaces its colour.
     */
    private void setupToolbar() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Returns true when the Facebook SDK holds a current access token. Otherwise it falls back to
     * the LOGIN_DONE flag, which tryFacebookLogin sets after a backend login.
     */
    private boolean isLoggedOnFacebook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null)
            return true;
        else
            return AppPreference.getBooleanPrefValue(this, AppPreference.LOGIN_DONE);
    }

    @Override
    public void successRoutine(User user, boolean firstAccess) {
        presenter.registerDevice();
        showProgress(false);

        if (!GoGameApp.getInstance().getCurrentUser().getNickname().isEmpty()) {

            if (GoGameApp.getInstance().getConsoles().length == 0) {
                Intent welcomeIntent = new Intent(LoginActivity.this, WelcomeConsolesActivity.class);
                welcomeIntent.putExtra(AppPreference.CREATING, true);
                startActivity(welcomeIntent);
                finish();

            } else {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                if (getIntent().getExtras() != null) {
                    // Passes on whatever extras launched this activity. The email and password
                    // were already removed in onCreate.
                    intent.putExtras(getIntent().getExtras());
                }
                // Clearing the task leaves no login screen behind MainActivity for back to return
                // to.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

        } else {
            Intent intent = new Intent(this, FirstAccessNicknameActivity.class);
            intent.putExtra("firstLogin", true);
            intent.putExtra("step", 0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);

            finish();
        }

    }

    @Override
    public void failureRoutine(String message) {
        CustomToast.Companion.createCustomToast(this, getResources().getString(R.string.error), message, false);
        showProgress(false);
    }

    @Override
    public void otherValidationRoutine(User currentUser, String jsonString) {


        Log.e("andre", "Dentro  otherValidationRoutine string:---" + jsonString + "---");
        showProgress(false);
        Intent intent = null;

        if (jsonString.equals("ValEmailStep1")) {
            intent = new Intent(getBaseContext(), EmailValidationStep1Activity.class);
            intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_LOGIN);
        } else {

            if (jsonString.equals("ValEmailStep2")) {
                intent = new Intent(getBaseContext(), EmailValidationStep2Activity.class);
                intent.putExtra("email", GoGameApp.getInstance().getCurrentUser().getEmail());
                intent.putExtra(RouteLogin.INTENT_ORIGIN, RouteLogin.PAGE_LOGIN);
            } else {

                if (jsonString.equals("ValPhoneStep1")) {
                    intent = new Intent(getBaseContext(), PhoneValidationStep1Activity.class);

                } else {
                    if (jsonString.equals("ValAdditionalData")) {
                        intent = new Intent(getBaseContext(), AdditionalDataActivity.class);
                    } else {
                        if (jsonString.equals("ValNicknameData")) {
                            intent = new Intent(getBaseContext(), FirstAccessNicknameActivity.class);
                            intent.putExtra("step", 0);
                        }
                    }
                }
            }
        }

        // Unlike the other routes, this activity is not finished here; clearing the task removes
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The checks run in a fixed order, and each failing check overwrites the error text and focus
     * target before it. For example, an empty email with the password "abcd" first gets
     * fill_camp_above. The address pattern then replaces that with user_and_password_invalid, and
     * the length check finally moves focus to the password.
     */
    void attemptLogin() {

        tracking.tagClick(LoginTagging.COMMON_LOGIN_BUTTON);

        // Runs before validation, so it runs even when the input is rejected below.
        GoGameApp.getInstance().reportLogin();

        String email = mEditEmailView.getText().toString();
        String password = mEditPasswordView.getText().toString();
        boolean cancel = false;
        View focusView = null;
        if (TextUtils.isEmpty(email)) {
            mEditEmailView.setError();
            mTextEmailError.setVisibility(View.VISIBLE);
            mTextEmailError.setText(getResources().getString(R.string.fill_camp_above));
            focusView = mEditEmailView;
            cancel = true;
        }
        // An empty password sets no text here. The length check below always fires for it, since 0
        // < 6, and supplies the message.
        if (TextUtils.isEmpty(password)) {
            mEditPasswordView.setError();
            mTextPasswordError.setVisibility(View.VISIBLE);
            focusView = mEditPasswordView;
            cancel = true;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            mTextEmailError.setVisibility(View.VISIBLE);
            mTextEmailError.setText(getResources().getString(R.string.user_and_password_invalid));
            focusView = mEditEmailView;
            cancel = true;
        }

        if (password.length() < 6) {
            mTextPasswordError.setVisibility(View.VISIBLE);
            mTextPasswordError.setText("Sua senha deve conter pelo menos 6 caracteres");
            focusView = mEditPasswordView;
            cancel = true;
        }
        // The error labels are hidden and the presenter is called only when all four checks pass.
        // The spinner is shown first, and the presenter's routine callbacks hide it.
        if (cancel) {
            focusView.requestFocus();
        } else {
            mTextEmailError.setVisibility(View.GONE);
            mTextPasswordError.setVisibility(View.GONE);
            showProgress(true);
            presenter.tryLogin(email, password);

        }
    }

    /**
     * Disables the Facebook button and shows the spinner, then posts the email, Facebook id,
     * Facebook token and name to the backend with the app language. The analytics event is logged
     * before the request is sent, so it is recorded whatever the outcome.
     */
    void tryFacebookLogin(final LoginResult result, final String idLogin, String nome, final String email) {
        GoGameApp.getInstance().reportLoginFacebook();

        showProgress(true);
        facebookLogin.setEnabled(false);

        Map<String, String> postParam = new HashMap<String, String>();
        final String token = result.getAccessToken().getToken();
        postParam.put("email", email);
        postParam.put("fbid", idLogin);
        postParam.put("fbtoken", result.getAccessToken().getToken());
        postParam.put("name", nome);
        Map<String, String> params = new HashMap<>();

        params.put("Forma de Cadastro", "Facebook");
        FlurryAgent.logEvent("Registrar Usu\u00e1rio", params);

        service.faceBookLogin(GoGameApp.getLanguage(), postParam, new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object object) {

                // The response object takes a round trip: Gson writes it to a JSON string, that
                // string is parsed into a JSONObject, and Gson reads it back as a User.
                Gson gson = new Gson();
                User user;

                Map<String, String> params = new HashMap<>();
                params.put("Login Usu\u00e1rio", "Facebook");
                FlurryAgent.logEvent("Forma de Login", params);

                // If conversion fails, the failure is reported and the progress indicator hidden.
                JSONObject jsonObject = null;
                try {
                    String jsonString = gson.toJson(object);
                    jsonObject = new JSONObject(jsonString);
                    Log.e("andre", "RESULT DO facebookLogin: " + jsonObject.toString());

                } catch (JSONException e1) {
                    e1.printStackTrace();
                    failureRoutine(getString(R.string.error_try_again));
                    return;
                }
                try {
                    user = gson.fromJson(jsonObject.toString(), User.class);
                    // Keeps the Facebook token on the user alongside the backend token stored
                    // below.
                    user.setFbtoken(token);

                    GoGameApp.getInstance().setCurrentUser(user);

                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.TOKEN, user.getAccess_token());
                    // Sets the flag that isLoggedOnFacebook falls back to when no Facebook access
                    // token is present.
                    AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.LOGIN_DONE, true);

                    Map<String, Object> postParam = new HashMap<String, Object>();

                    // An empty email asks the presenter for an email validation, passing the email
                    // as data. Any other email asks for a phone validation with empty data. The
                    // presenter's answer arrives through the routine methods.
                    if (email.isEmpty() || email == null) {
                        Log.e("andre", "Email n\u00e3o fornecido pelo facebook");
                        postParam.put("data", email);

                        presenter.checkValidationEmail(postParam, "email");

                    } else {
                        Log.e("andre", "Email fornecido pelo facebook");
                        postParam.put("data", "");
                        presenter.checkValidationPhone(postParam, "phone");
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("andre", "Erro retorno facebook: " + ex.getMessage());
                    failureRoutine(getString(R.string.error_try_again));
                }
            }

            @Override
            public void onError(WaspError waspError) {

                // Logs out of both Facebook and the app, so a retry starts from a clean session. A
                // status code of 0 is treated as a connection failure and gets the internet error
                // before the generic message.
                LoginManager.getInstance().logOut();
                GoGameApp.getInstance().logout(true);
                if (waspError.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                }
                failureRoutine(getString(R.string.error_try_again));

            }
        });
    }

    /**
     * Shows or hides the loading indicator.
     */
    @Override
    public void showProgress(final boolean show) {
        if (show) {
            mLoading.show();
        } else {
            mLoading.hide();
        }

    }

    /**
     * Records the click before opening the phone flow.
     */
    public void requestSmsPermission() {
        tracking.tagClick(LoginTagging.PHONE_LOGIN_BUTTON);

        // The phone flow is opened whether or not the permissions are already granted.
        int hasReceiveSmsPermission = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(),
                Manifest.permission.RECEIVE_SMS);
        int hasPhoneNumberPermission = ContextCompat.checkSelfPermission(GoGameApp.getInstance().getmContext(),
                Manifest.permission.READ_PHONE_STATE);

        if (hasReceiveSmsPermission != android.content.pm.PackageManager.PERMISSION_GRANTED ||
                hasPhoneNumberPermission != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            onLoginPhone();
        } else {
            onLoginPhone();
        }
    }

    /**
     * Bound to the forgot-password view. The typed email is passed on only when the field is
     * non-empty, so ForgotActivity can prefill it.
     */
    @OnClick(R.id.forgot_password)
    public void onClick() {
        tracking.tagClick(LoginTagging.FORGOT_PASSWORD_BUTTON);

        Intent it = new Intent(LoginActivity.this, ForgotActivity.class);

        if (mEditEmailView != null && mEditEmailView.getText() != null && !TextUtils.isEmpty(mEditEmailView.getText()))
            it.putExtra("email", mEditEmailView.getText().toString());
        // Scene transitions need API 21 (Lollipop). Older devices get a plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ActivityOptions options = ActivityOptions
                    .makeSceneTransitionAnimation(LoginActivity.this);
            startActivity(it, options.toBundle());
        } else {
            startActivity(it);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {


        final Intent intent = new Intent(this, AccountKitActivity.class);
        AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.CODE);

        configurationBuilder.setReadPhoneStateEnabled(true);

        configurationBuilder.setTitleType(AccountKitActivity.TitleType.APP_NAME);
        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, 99);

        GoGameApp.getInstance().reportPhoneLogin();

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Shows a one-button dialog that the button dismisses. Any exception while building or showing
     * it is printed and swallowed, so callers continue as normal.
     */
    public void complain(String message, String title) {
        try {
            AlertDialog.Builder bld = new AlertDialog.Builder(this);
            bld.setMessage(message).setTitle(title);
            bld.setPositiveButton(getResources().getString(R.string.ok), (dialog, which) -> dialog.dismiss());
            bld.create().show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the first phone validation step marked as coming from a logged-in user, clears the
     * task and finishes.
     */
    private void openCheckValidationPhoneStep1() {
        Intent intent = new Intent(LoginActivity.this, PhoneValidationStep1Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "loggedin");
        startActivity(intent);
        finish();
    }

    /**
     * Passes the stored token and current user as extras together with creating mode and step 0,
     * then replaces the whole task.
     */
    private void openFirstAccessActivity() {
        Intent it = new Intent(LoginActivity.this, FirstAccessNicknameActivity.class);
        it.putExtra(AppPreference.CREATING, true);
        it.putExtra(AppPreference.TOKEN, GoGameApp.getToken());
        it.putExtra(AppPreference.CURRENT_USER, GoGameApp.getInstance().getCurrentUser());
        it.putExtra("step", 0);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);

        finish();
    }

    private void openAdditionalData() {
        Intent intent = new Intent(LoginActivity.this, AdditionalDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opens MainActivity as a first login from a logged-in user and clears the task. Unlike the
     * helpers above, it does not call finish.
     */
    private void openGoGame() {

        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.putExtra("firstLogin", true);
        intent.putExtra("from", "loggedin");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
