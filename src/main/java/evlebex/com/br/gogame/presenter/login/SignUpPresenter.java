/*
 * Runs the sign-up validation chain: an email check, then a phone check, then an additional-data
 * check. Each check is a server request that runs on the io scheduler, and its result is handled
 * on the Android main thread. A passed check starts the next step. A failed check tells SignUpView
 * which screen to open, a null response logs the user out, and a 401 sends the user to login. All
 * subscriptions share one CompositeDisposable, and the signed-in user is read from GoGameApp
 * rather than from any response.
 */
package evlebex.com.br.gogame.presenter.login;

import android.content.Context;
import android.util.Log;

import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor;
import evlebex.com.br.gogame.interactor.user2.LoginInteractor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SignUpPresenter {

    private LoginInteractor interactor;
    private Context context;
    /**
     * Used by all three steps; only the params map and the urlFinal value change between them.
     */
    private CheckValidationInteractor checkValidationInteractor;
    private SignUpView view;
    /**
     * Every request subscription is added here; clear drops them when the view goes away.
     */
    private CompositeDisposable disposable = new CompositeDisposable();
    /**
     * The signed-in user, taken when the chain succeeds and handed to successRoutine.
     */
    private User user;

    /**
     * Both interactors are built from the given context. The view is called from the result
     * handlers with no null checks, so it must be non-null.
     */
    public SignUpPresenter(Context context, SignUpView view) {
        this.view = view;
        this.context = context;
        this.interactor = new LoginInteractor(context);
        this.checkValidationInteractor = new CheckValidationInteractor(context);
    }

    /**
     * Unlike dispose, clear leaves the CompositeDisposable usable, so the presenter can still
     * start new checks afterwards.
     */
    public void clear() {
        disposable.clear();
    }

    /**
     * Second step, reached from checkValidationEmail with the same params and urlFinal "phone". On
     * a pass it hands off to checkValAdditionalData, and progress stays shown across that hand-off
     * because only the other branches hide it.
     */
    public void checkValidationPhone(Map<String, String> params, String urlFinal) {

        disposable.add(this.checkValidationInteractor.checkValidation(params, urlFinal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response != null) {
                                if (response.isChecked()) {
                                    // The final step gets a fresh map with a single "data" entry,
                                    // not the caller's params.
                                    Map<String, String> param = new HashMap<>();
                                    param.put("data", "");
                                    checkValAdditionalData(param, "additional_data");
                                } else {
                                    view.showProgress(false);
                                    view.openCheckValidationPhoneStep1();
                                }
                            } else {
                                // A null response is treated as a lost session: progress is hidden
                                // and the app logs out.
                                view.showProgress(false);
                                GoGameApp.getInstance().logout(false);
                            }

                        },
                        error -> {
                            Log.i("login", "e: " + error);
                            // Two HttpException types are handled because the interactor may
                            // surface either the adapter's or Retrofit's own class; errors of any
                            // other type are logged and hide progress.
                            if (error instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException e = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error;
                                Log.i("login", "e: " + e.code());
                                // For this exception type only a 401 opens login; any other code
                                // just hides progress.
                                if (e.code() == 401) {
                                    Log.i("login", "openLogin");
                                    view.showProgress(false);
                                    view.openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    view.showProgress(false);
                                }
                            } else if (error instanceof retrofit2.HttpException) {
                                retrofit2.HttpException e = (retrofit2.HttpException) error;
                                Log.i("login", "e: " + e.code());
                                if (e.code() == 401) {
                                    Log.i("login", "openLogin");
                                    view.showProgress(false);
                                    view.openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    view.showProgress(false);
                                    view.openLogin();
                                }
                            } else {
                                view.showProgress(false);
                            }
                        }));
    }

    /**
     * Final step of the chain: success hands the user to the view, otherwise the additional-data
     * screen opens. Progress is only hidden here on errors that are not HTTP errors.
     */
    public void checkValAdditionalData(Map<String, String> params, String urlFinal) {

        disposable.add(this.checkValidationInteractor.checkValidation(params, urlFinal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response != null) {
                                if (response.isChecked()) {
                                    // The user comes from GoGameApp's current session and is kept
                                    // in the field before being passed to the view.
                                    user = GoGameApp.getInstance().getCurrentUser();
                                    view.successRoutine(user);
                                } else {
                                    // A failed final check sends the user to fill in the
                                    // additional data.
                                    view.openAdditionalData();
                                }
                            } else {
                                // Unlike the phone step, this path logs out without hiding
                                // progress.
                                GoGameApp.getInstance().logout(false);
                            }

                        },
                        error -> {
                            // Every HTTP error opens login whatever its code; the 401 test only
                            // changes what is logged.
                            if (error instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException e = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error;

                                Log.i("checkValAdditionalData", "e: " + e.code());
                                if (e.code() == 401) {
                                    Log.i("checkValAdditionalData", "openLogin");
                                    view.openLogin();
                                } else {
                                    view.openLogin();
                                }
                            } else if (error instanceof retrofit2.HttpException) {
                                retrofit2.HttpException e = (retrofit2.HttpException) error;
                                Log.i("checkValAdditionalData", "e: " + e.code());
                                if (e.code() == 401) {
                                    Log.i("checkValAdditionalData", "openLogin");
                                    view.openLogin();
                                } else {
                                    Log.i("checkValAdditionalData", "openGoGame");
                                    view.openLogin();
                                }
                            } else {
                                view.showProgress(false);
                            }
                        }));

    }

    /**
     * Entry point of the chain. A passed check forwards the same params to the phone step; a
     * failed one picks a screen from the current user's email.
     */
    public void checkValidationEmail(Map<String, String> params, String urlFinal) {

        disposable.add(this.checkValidationInteractor.checkValidation(params, urlFinal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response != null) {
                                // On a fail, getCurrentUser is re-read in each test and the
                                // email-present branch is tried first. So any non-null email, even
                                // an empty one, opens step 2, a null email opens step 1, and with
                                // no current user only progress is hidden.
                                if (response.isChecked()) {
                                    checkValidationPhone(params, "phone");
                                } else if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getEmail() != null) {
                                    view.showProgress(false);
                                    view.openCheckValidationEmailStep2();
                                } else if (GoGameApp.getInstance().getCurrentUser() != null && GoGameApp.getInstance().getCurrentUser().getEmail() == null) {
                                    view.showProgress(false);
                                    view.openCheckValidationEmailStep1();
                                } else {
                                    view.showProgress(false);
                                }
                            } else {
                                // A null response logs out and leaves progress as it is.
                                GoGameApp.getInstance().logout(false);
                            }

                        },
                        error -> {
                            Log.i("login", "e: " + error);
                            if (error instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
                                com.jakewharton.retrofit2.adapter.rxjava2.HttpException e = (com.jakewharton.retrofit2.adapter.rxjava2.HttpException) error;
                                Log.i("login", "e: " + e.code());
                                // As in the other handlers, a 401 here hides progress and
                                // opens login.
                                if (e.code() == 401) {
                                    Log.i("login", "openLogin");
                                    view.showProgress(false);
                                    view.openLogin();
                                } else {
                                    Log.i("login", "openGoGame");
                                    view.showProgress(false);
                                }
                            } else if (error instanceof retrofit2.HttpException) {
                                retrofit2.HttpException e = (retrofit2.HttpException) error;
                                Log.i("login", "e: " + e.code());
                                if (e.code() == 401) {
                                    Log.i("login", "openLogin");
                                    view.showProgress(false);
                                    view.openLogin();
                                } else {
                                    // Non-401 codes of this type also open login, whereas the
                                    // adapter branch above only hides progress for them.
                                    Log.i("login", "openGoGame");
                                    view.showProgress(false);
                                    view.openLogin();
                                }
                            } else {
                                // Errors that are not HTTP errors only hide progress.
                                view.showProgress(false);
                            }
                        }));

    }
}
