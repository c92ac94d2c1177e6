/*
 * Logs in with a login and password and reports the outcome to the view, with no further
 * validation steps. The result field of a successful reply becomes a User passed to successRoutine
 * with false. The result field of an error reply supplies the message shown. An unreadable reply
 * or a failed request falls back to a string resource. It stores no token or user and does not
 * touch the progress indicator.
 */
package evlebex.com.br.gogame.presenter.login;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.ResultError;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.interactor.user2.LoginInteractor;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailVaidationStep1Presenter {
    private LoginView view;
    private Context context;
    private LoginInteractor interactor;

    public EmailVaidationStep1Presenter(Context context, LoginView view) {
        this.view = view;
        this.context = context;
        this.interactor = new LoginInteractor(context);
    }

    public void tryLogin(String login, String password) {
        Map<String, Object> mapLogin = new HashMap<>();
        mapLogin.put("login", login);
        mapLogin.put("password", password);

        // The login way is sent as an analytics event before the request starts.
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
                        // If parsing fails, jsonObjResponse stays null. The next block then
                        // throws and the generic login error is shown.
                        jsonObjResponse = new JSONObject(gson.toJson(response.body()));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // When the success body cannot be read, the view is given the generic
                        // login error.
                        User user = gson.fromJson(jsonObjResponse.getString("result"), User.class);

                        view.successRoutine(user, false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        view.failureRoutine(context.getString(R.string.login_error));
                    }
                } else {
                    try {
                        // errorBody is read as a string and its result field is mapped to
                        // ResultError; any failure along the way, such as a missing field, shows
                        // the generic login error instead.
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        ResultError error = gson.fromJson(jsonError.getString("result"), ResultError.class);
                        view.failureRoutine(error.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                        view.failureRoutine(context.getString(R.string.login_error));
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A request that got no HTTP reply shows the server error rather than the login
                // error.
                view.failureRoutine(context.getString(R.string.server_error));
            }
        });
    }
}
