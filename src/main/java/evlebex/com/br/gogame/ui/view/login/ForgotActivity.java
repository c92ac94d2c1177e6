/*
 * Handles the password-reset request: the user enters an email, which is checked locally with
 * Patterns.EMAIL_ADDRESS and then posted with the app language to the forgot operation of
 * GoGameAPI.UserOperations through a Wasp client. On success it shows a toast and leaves through
 * onBackPressed. On failure it shows either the app's internet error or a reset-specific toast.
 * Reports go to GoGameApp when the screen opens, when the user confirms and when the user leaves.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.Patterns;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.login.LoginView;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.login.tagging.ForgotPasswordTagging;

import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotActivity extends AppCompatActivity implements LoginView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.text_email)
    GoGameEditText txtEmail;
    @BindView(R.id.btn_forgot)
    Button btnForgot;
    @BindView(R.id.loading_bar)
    LoadingImage loading;

    /**
     * Filled from the "email" extra in onCreate and overwritten with the field's text on every
     * send.
     */
    private String email;
    private ForgotPasswordTagging tracking;

    /**
     * requestFeature must run before any content is added, which is why onCreate calls this before
     * setContentView; a later call makes Android throw. It only applies on API 21 and above, where
     * activity transitions exist. One fade is used for enter, exit, return and reenter.
     */
    private void setupWindowAnimations() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

            Transition fade = TransitionInflater.from(this)
                    .inflateTransition(R.transition.activity_fade);
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
            getWindow().setReturnTransition(fade);
            getWindow().setReenterTransition(fade);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupWindowAnimations();
        setContentView(R.layout.activity_forgot);
        ButterKnife.bind(this);

        tracking = new ForgotPasswordTagging();
        // The open report runs once per onCreate, while the page tag runs on every onResume.
        GoGameApp.getInstance().reportForgotPassword();
        setupToolbar();

        txtEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        // Prefills the field so the user can send the reset mail without retyping the address.
        if (getIntent().hasExtra("email")) {
            email = getIntent().getStringExtra("email");
            txtEmail.setText(email);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracking.tagPage();
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        // The toolbar setup only runs when an action bar is available. The navigation icon is
        // tinted white, and its click goes through onBackPressed, so the leave report also fires.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }
    }

    /**
     * Steps run in this order: tag the click, show progress, read the field, report the
     * confirmation, then validate. The confirmation is therefore reported even for an invalid
     * address; for example, "abc" fails the pattern, sets the field error, hides progress and
     * sends no request.
     */
    @OnClick(R.id.btn_forgot)
    public void onClick() {
        tracking.tagClick(ForgotPasswordTagging.SEND_EMAIL_BUTTON);
        showProgress(true);
        email = txtEmail.getText().toString();

        GoGameApp.getInstance().reportForgotPasswordConfirm();

        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            txtEmail.setError(getResources().getString(R.string.invalid_email));
            showProgress(false);
            return;
        }

        // A new Wasp client is built on every valid send, with cookies accepted under
        // CookiePolicy.ACCEPT_ALL.
        Wasp wasp = new Wasp.Builder(this)
                .setEndpoint("https://backend.example/index.php")
                .enableCookies(CookiePolicy.ACCEPT_ALL)
                .build();

        GoGameAPI.UserOperations operations = wasp.create(GoGameAPI.UserOperations.class);
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);

        // The callbacks hide progress in both outcomes. The toasts use the application context, so
        // they are not tied to this activity after it finishes.
        operations.forgot(GoGameApp.getLanguage(), map, new Callback<JSONObject>() {
            @Override
            public void onSuccess(Response response, JSONObject jsonResponse) {
                showProgress(false);

                CustomToast.Companion.createCustomToast(getApplicationContext(),
                        getResources().getString(R.string.success),
                        getResources().getString(R.string.success_description_info),
                        true);

                // Leaving through onBackPressed records the leave report before the screen closes.
                onBackPressed();
            }

            @Override
            public void onError(WaspError error) {
                showProgress(false);

                // status 0 means the request never reached the server
                if (error.getResponse().getStatusCode() == 0) {
                    GoGameApp.sendInternetError();
                } else {
                    // Any non-zero status, a server-side rejection for example, shows the
                    // reset-specific error rather than the generic one.
                    CustomToast.Companion.createCustomToast(getApplicationContext(),
                            getResources().getString(R.string.error),
                            getResources().getString(R.string.error_email_forget_password),
                            false);
                }
            }
        });
    }

    @Override
    public void showProgress(boolean show) {
        if(show){
            loading.show();
        }else{
            loading.hide();
        }
    }

    /**
     * Reports the leave before the default back handling finishes the activity. Both the toolbar
     * arrow and a successful send come through here.
     */
    @Override
    public void onBackPressed() {
        GoGameApp.getInstance().reportForgotPasswordLeave();
        super.onBackPressed();
    }

    /**
     * These LoginView callbacks are left empty because this screen handles its outcomes inside the
     * Wasp callback instead.
     */
    @Override
    public void successRoutine(User user, boolean firstLogin) {

    }

    @Override
    public void otherValidationRoutine(User user, String validation) {

    }

    @Override
    public void failureRoutine(String error) {

    }
}
