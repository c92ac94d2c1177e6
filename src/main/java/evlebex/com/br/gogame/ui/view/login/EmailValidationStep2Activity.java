/*
 * Runs the second step of email verification, where the user types the six-digit code received by
 * email. Proceed sends the code and an email address to CheckTokenEmailInteractor. On status "1"
 * it chains two CheckValidationInteractor calls, first for the phone and then for
 * "additional_data", and each answer routes to phone validation, additional data, nickname setup
 * or the main screen. The resend button runs the same checkValidation method with type "email",
 * and the back button and change-email button route by the "from" extra. Every Rx subscription
 * goes into one CompositeDisposable, which is cleared in onDestroy.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.CheckTokenEmailInteractor;
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor;
import evlebex.com.br.gogame.presenter.login.LoginView;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.CustomToast;
import evlebex.com.br.gogame.ui.view.GoGameEditText;
import evlebex.com.br.gogame.ui.view.LoadingImage;
import evlebex.com.br.gogame.ui.view.login.tagging.EmailValidationStep2Tagging;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class EmailValidationStep2Activity extends AppCompatActivity implements LoginView {

    /**
     * ButterKnife fills these fields in onCreate through ButterKnife.bind, so none of them can be
     * used before that call.
     */
    @BindView(R.id.code)
    GoGameEditText mCode;
    @BindView(R.id.proceed)
    Button mProceed;
    @BindView(R.id.change_email)
    Button mChange_email;
    @BindView(R.id.resend_email)
    Button mResend_email;
    @BindView(R.id.email_validation_step2_text)
    TextView mEmailValidationText;
    @BindView(R.id.login_progress)
    LoadingImage loading;

    /**
     * These four start as empty strings and stay empty when the matching extra is absent; for
     * example, a missing "from" makes onBackPressed fall through to the LoginActivity branch.
     */
    private String email = "";
    private String from = "";
    private String password = "";
    private String validationText = "";
    /**
     * Built in onCreate with this activity as its context. Both validation methods use it for the
     * phone, email and additional-data checks.
     */
    private CheckValidationInteractor checkValidationInteractor;
    private EmailValidationStep2Tagging tracking;

    /**
     * Holds every network subscription this screen starts, so one clear() in onDestroy disposes
     * them all.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Created while the activity is being constructed, before onCreate runs, with getBaseContext()
     * as its argument.
     */
    private CheckTokenEmailInteractor checkTokenEmailInteractor = new CheckTokenEmailInteractor(getBaseContext());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_confirmation_step2);
        ButterKnife.bind(this);
        checkValidationInteractor = new CheckValidationInteractor(this);
        tracking = new EmailValidationStep2Tagging();

        // The email extra fills both the field later sent back on navigation and the formatted
        // confirmation text. Without it the text view keeps its layout text and email stays "".
        if(getIntent().hasExtra("email")) {
            email = getIntent().getExtras().getString("email");
            validationText = getString(R.string.text_email_confirmation2, getIntent().getStringExtra("email"));
            mEmailValidationText.setText(validationText);
        }

        if(getIntent().hasExtra("password")) {
            password = getIntent().getExtras().getString("password");
        }

        if(getIntent().hasExtra("from")){
            from = getIntent().getExtras().getString("from");
        }

        // These two listeners are set here rather than with @OnClick. Each one tags the click for
        // analytics before it acts.
        if(mChange_email != null){

            mChange_email.setOnClickListener(view -> {
                tracking.tagClick(EmailValidationStep2Tagging.CORRECT_EMAIL);
                changeEmail();
            });
        }

        if(mResend_email != null){
            mResend_email.setOnClickListener(view -> {
                tracking.tagClick(EmailValidationStep2Tagging.RESEND_EMAIL);
                resendEmail();
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        tracking.tagPage();
    }

    @Override
    protected void onDestroy() {
        // Clearing before super.onDestroy disposes pending requests, so their callbacks never
        // reach views of a destroyed activity.
        disposable.clear();
        super.onDestroy();
    }


    /**
     * Tags the click and shows progress first, then only sends the request when the code has
     * exactly six characters. Any other length shows the code_lower_than_six toast and hides
     * progress again; for example, "12345" (5) and "1234567" (7) both take that path.
     */
    @OnClick(R.id.proceed)
    public void onClick() {
        tracking.tagClick(EmailValidationStep2Tagging.VALIDATE_EMAIL);
        showProgress(true);

        // Request body for the token check: "email" plus "token", where the token is the raw text
        // of the code field.
        Map<String, Object> map = new HashMap<>();

        if(!TextUtils.isEmpty(mCode.getText())) {
            map.put("email", email);
        } else
            map.put("email", GoGameApp.getInstance().getCurrentUser().getEmail());
        map.put("token", mCode.getText().toString());

        // The exact length check is what decides between a network call and the local error toast.
        if(mCode != null && mCode.getText() != null && mCode.getText().toString().length() == 6){
            // The user id comes from the current user held by GoGameApp. The request runs on the
            // io scheduler, and results are observed on the main thread so the callbacks can
            // update views and start activities.
            disposable.add(
                    checkTokenEmailInteractor.
                            checkTokenEmail(GoGameApp.getInstance().getCurrentUser().getId(), map)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(response -> {
                                if(response != null){

                                    // Only status "1" moves the flow on, by asking whether the
                                    // phone is validated. Any other status shows an error and
                                    // hides the progress indicator.
                                    if(response.getStatus().equals("1")){

                                        // The phone check is sent with an empty "data" value. The
                                        // type "phone" sends checkValidation into its non-email
                                        // branch.
                                        Map<String, Object> mapSelf = new HashMap<>();
                                        mapSelf.put("data", "");

                                        checkValidation(mapSelf, "phone");
                                    } else {
                                        failureRoutine(getString(R.string.code_invalid));
                                    }

                                }
                                else{
                                    // A null response logs the user out through GoGameApp with
                                    // false as the argument instead of showing an error toast.
                                    GoGameApp.getInstance().logout(false);
                                }
                            }, e -> {
                                Log.i("login", "e: " + e);

                                // Errors are checked against two HttpException types because the
                                // error may come from either the rxjava2 adapter or Retrofit
                                // itself. Code 610 shows a toast. For 400 and 401, both branches
                                // hide the progress indicator. Other errors show a toast.
                                if (e instanceof HttpException) {

                                    Log.i("login", "e: " + ((HttpException) e).code());
                                    if( ((HttpException) e).code() == 400){
                                        Log.i("login", "Acesso negado");
                                        showProgress(false);
                                    }
                                    else if( ((HttpException) e).code() == 401){
                                        Log.i("login", "Objeto JSON inválido");
                                        showProgress(false);
                                    }

                                    // 610 is tested in its own if, apart from the 400/401 chain,
                                    // and it is the only code here that shows the code_invalid
                                    // toast as well as hiding progress.
                                    if( ((HttpException) e).code() == 610){
                                        Log.i("login", "Código de validação inválido");

                                        String title = getResources().getString(R.string.error);
                                        String message = getString(R.string.code_invalid);
                                        boolean success = false;

                                        CustomToast.Companion.createCustomToast(this, title, message, success);

                                        showProgress(false);

                                    }
                                }else if (e instanceof retrofit2.HttpException) {

                                    Log.i("login", "e: " + ((retrofit2.HttpException) e).code());
                                    if( ((retrofit2.HttpException) e).code() == 400){
                                        Log.i("login", "Acesso negado");
                                        showProgress(false);
                                    }
                                    else if( ((retrofit2.HttpException) e).code() == 401){
                                        Log.i("login", "Objeto JSON inválido");
                                        showProgress(false);
                                    }

                                    if( ((retrofit2.HttpException) e).code() == 610){
                                        Log.i("login", "Código de validação inválido");

                                        String title = getResources().getString(R.string.error);
                                        String message = getString(R.string.code_invalid);
                                        boolean success = false;

                                        CustomToast.Companion.createCustomToast(this, title, message, success);

                                        showProgress(false);

                                    }
                                } else {
                                    // Errors that are neither HttpException type, such as a failed
                                    // connection, go through failureRoutine, which shows the
                                    // generic error text and hides progress.
                                    failureRoutine(getString(R.string.error));
                                }
                            })

            );

        } else {
            String title = getResources().getString(R.string.error);
            String message = getString(R.string.code_lower_than_six);
            boolean success = false;

            CustomToast.Companion.createCustomToast(this, title, message, success);

            showProgress(false);
        }
    }

    /**
     * Changing the email reuses the back-button routing, so the "from" extra decides which screen
     * the user returns to and with which extras.
     */
    private void changeEmail(){
        onBackPressed();
    }

    /**
     * Resend takes the current user's email, not the email extra, and uses the "email" branch of
     * checkValidation. That branch shows the email_sent toast on a non-null response.
     */
    private void resendEmail(){

        showProgress(true);

        Map<String, Object> map = new HashMap<>();
        map.put("data", GoGameApp.getInstance().getCurrentUser().getEmail());

        checkValidation(map, "email");
    }

    /**
     * Forwards every extra this screen received. NEW_TASK with CLEAR_TASK empties the task, so
     * back from the next screen cannot return here.
     */
    private void openAdditionalData() {
        Intent intent = new Intent(this, AdditionalDataActivity.class);

        if(getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Chooses the destination from the current user's nickname. A non-empty nickname opens
     * MainActivity with the incoming extras. An empty one opens FirstAccessNicknameActivity with
     * firstLogin true and step 0, and forwards none of the incoming extras.
     */
    private void openGoGame() {

        if (!GoGameApp.getInstance().getCurrentUser().getNickname().isEmpty()) {
            Intent intent = new Intent(this, MainActivity.class);

            if (getIntent().getExtras() != null)
                intent.putExtras(getIntent().getExtras());

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, FirstAccessNicknameActivity.class);
            intent.putExtra("firstLogin", true);
            intent.putExtra("step", 0);
            // CLEAR_TOP is left out here. With NEW_TASK and CLEAR_TASK the existing task is
            // cleared before the nickname screen starts anyway.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }


    /**
     * LoginView callback: stores the user globally, persists the access token and the LOGIN_DONE
     * flag through AppPreference, hides progress and opens MainActivity in a fresh task with the
     * given firstLogin flag.
     */
    @Override
    public void successRoutine(User user, boolean firstLogin) {

        GoGameApp.getInstance().setCurrentUser(user);

        AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.TOKEN, user.getAccess_token());
        AppPreference.setSharedPrefValue(getBaseContext(), AppPreference.LOGIN_DONE, true);

        showProgress(false);


        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        intent.putExtra("firstLogin", firstLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Left empty, so this screen does nothing when the presenter reports a different pending
     * validation.
     */
    @Override
    public void otherValidationRoutine(User user, String validation) {

    }

    /**
     * Every request path calls this with true before it starts. The error handlers and the
     * email-resend success call it with false.
     */
    @Override
    public void showProgress(boolean show) {
        if(show){
            loading.show();
        }else{
            loading.hide();
        }
    }

    /**
     * Shows an error toast with the given message and hides progress. Used for a token status
     * other than "1" and for non-HTTP failures.
     */
    @Override
    public void failureRoutine(String error) {

        String title = getResources().getString(R.string.error);
        boolean success = false;

        CustomToast.Companion.createCustomToast(this, title, error, success);

        showProgress(false);
    }

    /**
     * Reached when the phone check reports the phone as not yet validated. It forwards all extras
     * and clears the task like the other navigation helpers.
     */
    private void openPhoneValidationStep1() {
        Intent intent = new Intent(this, PhoneValidationStep1Activity.class);

        if(getIntent().getExtras() != null)
            intent.putExtras(getIntent().getExtras());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    /**
     * The type chooses between two pipelines. "email" resends the verification mail and only
     * reports success or failure in a toast. Any other type is treated as the phone check:
     * isChecked true moves on to the additional-data check, and false opens phone validation step
     * 1. For example, type "phone" with isChecked false calls openPhoneValidationStep1.
     */
    private void checkValidation(Map<String, Object> params, String type) {

        if(type.equals("email")){
            disposable.add(checkValidationInteractor.checkValidation(params, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if(response != null){

                            String title = getResources().getString(R.string.success);
                            String message = getString(R.string.email_sent);
                            boolean success = true;

                            CustomToast.Companion.createCustomToast(this, title, message, success);

                            showProgress(false);


                        }
                    }, e -> {
                        Log.i("login", "e: " + e);

                        if (e instanceof HttpException) {

                            Log.i("login", "e: " + ((HttpException) e).code());
                            // Only 400 uses the email_error_validation text. 401 and every other
                            // HTTP code show email_sent_error, and each of them hides progress.
                            if( ((HttpException) e).code() == 400){
                                Log.i("step2", "Erro 400 ");

                                String title = getResources().getString(R.string.error);
                                String message = getString(R.string.email_error_validation);
                                boolean success = false;

                                CustomToast.Companion.createCustomToast(this, title, message, success);

                                showProgress(false);

                            }
                            else if( ((HttpException) e).code() == 401){
                                Log.i("step2", "Erro 401 ");

                                String title = getResources().getString(R.string.error);
                                String message = getString(R.string.email_sent_error);
                                boolean success = false;

                                CustomToast.Companion.createCustomToast(this, title, message, success);

                                showProgress(false);
                            }else{
                                Log.i("step2", "Erro : " + ((HttpException) e).code());

                                String title = getResources().getString(R.string.error);
                                String message = getString(R.string.email_sent_error);
                                boolean success = false;

                                CustomToast.Companion.createCustomToast(this, title, message, success);

                                showProgress(false);
                            }
                        } else {
                            failureRoutine(getString(R.string.email_sent_error));
                        }

                    }));

        }else{
            // Phone branch. Here progress is not hidden on success because a later step either
            // navigates away or hides it on error.
            disposable.add(checkValidationInteractor.checkValidation(params, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if(response != null){

                            if(response.isChecked()){
                                // The additional-data check sends the current user's phone number
                                // as "data" with the type "additional_data".
                                Map<String, Object> map = new HashMap<>();
                                map.put("data", GoGameApp.getInstance().getCurrentUser().getPhone_number());

                                checkValidationAdditionalData(map, "additional_data");

                            }else
                                openPhoneValidationStep1();




                        }
                    }, e -> {
                        Log.i("login", "e: " + e);

                        // Errors other than HttpException show a toast and hide the progress
                        // indicator.
                        if (e instanceof HttpException) {

                            Log.i("login", "e: " + ((HttpException) e).code());

                            // 401 and other codes produce the same toast text. Only the log line
                            // differs between them.
                            if ( ((HttpException) e).code() == 401) {
                                Log.i("step2", "Erro 401 ");

                                String title = getResources().getString(R.string.error);
                                String message = getString(R.string.email_sent_error);
                                boolean success = false;

                                CustomToast.Companion.createCustomToast(this, title, message, success);

                                showProgress(false);
                            }else{
                                Log.i("step2", "Erro : " + ((HttpException) e).code());

                                String title = getResources().getString(R.string.error);
                                String message = getString(R.string.email_sent_error);
                                boolean success = false;

                                CustomToast.Companion.createCustomToast(this, title, message, success);

                                showProgress(false);
                            }

                        } else {
                            failureRoutine(getString(R.string.email_sent_error));
                        }

                    }));
        }

    }

    /**
     * Last check in the chain: isChecked true calls openGoGame, which picks main or nickname, and
     * false opens the additional-data form. HTTP errors show a toast built from the status code
     * instead of a string resource.
     */
    private void checkValidationAdditionalData(Map<String, Object> params, String type) {

        disposable.add(checkValidationInteractor.checkValidation(params, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if(response != null) {

                        if (response.isChecked())
                            openGoGame();
                        else
                            openAdditionalData();
                    }
                }, e -> {
                    Log.i("login", "e: " + e);

                    if (e instanceof HttpException) {

                        Log.i("login", "e: " + ((HttpException) e).code());

                        if ( ((HttpException) e).code() == 401) {
                            Log.i("step2", "Erro 401 ");

                            String title = getResources().getString(R.string.error);
                            String message = "Erro 401 ";
                            boolean success = false;

                            CustomToast.Companion.createCustomToast(this, title, message, success);

                            showProgress(false);
                        }else{
                            Log.i("step2", "Erro : " + ((HttpException) e).code());

                            String title = getResources().getString(R.string.error);
                            // The toast text includes the numeric code; for example, a 403
                            // response shows "Erro : 403".
                            String message = "Erro : " + ((HttpException) e).code();
                            boolean success = false;

                            CustomToast.Companion.createCustomToast(this, title, message, success);

                            showProgress(false);
                        }

                    }

                }));

    }

    /**
     * Replaces the default back behaviour entirely, because super is never called. "signup"
     * returns to SignUpActivity. "loggedin" or "loginphone" return to
     * EmailValidationStep1Activity, which also receives RouteLogin.INTENT_ORIGIN. Any other value,
     * "" included, returns to LoginActivity. Each target gets email, password and from "ValStep2"
     * and starts in a cleared task.
     */
    @Override
    public void onBackPressed() {

        if(from.equals("signup")){
            Intent intent = new Intent(this, SignUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("from", "ValStep2");
            startActivity(intent);
            finish();
        }else if(from.equals("loggedin") || from.equals("loginphone")){
            Intent intent = new Intent(getBaseContext(), EmailValidationStep1Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("from", "ValStep2");
            intent.putExtra(RouteLogin.INTENT_ORIGIN, getIntent().getStringExtra(RouteLogin.INTENT_ORIGIN));
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("email", email);
            intent.putExtra("password", password);
            intent.putExtra("from", "ValStep2");
            startActivity(intent);
            finish();
        }
    }


}
