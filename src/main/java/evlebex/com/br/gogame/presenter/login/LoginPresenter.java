/*
 * Logs a user in, then runs a chain of server validation checks that decide whether the app can
 * open or which setup step must be shown. tryLogin parses the login reply and keeps the user in
 * the user field, the application and the preferences. It then starts checkValidationEmail. Each
 * check that passes starts the next one (phone, additional data, nickname); a check that does not
 * pass hands the view a step name, and a null check result logs the user out. registerDevice
 * separately sends the push registration for the current user.
 */
package evlebex.com.br.gogame.presenter.login;

import android.content.Context;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.pushwoosh.Pushwoosh;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ResultError;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.interactor.user2.CheckValidationInteractor;
import evlebex.com.br.gogame.interactor.user2.LoginInteractor;
import evlebex.com.br.gogame.util.AppPreference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {

    /**
     * Collects the subscriptions of the validation chain; login and device registration use
     * Retrofit callbacks and are not added here.
     */
    private CompositeDisposable disposable = new CompositeDisposable();

    private LoginView view;
    private Context context;
    private LoginInteractor interactor;
    /**
     * Set by a successful tryLogin and passed to the view by every validation step;
     * checkValidationEmail reads its email when its check does not pass, so that step needs the
     * login first.
     */
    private User user;
    private CheckValidationInteractor checkValidationInteractor;

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
        this.context = context;
        this.interactor = new LoginInteractor(context);
        this.checkValidationInteractor = new CheckValidationInteractor(context);
    }

    /**
     * Sends the credentials as a login and password map, and records the login way as an analytics
     * event before the request.
     */
    public void tryLogin(String login, String password) {
        Map<String, Object> mapLogin = new HashMap<>();
        mapLogin.put("login", login);
        mapLogin.put("password", password);

        Map<String, String> loginWay = new HashMap<>();
        loginWay.put("Login Usuário", "Email");
        FlurryAgent.logEvent("Forma de Login", loginWay);

        interactor.loginExecute(mapLogin).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Gson gson = new Gson();

                if (response.isSuccessful()) {
                    JSONObject jsonObjResponse = null;
                    try {
                        // The successful body is turned back into JSON with Gson so that org.json
                        // can pick out the result field, which Gson then maps to User.
                        jsonObjResponse = new JSONObject(gson.toJson(response.body()));

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }
                    // If the conversion above failed, jsonObjResponse is still null, so getString
                    // throws into the catch below, which only hides the progress and shows no
                    // message.
                    try {
                        User user = gson.fromJson(jsonObjResponse.getString("result"), User.class);
                        // Stored in the field before the chain starts, because each validation
                        // step hands this user to the view.
                        LoginPresenter.this.user = user;
                        Map<String, Object> emailValidationMap = new HashMap<>();
                        // the response carries the access token, so only its arrival is logged
                        Log.e("login", "retorno do login recebido");
                        // The first check sends the user's email as its data value; a null email
                        // is put in the map as a null value.
                        emailValidationMap.put("data", LoginPresenter.this.user.getEmail());
                        // The user, its access token and the login flag are stored before any
                        // check runs, so they stay set even when a later step stops the chain or
                        // fails.
                        GoGameApp.getInstance().setCurrentUser(user);
                        AppPreference.setSharedPrefValue(context, AppPreference.TOKEN, user.getAccess_token());
                        AppPreference.setSharedPrefValue(context, AppPreference.LOGIN_DONE, true);

                        checkValidationEmail(emailValidationMap, "email");
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.showProgress(false);
                    }
                } else {
                    try {
                        // For an error status, the body's result field is read as a ResultError
                        // and its message is shown; an unreadable body falls back to the generic
                        // login error.
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        ResultError error = gson.fromJson(jsonError.getString("result"), ResultError.class);
                        view.failureRoutine(error.getMessage());
                        view.showProgress(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.failureRoutine(context.getString(R.string.login_error));
                        view.showProgress(false);
                    }
                }
            }

            // No HTTP reply was received, so the server error is shown and the progress hidden.
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                view.failureRoutine(context.getString(R.string.server_error));
                view.showProgress(false);
            }
        });
    }

    /**
     * Sends the current user id with the push service hwid and push token and device type 3, using
     * the stored token; the outcome is only logged and nothing reaches the view.
     */
    public void registerDevice() {
        Map<String, Object> mapRegisterDevice = new HashMap<>();
        mapRegisterDevice.put("user_id", GoGameApp.getInstance().getCurrentUserId());
        mapRegisterDevice.put("hwid", Pushwoosh.getInstance().getHwid());
        mapRegisterDevice.put("push_token", Pushwoosh.getInstance().getPushToken());
        mapRegisterDevice.put("device_type", 3);

        String token = GoGameApp.getToken();

        interactor.registerDevice(mapRegisterDevice, token).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, retrofit2.Response<Object> response) {
                if (response.isSuccessful()) {
                    Log.i("RegisterDevice", "sucesso");

                } else {
                    Log.i("RegisterDevice", "erro ao registrar device: " + response.message().toString());
                }

                Log.i("RegisterDevice", Pushwoosh.getInstance().getHwid());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.i("RegisterDevice", "solititação falhou");
            }
        });
    }

    /**
     * First step of the chain. A passed check moves on to the phone check with an empty data
     * value. A check that does not pass sends the view to ValEmailStep2 when the user has an email
     * and to ValEmailStep1 when not.
     */
    public void checkValidationEmail(Map<String, Object> map, String type) {
        disposable.add(checkValidationInteractor.checkValidation(map, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validation -> {
                    Gson gson = new Gson();
                    Log.e("dev", "Retorno de checkValidationEmail " + gson.toJson(validation));
                    // A null result logs out with false and hides the progress; each step in the
                    // chain handles null this way.
                    if (validation != null) {
                        if (validation.isChecked()) {

                            Map<String, Object> phoneValidationMap = new HashMap<>();
                            phoneValidationMap.put("data", "");
                            checkValidationPhone(phoneValidationMap, "phone");

                        } else {
                            if (user.getEmail() != null) {
                                view.otherValidationRoutine(user, "ValEmailStep2");
                            } else {
                                view.otherValidationRoutine(user, "ValEmailStep1");
                            }
                            view.showProgress(false);

                        }
                    } else {
                        //error
                        GoGameApp.getInstance().logout(false);
                        view.showProgress(false);

                    }

                }, throwable -> {
                    // Any error hides the progress and shows the server error first; the
                    // status-code branches below only write log lines.
                    Log.i("login", "e: " + throwable);
                    view.showProgress(false);
                    view.failureRoutine(context.getString(R.string.server_error));


                    // The RxJava2 adapter's HttpException and retrofit2.HttpException are separate
                    // classes, so each one is tested on its own.
                    if (throwable instanceof HttpException) {
                        HttpException error = (HttpException) throwable;
                        Log.i("login", "e: " + error.code());
                        if (error.code() == 401) {
                            Log.i("login", "openLogin");
                        } else if (error.code() == 400) {
                            Log.i("login", "openGoGame");
                        }
                    } else if (throwable instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                        Log.i("login", "e: " + httpException.code());
                        if (httpException.code() == 401) {
                            Log.i("login", "openLogin");
                        } else {
                            Log.i("login", "openGoGame");
                        }
                        view.showProgress(false);
                    }

                }));
    }

    /**
     * The second step. It hides the progress when the chain ends here; otherwise later steps
     * hide it.
     */
    public void checkValidationPhone(Map<String, Object> map, String type) {
        disposable.add(checkValidationInteractor.checkValidation(map, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validation -> {
                    Gson gson = new Gson();
                    Log.e("dev", "Retorno de checkValidationPhone " + gson.toJson(validation));

                    // A passed phone check moves on to the additional-data check, again with an
                    // empty data value; otherwise the view is sent to ValPhoneStep1.
                    if (validation != null) {
                        if (validation.isChecked()) {

                            Map<String, Object> additionalDataMap = new HashMap<>();
                            additionalDataMap.put("data", "");
                            checkValidationAdditionalData(additionalDataMap, "additional_data");

                        } else {
                            view.otherValidationRoutine(user, "ValPhoneStep1");
                            view.showProgress(false);
                        }
                    } else {
                        //error
                        GoGameApp.getInstance().logout(false);
                        view.showProgress(false);

                    }

                }, throwable -> {
                    // Like the email step, this handler shows the server error before the status
                    // codes are logged.
                    Log.i("login", "e: " + throwable);
                    view.showProgress(false);
                    view.failureRoutine(context.getString(R.string.server_error));

                    if (throwable instanceof HttpException) {
                        HttpException error = (HttpException) throwable;
                        Log.i("login", "e: " + error.code());
                        if (error.code() == 401) {
                            Log.i("login", "openLogin");
                        } else if (error.code() == 400) {
                            Log.i("login", "openGoGame");
                        }
                    } else if (throwable instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                        Log.i("login", "e: " + httpException.code());
                        if (httpException.code() == 401) {
                            Log.i("login", "openLogin");
                        } else {
                            Log.i("login", "openGoGame");
                        }
                    }

                }));
    }

    /**
     * The third step. It hides the progress indicator when the chain ends here; its error handler
     * shows no message.
     */
    private void checkValidationAdditionalData(Map<String, Object> map, String type) {
        disposable.add(checkValidationInteractor.checkValidation(map, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validation -> {
                    Gson gson = new Gson();
                    if (validation != null) {
                        Log.e("dev", "Retorno de checkValidationAdditionalData " + gson.toJson(validation));
                        // pular para o nickname

                        if (validation.isChecked()) {

                            // The nickname check is sent with an empty map, unlike the earlier
                            // steps, which send a data key.
                            Map<String, Object> nicknameMap = new HashMap<>();
                            checkValidationNickname(nicknameMap, "nickname");

                        } else {
                            // The view is sent to ValAdditionalData when this check does not pass.
                            view.otherValidationRoutine(user, "ValAdditionalData");
                            view.showProgress(false);
                        }
                    } else {
                        //error
                        GoGameApp.getInstance().logout(false);
                        view.showProgress(false);

                    }

                }, throwable -> {
                    Log.i("login", "erro: " + throwable);
                    view.showProgress(false);


                    if (throwable instanceof HttpException) {
                        HttpException error = (HttpException) throwable;
                        Log.i("login", "e: " + error.code());
                        if (error.code() == 401) {

                            Log.i("login", "openLogin");
                        } else if (error.code() == 400) {
                            Log.i("login", "openGoGame");
                        }
                    } else if (throwable instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                        Log.i("login", "e: " + httpException.code());
                        if (httpException.code() == 401) {
                            Log.i("login", "openLogin");
                        } else {
                            Log.i("login", "openGoGame");
                        }
                    }

                }));
    }

    /**
     * Last step of the chain. A passed check calls successRoutine with true, the only call in the
     * chain that tells the view to open the app. A check that does not pass sends the view to
     * ValNicknameData.
     */
    public void checkValidationNickname(Map<String, Object> map, String type) {
        disposable.add(checkValidationInteractor.checkValidation(map, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(validation -> {
                    Gson gson = new Gson();

                    Log.e("TagCheckValidation", "Retorno de checkValidationNickname " + gson.toJson(validation));
                    if (validation != null) {
                        if (validation.isChecked()) {
                            //tudo certo inicia o aplicativo

                            view.successRoutine(user, true);

                        } else {
                            //pular para escolha de nickname
                            view.otherValidationRoutine(user, "ValNicknameData");
                        }
                        // The progress is hidden after either outcome of this last check.
                        view.showProgress(false);
                    } else {
                        GoGameApp.getInstance().logout(false);
                        view.showProgress(false);

                    }

                }, throwable -> {
                    // Errors here hide the progress but show no message; the status codes are only
                    // logged.
                    Log.i("login", "e: " + throwable);
                    view.showProgress(false);


                    if (throwable instanceof HttpException) {
                        HttpException error = (HttpException) throwable;
                        Log.i("login", "e: " + error.code());
                        if (error.code() == 401) {

                            Log.i("login", "openLogin");
                        } else if (error.code() == 400) {
                            Log.i("login", "openGoGame");
                        }
                    } else if (throwable instanceof retrofit2.HttpException) {
                        retrofit2.HttpException httpException = (retrofit2.HttpException) throwable;
                        Log.i("login", "e: " + httpException.code());
                        if (httpException.code() == 401) {
                            Log.i("login", "openLogin");
                        } else {
                            Log.i("login", "openGoGame");
                        }
                        view.showProgress(false);
                    }

                }));
    }
}
