package evlebex.com.br.gogame.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.RequestManager;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.User2Service;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;
import evlebex.com.br.gogame.util.AppPreference;
import io.reactivex.Observable;

/**
 * The application's base: holds the session (token and current user, saved through
 * AppPreference), the Wasp request manager, the shared network helpers, messages to the user and
 * the analytics reports.
 */
public abstract class GoGameApp extends Application {

    private static final String PHP_ENDPOINT = "https://backend.example/index.php";

    private static GoGameApp instance;

    private final RequestManager requestManager = new RequestManager();
    private FirebaseAnalytics mFirebaseAnalytics;
    private User currentUser;

    public static GoGameApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public Context getmContext() {
        return getApplicationContext();
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    public FirebaseAnalytics getmFirebaseAnalytics() {
        return mFirebaseAnalytics;
    }

    // session

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String getToken() {
        return AppPreference.getStringPrefValue(instance, AppPreference.TOKEN, "");
    }

    public static void setToken(String token) {
        AppPreference.setSharedPrefValue(instance, AppPreference.TOKEN, token);
    }

    public User getCurrentUser() {
        if (currentUser == null) {
            String json = AppPreference.getStringPrefValue(this, AppPreference.CURRENT_USER);
            if (json != null) currentUser = new Gson().fromJson(json, User.class);
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
        AppPreference.setSharedPrefValue(this, AppPreference.CURRENT_USER, user == null ? null : new Gson().toJson(user));
        AppPreference.setSharedPrefValue(this, AppPreference.CURRENT_USER_ID, user == null ? null : user.getId());
    }

    public String getCurrentUserId() {
        return getCurrentUser() == null ? null : getCurrentUser().getId();
    }

    public Console[] getConsoles() {
        User user = getCurrentUser();
        return user == null || user.getConsoles() == null ? new Console[0] : user.getConsoles().toArray(new Console[0]);
    }

    /** Asks the server for a new token in place of the current one. */
    public static Observable<GoGameToken> renewToken() {
        return RetrofitBuilder.instancePhp().create(User2Service.class).renewToken(getLanguage(), getToken());
    }

    /** The same renewal for the Wasp screens: the new token is saved before the callback runs. */
    public void renewToken(Callback<GoGameToken> callback) {
        requestManager.addRequest(new Wasp.Builder(this).setEndpoint(PHP_ENDPOINT).build()
                .create(GoGameAPI.UserOperations.class)
                .renewToken(getLanguage(), getToken(), new Callback<GoGameToken>() {
                    @Override
                    public void onSuccess(Response response, GoGameToken token) {
                        setToken(token.getResult());
                        callback.onSuccess(response, token);
                    }

                    @Override
                    public void onError(WaspError error) {
                        callback.onError(error);
                    }
                }));
    }

    /** Ends the session and returns to the login screen. */
    public void logout(boolean expired) {
        doLogout(expired);
    }

    public void doLogout(boolean expired) {
        requestManager.cancelAll();
        currentUser = null;
        setCurrentUser(null);
        setToken(null);
        AppPreference.setSharedPrefValue(this, AppPreference.LOGIN_DONE, false);
        startActivity(new android.content.Intent(this, StartLoginSignUpActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void sendInternetError() {
        instance.showCustomToast(instance.getString(R.string.internet_error));
    }

    // messages

    public void showCustomToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showSnack(String message) {
        showCustomToast(message);
    }

    public void setImageOnView(ImageView view, String url) {
        if (url == null || url.isEmpty()) {
            view.setImageResource(R.drawable.default_avatar);
        } else {
            Picasso.get().load(url).placeholder(R.drawable.default_avatar).into(view);
        }
    }

    public void setImageOnView(ImageView view, User user) {
        setImageOnView(view, user == null ? null : user.getAvatar());
    }

    // analytics: each report goes to Firebase Analytics and to Flurry

    private void report(String event, String... keysAndValues) {
        Bundle bundle = new Bundle();
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
            params.put(keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        mFirebaseAnalytics.logEvent(event, bundle);
        FlurryAgent.logEvent(event, params);
        Log.d("report", event + " " + params);
    }

    public void reportLogin() { report("login"); }
    public void reportLoginFacebook() { report("login_facebook"); }
    public void reportPhoneLogin() { report("login_phone"); }
    public void reportForgotPassword() { report("forgot_password"); }
    public void reportForgotPasswordConfirm() { report("forgot_password_confirm"); }
    public void reportForgotPasswordLeave() { report("forgot_password_leave"); }
    public void reportRegisterEmailConfirm() { report("register_email_confirm"); }
    public void reportNicknameScreen() { report("nickname_screen"); }
    public void reportNicknameError() { report("nickname_error"); }
    public void reportPlatformEnter() { report("platform_enter"); }
    public void reportPlatformAddList(String id, String name) { report("platform_add_list", "id", id, "name", name); }
    public void reportNextWithPlatform() { report("next_with_platform"); }
    public void reportNextWithGame() { report("next_with_game"); }
    public void reportNextNoGame() { report("next_no_game"); }
    public void reportGameAddList(String id, String name) { report("game_add_list", "id", id, "name", name); }
    public void reportGameAddGameCompleted() { report("game_add_completed"); }
    public void reportGameClickFriend() { report("game_click_friend"); }
    public void reportGameClickOtherPlayers() { report("game_click_other_players"); }
    public void reportGameCreateEvent() { report("game_create_event"); }
    public void reportGameStartPlaying() { report("game_start_playing"); }
    public void reportDidSelectedGame(String game) { report("did_select_game", "game", game); }
    public void reportSelectedGameDetail(String gameId) { report("selected_game_detail", "game", gameId); }
    public void reportStatusSet1() { report("status_set_1"); }
    public void reportStatusSet2() { report("status_set_2"); }
    public void reportStatusSet3() { report("status_set_3"); }
    public void reportStatusError() { report("status_error"); }
    public void reportStatusSuccess(String platform, String status, String game) { report("status_success", "platform", platform, "status", status, "game", game); }
    public void reportButtonIsAvailable() { report("button_available"); }
    public void reportButtonIsNotAvailable() { report("button_not_available"); }
    public void reportButtonIsPlaying() { report("button_playing"); }
    public void reportButtonFollowSearch() { report("button_follow_search"); }
    public void reportContactEnter() { report("contact_enter"); }
    public void reportContactExit() { report("contact_exit"); }
    public void reportContactSend() { report("contact_send"); }
    public void reportClickDoneSearch() { report("click_done_search"); }
    public void reportNotFoundGame() { report("not_found_game"); }
    public void reportWishListView() { report("wish_list_view"); }
    public void reportGroupChat() { report("group_chat"); }
    public void reportTerms() { report("terms"); }
    public void reportCreateEvent(String id, String userId, String nick, String gameId, String gameName) {
        report("create_event", "id", id, "user_id", userId, "nick", nick, "game_id", gameId, "game", gameName);
    }
}
