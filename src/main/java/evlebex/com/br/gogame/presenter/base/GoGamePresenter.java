/*
 * Decides which screen a starting session lands on. With a current user that has an id, it runs a
 * chain of server checks (email, then phone, then additional data, then nickname), where each
 * passed check starts the next and the first failed one opens that step's screen; passing all of
 * them opens the app. A missing user opens login, and a null check result logs out. Every
 * navigation starts the target activity and then asks the view to finish this one. All
 * subscriptions share one CompositeDisposable that clear() disposes, and the chain starts from the
 * constructor itself.
 */
package evlebex.com.br.gogame.presenter.base;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import evlebex.com.br.gogame.api.repositories.old.User2Repository;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor;
import evlebex.com.br.gogame.interactor.user2.DetailsInteractor;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.login.AdditionalDataActivity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep2Activity;
import evlebex.com.br.gogame.ui.view.login.MyWelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class GoGamePresenter {

    /**
     * Only used to finish the current activity once the next screen has been started.
     */
    private GoGameView view;
    /**
     * Serves as the Context for every Intent and starts each target activity; its own launch
     * intent supplies the extras that openGoGame forwards.
     */
    private Activity activity;
    /**
     * Holds every request subscription so that clear() can cancel them together.
     */
    private CompositeDisposable disposable;
    /**
     * Loads full user details by id; only getUserDetails uses it.
     */
    private DetailsInteractor interactor;
    /**
     * Runs each step of the email, phone, additional-data and nickname check chain, selected by
     * the action string.
     */
    private CheckValidationInteractor checkValidationInteractor;
    private User2Repository repository;

    /**
     * The disposable and both interactors must exist before decide() runs, because the chain
     * subscribes right away from inside the constructor.
     */
    public GoGamePresenter(GoGameView view, Activity act) {
        disposable = new CompositeDisposable();
        this.view = view;
        this.activity = act;

        interactor = new DetailsInteractor(act);
        checkValidationInteractor = new CheckValidationInteractor(act);
        repository = new User2Repository(act);

        decide();
    }

    /**
     * Cancels pending checks so their callbacks no longer navigate; a cleared CompositeDisposable
     * still accepts later additions, so checkValidationNickname can be called again afterwards.
     */
    public void clear(){disposable.clear();}

    /**
     * Both the user and its id must be non-null to start the chain; a user object with no id is
     * treated as logged out and sent to login.
     */
    private void decide(){
        if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getId() != null){
            Map<String, String> validationMap = new HashMap<>();
            // The email check sends the current user's email under the key "data", and a null
            // email is sent as is.
            validationMap.put("data", GoGameApp.getInstance().getCurrentUser().getEmail());
            checkValidationEmail(validationMap, "email");
        } else {
            openLogin();
        }
    }

    /**
     * Renews the token, stores it, and then reloads details for the current user; if renewal
     * fails, the session is logged out instead of being retried.
     */
    private void getToken(){
        disposable.add(GoGameApp.renewToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        token -> {
                            // The new token is stored before the details request is built, so that
                            // request is made after renewal has finished.
                            GoGameApp.setToken(token.getResult());
                            getUserDetails(GoGameApp.getInstance().getCurrentUser());
                        },
                        throwable-> {
                            GoGameApp.getInstance().logout(true);
                        }));
    }

    /**
     * Non-null details replace the current user and open the app, and null details log out. A 401
     * from either HttpException type opens login, while any other HTTP status still opens the app
     * with the user already stored. Errors that are not HTTP errors are only logged and cause no
     * navigation.
     */
    private void getUserDetails(User user) {
        disposable.add(interactor.execute(user.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        details -> {
                            if (details != null) {
                                GoGameApp.getInstance().setCurrentUser(details);
                                openGoGame();

                            } else {
                                GoGameApp.getInstance().logout(false);
                            }
                        },
                        e -> {
                            Log.i("login", "e: " + e);
                            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException ee = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openGoGame();
                                }
                            } else if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException ee = (retrofit2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openGoGame();
                                }
                            }
                        }));
    }

    /**
     * A checked email moves on to the phone check. An unchecked one opens email step 2 when the
     * current user has an email, and step 1 otherwise.
     */
    private void checkValidationEmail(Map data, String action){
        disposable.add(checkValidationInteractor.checkValidation(data, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result != null) {
                                if (result.isChecked()) {
                                    // The phone check sends an empty "data" value rather than any
                                    // user field.
                                    Map<String, String> validationMap = new HashMap<>();
                                    validationMap.put("data", "");
                                    checkValidationPhone(validationMap, "phone");
                                } else {
                                    if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getEmail() != null) {
                                        openCheckValidationEmailStep2();
                                    } else {
                                        openCheckValidationEmailStep1();
                                    }
                                }
                            } else {
                                // A null result from any of the check steps logs out rather than
                                // picking a screen.
                                GoGameApp.getInstance().logout(false);
                            }
                        },
                        e -> {
                            Log.i("login", "e: " + e);
                            // HTTP errors other than 400 and 401 from this adapter leave the user on
                            // the current screen; errors that are not HTTP errors open login.
                            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException ee = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else if (ee.code() == 400) {
                                    Log.i("login", "openGoGame");
                                    openLogin();
                                }
                            } else if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException ee = (retrofit2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openLogin();
                                }
                            } else {
                                openLogin();
                            }
                        }));
    }


    /**
     * A checked phone moves on to the additional-data check, and an unchecked one opens phone step
     * 1. Errors are routed the same way as in the email check: 400 or 401 from the jakewharton
     * HttpException opens login and its other codes cause no navigation, while every retrofit2
     * HttpException and every other error opens login.
     */
    private void checkValidationPhone(Map data, String action){
        disposable.add(checkValidationInteractor.checkValidation(data, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result != null) {
                                if (result.isChecked()){
                                    Map<String, String> validationMap = new HashMap<>();
                                    validationMap.put("data", "");
                                    checkValAdditionalData(validationMap, "additional_data");
                                } else {
                                    openCheckValidationPhoneStep1();
                                }
                            } else {
                                GoGameApp.getInstance().logout(false);
                            }
                        },
                        e -> {
                            Log.i("login", "e: " + e);
                            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException ee = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else if (ee.code() == 400) {
                                    openLogin();
                                }
                            } else if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException ee = (retrofit2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openLogin();
                                }
                            } else {
                                openLogin();
                            }
                        }));
    }

    /**
     * Checked additional data moves on to the nickname check; otherwise the additional-data
     * screen opens.
     */
    private void checkValAdditionalData(Map data, String action){
        disposable.add(checkValidationInteractor.checkValidation(data, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            if (result != null) {
                                if (result.isChecked()) {
                                    // Unlike the earlier steps, the nickname check is sent an
                                    // empty map with no "data" key at all.
                                    Map<String, String> validationMap = new HashMap<>();
                                    checkValidationNickname(validationMap, "nickname");
                                } else {
                                    // Only the additional-data screen is opened here; the nickname
                                    // check does not run until the chain is started again.
                                    openAdditionalData();
                                }
                            } else {
                                GoGameApp.getInstance().logout(false);
                            }
                        },
                        e -> {
                            Log.i("login", "e: " + e);
                            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException ee = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else if (ee.code() == 400) {
                                    openLogin();
                                }
                            } else if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException ee = (retrofit2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openLogin();
                                }
                            } else {
                                openLogin();
                            }
                        }));
    }

    /**
     * Last step of the chain: a checked nickname opens the app, and an unchecked one opens
     * first-access nickname creation. It is public, so it can be called on its own without
     * repeating the earlier checks, and its error routing matches the other check steps.
     */
    public void checkValidationNickname(Map data, String action){
        disposable.add(checkValidationInteractor.checkValidation(data, action)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result ->{
                            if (result != null) {
                                if (result.isChecked()){
                                    openGoGame();
                                } else {
                                    openFirstAccessActivity();
                                }
                            } else {
                                GoGameApp.getInstance().logout(false);
                            }
                        },
                        e -> {
                            Log.i("login", "e: " + e);
                            if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException ee = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else if (ee.code() == 400) {
                                    openLogin();
                                }
                            } else if (e instanceof retrofit2.HttpException) {
                                retrofit2.HttpException ee = (retrofit2.HttpException) e;
                                Log.i("login", "e: " + ee.code());
                                if (ee.code() == 401) {
                                    Log.i("login", "openLogin");
                                    openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    openLogin();
                                }
                            } else {
                                openLogin();
                            }
                        }));
    }

    /**
     * Every exit to login, including most check failures, ends here.
     */
    private void openLogin(){
        Intent intent = new Intent(activity, StartLoginSignUpActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole existing task, so the target
        // becomes the only activity and Back cannot return to earlier screens; openGoGame and the
        // validation helpers use the same three flags.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        view.finishActivity();
    }

    /**
     * Step 1 is told through "from" that the user is already logged in, and it receives the
     * current user's email, which can be null on this path.
     */
    private void openCheckValidationEmailStep1(){
        Intent intent = new Intent(activity, EmailValidationStep1Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "loggedin");
        intent.putExtra("email", GoGameApp.getInstance().getCurrentUser().getEmail());
        activity.startActivity(intent);
        view.finishActivity();
    }

    /**
     * Reached when the user has an email that is not yet validated; step 2 receives that email and
     * "gogamepresenter" as its origin.
     */
    private void openCheckValidationEmailStep2(){
        Intent intent = new Intent(activity, EmailValidationStep2Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("email", GoGameApp.getInstance().getCurrentUser().getEmail());
        intent.putExtra("from", "gogamepresenter");
        activity.startActivity(intent);
        view.finishActivity();
    }

    /**
     * Only the "from" marker is passed, with no phone number, so the phone screen has to get the
     * number on its own.
     */
    private void openCheckValidationPhoneStep1(){
        Intent intent = new Intent(activity, PhoneValidationStep1Activity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("from", "loggedin");
        activity.startActivity(intent);
        view.finishActivity();
    }

    /**
     * A user with no consoles is sent to the console welcome screen first, and otherwise to the
     * main screen.
     */
    private void openGoGame(){
        Intent intent;
        if(GoGameApp.getInstance().getConsoles().length == 0){
            intent = new Intent(activity, MyWelcomeConsolesActivity.class);
        } else {
            intent = new Intent(activity, MainActivity.class);
        }
        // Forwarding the launch intent's extras lets data this activity was started with reach the
        // next screen.
        if(activity.getIntent().getExtras() != null)
            intent.putExtras(activity.getIntent().getExtras());

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        view.finishActivity();
    }

    private void openAdditionalData(){
        Intent intent = new Intent(activity, AdditionalDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        view.finishActivity();
    }

    /**
     * Opens nickname creation with the creating flag set to true, the current token, the current
     * user and step 0. Passing the User through putExtra requires it to be Parcelable or
     * Serializable. This helper sets no CLEAR_TOP, but CLEAR_TASK already empties the task.
     */
    private void openFirstAccessActivity(){
        Intent intent = new Intent(activity, FirstAccessNicknameActivity.class);
        intent.putExtra(AppPreference.CREATING, true);
        intent.putExtra(AppPreference.TOKEN, GoGameApp.getToken());
        intent.putExtra(AppPreference.CURRENT_USER, GoGameApp.getInstance().getCurrentUser());
        intent.putExtra("step", 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        view.finishActivity();
    }
}
