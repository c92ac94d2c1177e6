/*
 * Keeps the app-wide session and the helpers that screens call. onCreate stores the single
 * instance that the static methods read, and the token and current user live in AppPreference,
 * with the user also cached in a field. Server calls are built as Wasp services on PHP_ENDPOINT
 * and queued on one shared RequestManager. Most of them go through retryOn401, which renews the
 * token and rebuilds the same call, and handled, which turns other failures into a toast or a log
 * line. Results reach screens through callbacks, through the EventBus, or by changing the objects
 * passed in. Profile image picks, the photo path and the image-change flag are held here between
 * screens, and each analytics report goes to two services.
 */
package evlebex.com.br.gogame.di;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.Cloudinary;
import com.cloudinary.android.MediaManager;
import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.RequestManager;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.api.old.RetrofitBuilder;
import evlebex.com.br.gogame.api.services.old.User2Service;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Comment;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.Pic;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.Util;
import io.reactivex.Observable;

/**
 * The application's base: holds the session (token and current user, saved through
 * AppPreference), the Wasp request manager, the shared network helpers, messages to the user and
 * the analytics reports.
 */
public abstract class GoGameApp extends Application {

    private static final String TAG = "GoGameApp";
    /**
     * Base address of every service built by wasp(). The Observable renewToken goes through
     * RetrofitBuilder instead.
     */
    private static final String PHP_ENDPOINT = "https://backend.example/index.php";
    /** Share links carry the event and game ids in the query, like the social shares. */
    private static final String SHARE_URL = "https://gogame.example/share";
    /** GoGameBaseActivity.DRAWER: the extra of the screens opened from the drawer. */
    private static final String DRAWER = "drawer";
    /**
     * The newest notification the list has shown ("new since" and the badge count start after
     * it); the list's adapter keeps the last row it bound under AppPreference.LAST_NOTIFICATION.
     */
    private static final String NEWEST_NOTIFICATION = "newest_notification";
    /**
     * HelpActivity.PERMISSIONS_REQUEST_STORAGE: for any permission code but the gallery's, the
     * screens call uploadImage again for the camera.
     */
    private static final int CAMERA_PERMISSION_REQUEST = 9124;
    /**
     * The screens this class opens are named, not linked, and the comment and feed adapters are
     * taken as plain adapters: the screens build after this class.
     */
    private static final String SCREENS = "evlebex.com.br.gogame.ui.view.";
    private static final String LOGIN_SCREEN = SCREENS + "login.StartLoginSignUpActivity";
    private static final String EVENT_SCREEN = SCREENS + "group.GroupDetailActivity";
    private static final String STEAM_SYNC_SCREEN = SCREENS + "games.SincronizeGamesActivity";

    /**
     * Set in onCreate. The static helpers (getToken, setToken, updateUser, sendInternetError)
     * dereference it, so they only work once the application has been created.
     */
    private static GoGameApp instance;

    /**
     * One queue for all Wasp requests of the app; doLogout drops everything added to it.
     */
    private final RequestManager requestManager = new RequestManager();
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * In-memory copy of the user saved under AppPreference.CURRENT_USER. It is null until
     * getCurrentUser first reads it or setCurrentUser sets it.
     */
    private User currentUser;

    // screen state shared between activities
    private FeedItem currentFeedItem;
    /** The event open on screen, "" when none. */
    private String currentEventId;
    /**
     * Held weakly so that a tracked drawer screen can still be collected after it is gone.
     */
    private WeakReference<Activity> lastDrawerActivity;

    // profile images: picks waiting to be sent, the photo being taken, and what changed
    private Map imagesHashMap;
    private String currentPhotoPath;
    private User newUserData;
    private boolean imageChanged;

    public static GoGameApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else so that the static helpers can reach the application.
        instance = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Watches every activity of the process so that getLastDrawerActitivy can return the
        // newest drawer screen.
        registerActivityLifecycleCallbacks(new DrawerActivityTracker());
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
        // Defaults to an empty string when nothing is stored under TOKEN.
        return AppPreference.getStringPrefValue(instance, AppPreference.TOKEN, "");
    }

    public static void setToken(String token) {
        AppPreference.setSharedPrefValue(instance, AppPreference.TOKEN, token);
    }

    public User getCurrentUser() {
        // The saved JSON is read only once. Later calls reuse the field, so changes to the
        // returned object reach the preferences only through setCurrentUser.
        if (currentUser == null) {
            String json = AppPreference.getStringPrefValue(this, AppPreference.CURRENT_USER);
            if (json != null) currentUser = new Gson().fromJson(json, User.class);
        }
        return currentUser;
    }

    public void setCurrentUser(User user) {
        currentUser = user;
        // Both the JSON and the id are written on every call; a null user stores null under both
        // keys.
        AppPreference.setSharedPrefValue(this, AppPreference.CURRENT_USER, user == null ? null : new Gson().toJson(user));
        AppPreference.setSharedPrefValue(this, AppPreference.CURRENT_USER_ID, user == null ? null : user.getId());
    }

    public String getCurrentUserId() {
        return getCurrentUser() == null ? null : getCurrentUser().getId();
    }

    public Console[] getConsoles() {
        User user = getCurrentUser();
        // No user, or a user without consoles, gives an empty array rather than null.
        return user == null || user.getConsoles() == null ? new Console[0] : user.getConsoles().toArray(new Console[0]);
    }

    /** The selected platforms become the current user's, here and on the server. */
    public void updConsoles(List<Console> selected) {
        User user = getCurrentUser();
        if (user == null) return;
        // Each selected platform is flagged checked before the list is copied onto the user. An
        // empty selection leaves the user with no platforms.
        for (Console console : selected) console.setCheck(true);
        user.setConsoles(new ArrayList<>(selected));
        updateUser(user);
    }

    /** Saves the user as the current one and sends it to the server. */
    public static void updateUser(User user) {
        // The local copy is saved first, so screens see the change even if the request later
        // fails.
        instance.setCurrentUser(user);
        instance.sendUser(user);
    }

    private void sendUser(User user) {
        // After a renewed 401 the whole call is rebuilt and therefore sent with the new token. The
        // empty success handler means the answer itself is ignored.
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).updateUser(getLanguage(), getToken(), user,
                handled(() -> sendUser(user), result -> { })));
    }

    public void getUserDetails(String userId, Callback<GoGameResponse<User>> callback) {
        // The caller's callback gets the success and any non-401 error. After a 401 the request is
        // sent again, and if renewal fails the session ends without the callback being called.
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).details(getLanguage(), getToken(), userId,
                retryOn401(() -> getUserDetails(userId, callback), callback)));
    }

    /** Asks the server for a new token in place of the current one. */
    public static Observable<GoGameToken> renewToken() {
        // Unlike the callback form below, this does not save the new token.
        return RetrofitBuilder.instancePhp().create(User2Service.class).renewToken(getLanguage(), getToken());
    }

    /** The same renewal for the Wasp screens: the new token is saved before the callback runs. */
    public void renewToken(Callback<GoGameToken> callback) {
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class)
                .renewToken(getLanguage(), getToken(), new Callback<GoGameToken>() {
                    @Override
                    public void onSuccess(Response response, GoGameToken token) {
                        // Saved before the callback, so that a retry started from it reads the new
                        // value through getToken.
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
        // Pending requests are dropped before the session state is cleared.
        requestManager.cancelAll();
        currentUser = null;
        setCurrentUser(null);
        setToken(null);
        imagesHashMap = null;
        newUserData = null;
        imageChanged = false;
        currentFeedItem = null;
        AppPreference.setSharedPrefValue(this, AppPreference.LOGIN_DONE, false);
        // The intent is started from the application context, so NEW_TASK is required; CLEAR_TASK
        // leaves the login screen as the only screen of the task.
        startActivity(new Intent().setClassName(this, LOGIN_SCREEN)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    public static void sendInternetError() {
        instance.showCustomToast(instance.getString(R.string.internet_error));
    }

    /** Keeps a copy of a loaded object in the preferences, under its class name. */
    public void saveToCache(Object object) {
        if (object == null) return;
        // The key comes from the class name. For example, a User is stored under cache_User, and a
        // later User replaces it.
        AppPreference.setSharedPrefValue(this, "cache_" + object.getClass().getSimpleName(), new Gson().toJson(object));
    }

    // requests

    private <S> S wasp(Class<S> service) {
        // A new Wasp client is built on each call, always on PHP_ENDPOINT.
        return new Wasp.Builder(this).setEndpoint(PHP_ENDPOINT).build().create(service);
    }

    /** On a 401 the token is renewed and retry runs; if renewal fails the session ends. */
    private <T> Callback<T> retryOn401(Runnable retry, Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void onSuccess(Response response, T t) {
                callback.onSuccess(response, t);
            }

            @Override
            public void onError(WaspError error) {
                // Only status 401 starts a renewal; any other error goes straight to the wrapped
                // callback.
                if (error.getResponse().getStatusCode() != 401) {
                    callback.onError(error);
                    return;
                }
                renewToken(new Callback<GoGameToken>() {
                    @Override
                    public void onSuccess(Response response, GoGameToken token) {
                        // retry rebuilds the original request, which reads the token that
                        // renewToken has just saved.
                        retry.run();
                    }

                    @Override
                    public void onError(WaspError renewError) {
                        // A failed renewal ends the session as expired, and the wrapped callback
                        // is never told.
                        logout(true);
                    }
                });
            }
        };
    }

    /** A call whose answer only matters when it succeeds: other errors are logged. */
    private <T> Callback<T> handled(Runnable retry, Done<T> done) {
        // Wrapped in retryOn401, so the error branch below never sees a 401: that status is either
        // renewed and retried or ends the session.
        return retryOn401(retry, new Callback<T>() {
            @Override
            public void onSuccess(Response response, T t) {
                done.run(t);
            }

            @Override
            public void onError(WaspError error) {
                // Status 0 is shown to the user as the internet error; any other status is only
                // logged with the request URL.
                if (error.getResponse().getStatusCode() == 0) sendInternetError();
                else Log.e(TAG, error.getResponse().getUrl() + ": " + error.getErrorMessage());
            }
        });
    }

    /**
     * Receives only successful results; errors are handled inside handled and never reach it.
     */
    private interface Done<T> {
        void run(T result);
    }

    private static void showLoading(View loading, boolean show) {
        // A null view is allowed, so callers without a progress indicator can pass null.
        if (loading != null) loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    // friends

    public void follow(String userId) {
        // The status string is "1" to follow and "0" to unfollow, as showUnfollowDialog sends.
        setFollowing(userId, "1");
    }

    /** The callback gets every error, 401 included. */
    public void follow(String userId, Callback<Object> callback) {
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).follow(getLanguage(), getToken(), "1", userId, callback));
    }

    private void setFollowing(String userId, String status) {
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).follow(getLanguage(), getToken(), status, userId,
                handled(() -> setFollowing(userId, status), result -> { })));
    }

    /**
     * Asks before unfollowing. A yes unfollows and unchecks the box; a no or a dismiss leaves the
     * user followed and the box checked.
     */
    public void showUnfollowDialog(Activity source, CheckBox checkBox, User user) {
        new AlertDialog.Builder(source)
                .setMessage(getString(R.string.unfollow_sure_thing, "@" + user.getNickname()))
                .setPositiveButton(R.string.unfollow_button, (dialog, which) -> {
                    user.setIs_following("0");
                    if (checkBox != null) checkBox.setChecked(false);
                    setFollowing(user.getId(), "0");
                    try {
                        // The bus message carries the id as an int with 0. An id that is not a
                        // number is only logged and nothing is posted, although the unfollow
                        // request has already been queued.
                        EventBus.getDefault().post(new OperationWithUser(Integer.parseInt(user.getId()), 0));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "user id " + user.getId(), e);
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel())
                .setOnCancelListener(dialog -> {
                    // Runs for the No button and for back or an outside touch, restoring the
                    // followed state on both the user and the box.
                    user.setIs_following("1");
                    if (checkBox != null) checkBox.setChecked(true);
                })
                .show();
    }

    // events

    public void setCurrentEventId(String eventId) {
        currentEventId = eventId;
    }

    public void authorizeUser(String eventId, String userId) {
        // The server's answer is ignored; only failures are reported, through handled.
        requestManager.addRequest(wasp(GoGameAPI.EventsOperations.class).authorizeUser(eventId, userId, getLanguage(), getToken(),
                handled(() -> authorizeUser(eventId, userId), result -> { })));
    }

    public void ban(int eventId, String userId) {
        // The numeric event id is sent as text, like the string ids of the other event calls.
        requestManager.addRequest(wasp(GoGameAPI.EventsOperations.class).ban(String.valueOf(eventId), userId, getLanguage(), getToken(),
                handled(() -> ban(eventId, userId), result -> { })));
    }

    /** Asks first; once the server has taken the user out, the event goes out on the bus. */
    public void exitEvent(Activity activity, Event event) {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.leave_event_confirm)
                .setPositiveButton(R.string.yes, (dialog, which) -> takeAction(event, "delete"))
                .setNegativeButton(R.string.no, null)
                .show();
    }

    /** Declines an invitation to the event. */
    public void removeFromEvent(Event event) {
        takeAction(event, "no");
    }

    private void takeAction(Event event, String action) {
        // On success the same Event object that was passed in is posted on the bus. exitEvent
        // sends the action "delete" and removeFromEvent sends "no".
        requestManager.addRequest(wasp(GoGameAPI.EventsOperations.class).takeAction(action, event.getId(), getLanguage(), getToken(),
                handled(() -> takeAction(event, action), result -> EventBus.getDefault().post(event))));
    }

    public void goToEvent(Event event, Activity activity) {
        Intent intent = new Intent().setClassName(activity, EVENT_SCREEN);
        // The Event is passed whole as an extra under AppPreference.EVENT.
        intent.putExtra(AppPreference.EVENT, event);
        activity.startActivity(intent);
    }

    public String generateShareLink(Event event) {
        Game game = event.getGame();
        // With event id 7 and game id 3 the query is ?event_id=7&game_id=3. Without a game, only
        // event_id is added.
        String link = SHARE_URL + "?event_id=" + event.getId() + (game == null ? "" : "&game_id=" + game.getId());
        // With a game, the formatted text carrying the game's name comes first and the link
        // follows directly, with no separator added here.
        return game == null ? link : getString(R.string.created_event_twitter_thing, game.getName()) + link;
    }

    /** Mode codes: "1" public, "3" moderated, "2" private, in the order of R.array.events_modes. */
    public String getEventModesString(Event event) {
        String[] modes = getResources().getStringArray(R.array.events_modes);
        String mode = event == null ? null : event.getMode();
        // For example, mode "3" picks entry 1 and mode "2" picks entry 2; "1", null or any other
        // value picks entry 0.
        int index = "3".equals(mode) ? 1 : "2".equals(mode) ? 2 : 0;
        return getString(R.string.event_mode_title, modes[index]);
    }

    /** The start as day/month hour:minute, e.g. 05/03 21:30. */
    public String getveryShortDateOfEvent(Event event) {
        // A null event or a missing start gives an empty string.
        String start = event == null ? null : event.getStart_datetime();
        if (start == null) return "";
        try {
            return new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(start));
        } catch (ParseException e) {
            return start;
        }
    }

    // games

    public void addGame(Game game, View loading, Callback<Boolean> callback) {
        Map<String, String> body = new HashMap<>();
        body.put("console_id", game.getConsole_id());
        body.put("game_id", game.getId());
        // booleanCallback hides the loading view again on both success and error.
        showLoading(loading, true);
        requestManager.addRequest(wasp(GoGameAPI.GameOperations.class).manage(getLanguage(), getToken(), body,
                retryOn401(() -> addGame(game, loading, callback), booleanCallback(loading, callback))));
    }

    public void favorite(Game game, View loading, Callback<Boolean> callback) {
        // The flag is "1" to favorite and "0" to unfavorite, sent with the game's console id and
        // game id.
        setFavorite(game, "1", loading, callback);
    }

    public void unFavorite(Game game, View loading, Callback<Boolean> callback) {
        setFavorite(game, "0", loading, callback);
    }

    private void setFavorite(Game game, String flag, View loading, Callback<Boolean> callback) {
        showLoading(loading, true);
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class)
                .favorite(getLanguage(), getToken(), flag, game.getConsole_id(), game.getId(),
                        retryOn401(() -> setFavorite(game, flag, loading, callback), booleanCallback(loading, callback))));
    }

    /**
     * Any success body is reported as true; errors are passed on unchanged once the loading view
     * is hidden.
     */
    private static Callback<Object> booleanCallback(View loading, Callback<Boolean> callback) {
        return new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object result) {
                showLoading(loading, false);
                callback.onSuccess(response, true);
            }

            @Override
            public void onError(WaspError error) {
                showLoading(loading, false);
                callback.onError(error);
            }
        };
    }

    /**
     * Asks the server for the games of the user's Steam account and opens the sync screen with
     * them.
     */
    public void detectFromSteam(View loading) {
        User user = getCurrentUser();
        if (user == null) return;
        Map<String, String> body = new HashMap<>();
        // The platform id saved by an earlier sync, or an empty string before any sync.
        body.put("console_id", AppPreference.getStringPrefValue(this, "steam_console_id", ""));
        body.put("key", user.getSteam_uid());
        showLoading(loading, true);
        requestManager.addRequest(wasp(GoGameAPI.GameOperations.class)
                .syncSteamGames(getLanguage(), getToken(), AppPreference.getStringPrefValue(this, "steam_console", "PC"), body,
                        retryOn401(() -> detectFromSteam(loading), new Callback<GoGameResponse<Game[]>>() {
                            @Override
                            public void onSuccess(Response response, GoGameResponse<Game[]> games) {
                                showLoading(loading, false);
                                ArrayList<Game> list = new ArrayList<>();
                                if (games != null && games.getResult() != null) {
                                    // Copies the returned array so it can travel as a parcelable
                                    // list extra; a null answer gives an empty list.
                                    for (Game game : games.getResult()) list.add(game);
                                }
                                // the sync screen keys the games it adds by the Steam platform's id
                                if (!list.isEmpty()) AppPreference.setSharedPrefValue(GoGameApp.this, "steam_console_id", list.get(0).getConsole_id());
                                // The sync screen opens even when the list is empty. NEW_TASK is
                                // needed because it is started from the application context.
                                startActivity(new Intent().setClassName(GoGameApp.this, STEAM_SYNC_SCREEN)
                                        .putParcelableArrayListExtra("games", list)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }

                            @Override
                            public void onError(WaspError error) {
                                showLoading(loading, false);
                                // Status 0 shows the internet error; any other non-401 status
                                // shows the Steam error message.
                                if (error.getResponse().getStatusCode() == 0) sendInternetError();
                                else showCustomToast(getString(R.string.steam_error_msg));
                            }
                        })));
    }

    // feed

    public FeedItem getCurrentFeedItem() {
        return currentFeedItem;
    }

    public void setCurrentFeedItem(FeedItem item) {
        currentFeedItem = item;
    }

    /** The card's count changes at once (FeedAdapter redraws the card right after) and takes the server's counts. */
    public void likePost(FeedItem item) {
        // The local count changes first: with likes "5" the card shows 6 at once, and the counts
        // from the server replace it when the answer arrives. The stored count must be a numeric
        // string.
        item.getCounts().setLikes(String.valueOf(Integer.parseInt(item.getCounts().getLikes()) + 1));
        setLiked(item, "1");
    }

    public void unlikePost(FeedItem item) {
        // The mirror of likePost: likes "5" becomes 4 until the server's counts arrive.
        item.getCounts().setLikes(String.valueOf(Integer.parseInt(item.getCounts().getLikes()) - 1));
        setLiked(item, "0");
    }

    private void setLiked(FeedItem item, String flag) {
        requestManager.addRequest(wasp(GoGameAPI.FeedOperations.class).like(getLanguage(), getToken(), flag, item.getId(),
                handled(() -> setLiked(item, flag), response -> {
                    // Only a non-null result replaces the counts, so an empty answer leaves the
                    // locally changed count in place.
                    if (response.getResult() != null) item.setCounts(response.getResult());
                })));
    }

    /**
     * The row leaves the list once the server has deleted the comment, through the adapter's
     * removeItem(int) (PostCommentsAdapter).
     */
    public void deleteComment(int position, Comment comment, RecyclerView.Adapter<?> adapter) {
        requestManager.addRequest(wasp(GoGameAPI.FeedOperations.class).deleteComment(getLanguage(), getToken(), comment.getId(),
                handled(() -> deleteComment(position, comment, adapter), result -> {
                    try {
                        // Reflection looks for a public removeItem(int) on the adapter's class.
                        // The position is the one given when the delete was asked, and an adapter
                        // without that method only produces a log line.
                        adapter.getClass().getMethod("removeItem", int.class).invoke(adapter, position);
                    } catch (ReflectiveOperationException e) {
                        Log.e(TAG, "comment row not removed", e);
                    }
                })));
    }

    /** Fresh like and comment counts, set on the card the adapter shows. */
    public void getCardCounts(FeedItem item, RecyclerView.Adapter<?> adapter) {
        // Without an item id there is nothing to ask for, so no request is made.
        if (item == null || item.getId() == null) return;
        requestManager.addRequest(wasp(GoGameAPI.FeedOperations.class).cardCounts(getLanguage(), getToken(), item.getId(),
                handled(() -> getCardCounts(item, adapter), response -> {
                    if (response.getResult() == null || response.getResult().getCounts() == null) return;
                    item.setCounts(response.getResult().getCounts());
                    // The held feed item is dropped whenever fresh counts arrive.
                    currentFeedItem = null;
                    // The whole list is redrawn, not only this card.
                    if (adapter != null) adapter.notifyDataSetChanged();
                })));
    }

    /** The news pictures that can be shown: those with an image. */
    public Pic[] getNotClosedPics(Pic[] pics) {
        List<Pic> open = new ArrayList<>();
        if (pics != null) {
            for (Pic pic : pics) {
                // Null entries and pictures without an image URL are dropped; a null array gives
                // an empty one.
                if (pic != null && pic.getImage_url() != null) open.add(pic);
            }
        }
        return open.toArray(new Pic[0]);
    }

    /** Opens a news picture's link outside the app. */
    public void redirectTo(String url) {
        if (url == null || url.isEmpty()) return;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.contains("://") ? url : "http://" + url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can open the address.
            showCustomToast(getString(R.string.destination_not_found));
        }
    }

    public String getRandomHint() {
        String[] hints = getResources().getStringArray(R.array.comment_hints);
        // Each call picks one entry of the array, with equal chance for each.
        return hints[new Random().nextInt(hints.length)];
    }

    // notifications

    /** The id of the newest notification seen, "0" before any. */
    public String getLastNotification() {
        // "0" is the default before any notification has been recorded.
        return AppPreference.getStringPrefValue(this, NEWEST_NOTIFICATION, "0");
    }

    public void setLastNotification(String id) {
        AppPreference.setSharedPrefValue(this, NEWEST_NOTIFICATION, id);
    }

    /** Tells the main screen to refresh its notification badge. */
    public void setupBadge() {
        // The constant AppPreference.NOTIFICATION_BADGE is itself the bus message.
        EventBus.getDefault().post(AppPreference.NOTIFICATION_BADGE);
    }

    // drawer

    /** The last screen opened from the drawer, while it lives. */
    public Activity getLastDrawerActitivy() {
        return lastDrawerActivity == null ? null : lastDrawerActivity.get();
    }

    private class DrawerActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only screens started with the drawer extra set to true are tracked, and a newer one
            // replaces the earlier one.
            if (activity.getIntent() != null && activity.getIntent().getBooleanExtra(DRAWER, false)) {
                lastDrawerActivity = new WeakReference<>(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Cleared only when the tracked screen itself is destroyed; destroying any other
            // screen keeps the reference.
            if (getLastDrawerActitivy() == activity) lastDrawerActivity = null;
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    }

    // profile images

    public Cloudinary getCloudinary() {
        return MediaManager.get().getCloudinary();
    }

    /**
     * Starts the gallery picker (gallery true) or the camera for a result under
     * AppPreference.PICK_IMAGE or TAKE_SHOT. The camera needs its permission first: without it the
     * permission is asked and the activity calls back here from onRequestPermissionsResult.
     */
    public void uploadImage(Activity activity, boolean gallery) {
        if (gallery) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            try {
                // The chooser's result comes back to the activity under PICK_IMAGE.
                activity.startActivityForResult(Intent.createChooser(pick, getString(R.string.photo_select)), AppPreference.PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                showCustomToast(getString(R.string.destination_not_found));
            }
            return;
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // The request code lets the screen's onRequestPermissionsResult recognise this
            // request; the camera is not started until uploadImage is called again.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        try {
            // createImageFile stores the new file's path as the current photo path
            File photo = new Util().createImageFile(activity);
            // The authority is the package name plus ".fileprovider" and has to match the app's
            // declared provider. A file outside its configured paths throws
            // IllegalArgumentException, which is caught below.
            Uri output = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", photo);
            Intent shot = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, output)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            activity.startActivityForResult(shot, AppPreference.TAKE_SHOT);
        } catch (IOException | IllegalArgumentException | ActivityNotFoundException e) {
            Log.e(TAG, "camera not started", e);
            showCustomToast(getString(R.string.destination_not_found));
        }
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }

    public void setCurrentPhotoPath(String path) {
        currentPhotoPath = path;
    }

    /**
     * Tells the server that the uploaded photo of the given version ("v123...") is the user's
     * avatar. The answer is the user: its avatar is kept, and a Pic on the bus reloads the image
     * list.
     */
    public void confirmUpload(String version) {
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).confirmProfilePhotoUpload(getLanguage(), getToken(), version,
                handled(() -> confirmUpload(version), response -> {
                    User user = response.getResult();
                    // The avatar is copied only when the answer, its avatar and the current user
                    // are all present.
                    if (user != null && user.getAvatar() != null && getCurrentUser() != null) {
                        getCurrentUser().setAvatar(user.getAvatar());
                        // The same object is passed back to setCurrentUser so that the changed
                        // avatar is written to the preferences.
                        setCurrentUser(getCurrentUser());
                        // Also records the avatar in the session's changed data and sets
                        // imageChanged.
                        setLastAvatar(user.getAvatar());
                    }
                    // A new, empty Pic is posted on every success, even when no avatar came back.
                    EventBus.getDefault().post(new Pic());
                })));
    }

    /** The picks of the avatar screen, {pics: avatar id, bgs: background id}, until setImages. */
    public Map getImagesHashMap() {
        return imagesHashMap;
    }

    public void setImagesHashMap(Map map) {
        imagesHashMap = map;
    }

    /** Sends the picks to the server. */
    public void setImages() {
        Map images = imagesHashMap;
        // The field is cleared before sending, so a second call sends nothing. The retry after a
        // 401 keeps its own reference to the map.
        imagesHashMap = null;
        if (images == null || images.isEmpty()) return;
        sendImages(images);
    }

    private void sendImages(Map images) {
        requestManager.addRequest(wasp(GoGameAPI.UserOperations.class).setProfileImages(getLanguage(), getToken(), images,
                handled(() -> sendImages(images), result -> imageChanged = true)));
    }

    /** The fields changed on the profile screens in this session. */
    public User getNewUserData() {
        // Created on first use and kept until logout clears it.
        if (newUserData == null) newUserData = new User();
        return newUserData;
    }

    public void setLastAvatar(String url) {
        getNewUserData().setAvatar(url);
        imageChanged = true;
    }

    public void setNewTopImage(String url) {
        getNewUserData().setTop_image(url);
        imageChanged = true;
    }

    /** True once the avatar or the background changed in this session. */
    public boolean isImageChanged() {
        return imageChanged;
    }

    // messages

    public void showCustomToast(String message) {
        // showSnack uses this same long toast.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showSnack(String message) {
        showCustomToast(message);
    }

    /** The text of a server answer: its "result" (or result.message), else the text as it is. */
    public String getResult(String message) {
        if (message == null) return "";
        try {
            // For example, {"result":{"message":"ok"}} gives "ok", {"result":"done"} gives "done",
            // and JSON without a result, or text that is not JSON, is returned as it is.
            Object result = new JSONObject(message).opt("result");
            // A result object without a message field is returned as its JSON text.
            if (result instanceof JSONObject) return ((JSONObject) result).optString("message", result.toString());
            return result == null ? message : result.toString();
        } catch (Exception e) {
            return message;
        }
    }

    /** A smaller picture of a Facebook profile photo; other addresses come back unchanged. */
    public String getFacebookThumb(String url, String size) {
        if (url == null || !url.contains("facebook.com")) return url;
        // Everything from the first "?" on is replaced. With size 100, a query of type=large
        // becomes width=100&height=100.
        return url.split("\\?")[0] + "?width=" + size + "&height=" + size;
    }

    public void setImageOnView(ImageView view, String url) {
        // A null or empty URL sets the default avatar directly; otherwise it serves as the
        // placeholder while Picasso loads.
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
        // Arguments are read as key-value pairs. An odd count leaves the last key out, so ("a",
        // "1", "b") reports only a=1.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
            // String.valueOf turns a null value into the text "null" for Flurry, while the Bundle
            // keeps it null.
            params.put(keysAndValues[i], String.valueOf(keysAndValues[i + 1]));
        }
        // Each report is logged to both Firebase Analytics and Flurry with the same pairs, and
        // also to the debug log.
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
    /**
     * The numeric status is sent as text, like every other parameter.
     */
    public void reportStatusSuccess(String platform, int status, String game) { report("status_success", "platform", platform, "status", String.valueOf(status), "game", game); }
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
        // Five pairs: the event id, the creator's id and nickname, and the game's id and name.
        report("create_event", "id", id, "user_id", userId, "nick", nick, "game_id", gameId, "game", gameName);
    }
}
