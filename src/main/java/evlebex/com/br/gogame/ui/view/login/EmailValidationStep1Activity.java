/*
 * Asks the signed-in user for an e-mail address, checks whether it is already validated, and if
 * not saves it to the user before moving to the second validation step. The button handler first
 * checks the address format locally. It then calls CheckValidationInteractor with the address
 * under the key data. An unchecked response triggers an UpdateUserInteractor call with a User
 * holding only that email, and success opens EmailValidationStep2Activity. HTTP errors from the
 * check send the user back to LoginActivity. Page views and button clicks are reported through
 * EmailValidationStep1Tagging.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor;
import evlebex.com.br.gogame.interactor.user2.UpdateUserInteractor;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.login.tagging.EmailValidationStep1Tagging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EmailValidationStep1Activity extends AppCompatActivity {
    private String from = "";
    @BindView(R.id.email)
    GoGameEditText mEmailView;
    @BindView(R.id.email_error)
    TextView emailError;
    @BindView(R.id.login_progress)
    LoadingImage loading;
    @BindView(R.id.confEmail_button)
    Button confEmailButton;
    @BindView(R.id.text_your_account)
    TextView textMessage;

    private CheckValidationInteractor checkValidationInteractor;
    private UpdateUserInteractor updateUserInteractor;
    private CompositeDisposable disposable = new CompositeDisposable();
    private EmailValidationStep1Tagging tracking;
    private String checkedEmail = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracking = new EmailValidationStep1Tagging();
        updateUserInteractor = new UpdateUserInteractor(this);
        setContentView(R.layout.activity_email_confirmation_step1);
        ButterKnife.bind(this);
        // Prefills the field when the caller passed an address under the email extra.
        if (getIntent().hasExtra("email")) {
            mEmailView.setText(getIntent().getExtras().getString("email"));
        }
        checkValidationInteractor = new CheckValidationInteractor(this);

        // The upper-case ORIGIN extra selects the registration wording. onBackPressed reads a
        // separate lower-case origin extra.
        if(getIntent().getStringExtra(RouteLogin.INTENT_ORIGIN) != null && getIntent().getStringExtra(RouteLogin.INTENT_ORIGIN).equals(RouteLogin.PAGE_REGISTER)){
            textMessage.setText(getString(R.string.text_email_confirmation_register));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tagged in onResume, so each return to this screen counts as a page view.
        tracking.tagPage();
    }

    @Override
    protected void onDestroy() {
        disposable.clear();
        super.onDestroy();
    }

    private void setupToolbar() {
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen only when it was opened from the profile. From any other origin
        // the press is ignored and the user stays on validation.
        if (getIntent().getStringExtra("origin") != null && getIntent().getStringExtra("origin").equals("profile")) {
            super.onBackPressed();
        }
    }


    @OnClick(R.id.confEmail_button)
    public void onClick() {
        tracking.tagClick(EmailValidationStep1Tagging.CONFIRM);
        String email = mEmailView.getText().toString();

        // Badly formed addresses show a toast and never reach the network. The progress indicator
        // appears only for well-formed ones.
        if(!Patterns.EMAIL_ADDRESS.matcher(email).matches()){
                CustomToast.Companion.createCustomToast(this,
                        getResources().getString(R.string.error),
                        getString(R.string.email_invalid), false);
        } else {
            showProgress(true);
            checkValidation(email);
        }

    }

    private void checkValidation(final String email) {
        Map<String, String> params = new HashMap<>();
        params.put("data", email);
        checkedEmail = email;

        disposable.add(
            checkValidationInteractor.checkValidation(params, "email")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response -> {
                        Gson gson = new Gson();
                        // Only an unchecked address is saved. A checked address, or a null
                        // response, just hides the progress indicator and stays on this screen.
                        if (response != null && !response.isChecked()) {
                            User user = new User();
                            user.setEmail(email);
                            updateUser(user);
                        }
                        showProgress(false);
                    },
                    e -> {
                        Log.i("login", "e: " + e);

                        // Handles both the rxjava2 adapter's HttpException and retrofit2's own. In
                        // either case, whether the code is 401 or not, the user is sent to login;
                        // any other error hides the progress indicator and shows an error toast.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            Log.i("login", "e: " + error.code());
                            if (error.code() == 401) {
                                Log.i("login", "openLogin");
                                openLogin();
                            } else {
                                Log.i("login", "openGoGame");
                                openLogin();
                            }
                        } else if (e instanceof retrofit2.HttpException) {
                            retrofit2.HttpException error = (retrofit2.HttpException) e;
                            Log.i("login", "e: " + error.code());
                            if (error.code() == 401) {
                                Log.i("login", "openLogin");
                                openLogin();
                            } else {
                                Log.i("login", "openGoGame");
                                openLogin();
                            }
                        } else {
                            showProgress(false);
                            CustomToast.Companion.createCustomToast(this,
                                    getResources().getString(R.string.error),
                                    getString(R.string.error), false);
                        }
                    }
                )
        );
    }

    /**
     * Runs only after the check reports the address as unchecked. Every failure is presented as
     * the address already being in use.
     */
    private void updateUser(User user) {
        disposable.add(
            updateUserInteractor.execute(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    response -> {
                        Log.d("GOGAME", "user location was updated");
                        openCheckValidationStep2();
                    },
                    e -> {
                        CustomToast.Companion.createCustomToast(this,
                                getResources().getString(R.string.error),
                                getString(R.string.email_in_use), false);
                    }
                )
        );
    }

    private void openLogin(){
        Intent it = new Intent(this, LoginActivity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
        finish();
    }

    private void openCheckValidationStep2(){
        Intent it = new Intent(this, EmailValidationStep2Activity.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Passes the checked address to step 2 together with a from marker
        // of loggedin.
        it.putExtra("email", checkedEmail);
        it.putExtra("from", "loggedin");
        startActivity(it);
        finish();
    }

    public void showProgress(boolean show) {
        if (show) {
            loading.show();
        } else {
            loading.hide();
        }
    }
}
