/*
 * Lets the user post a brag about a game on a chosen console, optionally naming invited friends
 * and sharing to Facebook or Twitter. The console and game can come from the launching intent's
 * "game" extra, from the console dialog, or from EventBus events; they are kept in bragContainer,
 * game and consoleId, while invited friends build up in payload. Tapping the post button runs
 * checkInput and then create, which sends brag or bragWithFriends through the app's request
 * manager. On success it shares where toggled on, posts a feed-update event and turns the form
 * into a single close button. EventBus registration happens once in onStart and is removed in
 * onDestroy.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.model.ShareLinkContent;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.services.StatusesService;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.friends.FriendSearchforInviteActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsHorizontalAdapter;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.bus.GameSender;
import evlebex.com.br.gogame.util.bus.OperationWithUser;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BragForGameActivity extends AppCompatActivity {
    /**
     * Request code for the game picker started from selectGame. The friend picker uses the literal
     * 12 instead.
     */
    private int GAME_SELECT = 1001;
    /**
     * Guards the EventBus registration in onStart. greenrobot EventBus throws if the same
     * subscriber registers twice, and onStart runs again after every onStop.
     */
    private boolean registered = false;
    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.console_select)
    RelativeLayout consoleSelect;
    @BindView(R.id.pg_loading)
    ProgressBar pgLoading;
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.console_placeholder)
    TextView consolePlaceholder;
    @BindView(R.id.game_select)
    RelativeLayout gameSelect;
    @BindView(R.id.game_cover)
    ImageView gameCover;
    @BindView(R.id.game_placeholder)
    TextView gamePlaceholder;
    @BindView(R.id.event_button_text)
    TextView eventButtonText;
    @BindView(R.id.create_event)
    LinearLayout createEvent;
    @BindView(R.id.bt_friends)
    ImageView btFriends;
    @BindView(R.id.countInvited)
    TextView countInvited;
    @BindView(R.id.friends)
    RecyclerView friends;
    @BindView(R.id.detect_steam)
    Button detectSteam;
    @BindView(R.id.share_facebook)
    Button shareFacebook;
    @BindView(R.id.share_twitter)
    Button shareTwitter;
    @BindView(R.id.header_3)
    TextView header3;
    @BindView(R.id.header_5)
    TextView header5;
    @BindView(R.id.steam_container)
    LinearLayout steamContainer;
    AdView adView;
    private boolean adLoaded;
    private Gson gson;
    /**
     * Holds the result of the most recent checkInput call.
     */
    private boolean ready = true;
    private Game game;
    /**
     * Collects the friends invited through OperationWithUser events. create uses its user list to
     * choose between the friends and no-friends requests.
     */
    private Event payload = null;
    /**
     * Holds the console and game currently chosen on screen. onConsoleReceived compares against
     * its console to detect a change, and selectGame reads it to know which console to browse.
     */
    private Event bragContainer = null;
    private GoGameAPI.GameOperations service;
    /**
     * Console id sent with the brag. It is also used to look up a Console object in the app's
     * console list when a game carries only an id.
     */
    private String consoleId;
    private Intent intent_game;
    /**
     * Read only in the create success callbacks, so sharing happens only after the server has
     * accepted the brag.
     */
    private boolean twitterSharedEnabled = false;
    private boolean facebookShareEnabled = false;
    /**
     * Kept as a field so onActivityResult can pass the Twitter login screen's result back to it.
     */
    private TwitterAuthClient client;
    /**
     * Created only when Facebook permission is requested. onActivityResult forwards results to it
     * only when it is non-null.
     */
    private CallbackManager callbackManager;
    private FacebookCallback<LoginResult> loginResultData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brag_game_v3);
        // Must run after setContentView and before any bound view is used; every @BindView field
        // is null until this call.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            // The up arrow shows a close icon. onOptionsItemSelected finishes the activity for any
            // menu item, so this arrow closes the screen.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setupFonts();
        gson = new Gson();
        // Built once and reused. selectGame writes its extras again before each launch, so the
        // same keys are overwritten with the current console.
        intent_game = new Intent(this, GamesFragment.class);
        intent_game.putExtra("selection",
                true);

        // Must exist before the intent extra is handled below, because onConsoleReceived and
        // onGameReceived write into it.
        bragContainer = new Event();

        // The button starts as "post". postSucess later changes its text and its click behaviour.
        eventButtonText.setText(getString(R.string.post));


        payload = new Event();


        // The press animation shrinks the button to 90% over 100 ms and then restores it over
        // another 100 ms. Validation and the request start only after the second animation ends,
        // roughly 200 ms after the tap. postSucess replaces this listener.
        createEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.animate().scaleY(0.9f).scaleX(0.9f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        v.animate().scaleY(1f).setDuration(100).scaleX(1).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                if (checkInput()) {
                                    create();
                                }
                            }
                        }).start();
                    }
                }).start();

            }
        });


        if (getIntent().hasExtra("game")) {
            game = getIntent().getParcelableExtra("game");
            if (game != null) {
                // The console id comes from the game's console_id, falling back to its nested
                // console when the game carries one.
                if (game.getConsole_id()!=null)
                    consoleId = game.getConsole_id();
                else if (game.getConsole()!=null)
                    consoleId = game.getConsole().getId();
                // The console is applied before onGameReceived, and that order matters.
                // onGameReceived stores the game and then calls onConsoleReceived. With the same
                // console already set, onConsoleReceived returns early; with no console set, it
                // would clear the game that was just stored.
                if (game.getConsole()!=null)
                    onConsoleReceived(game.getConsole());
                else {
                    // Fallback when the game has no nested console: scan the app's consoles for
                    // one whose id equals consoleId. If consoleId is null, or nothing matches, no
                    // console is applied.
                    for (Console c : GoGameApp.getInstance().getConsoles()) {
                        if (c.getId().equals(consoleId)) {
                            onConsoleReceived(c);
                        }
                    }
                }
                // Wrapping the game in a GameSender sends it down the same path as a game
                // delivered by EventBus.
                GameSender sender = new GameSender(game);
                onGameReceived(sender);
            }

        }

        // The Steam row is shown only when the current user has a non-empty Steam uid; otherwise
        // the whole container is hidden.
        if (GoGameApp.getInstance().getCurrentUser().getSteam_uid() != null && GoGameApp.getInstance().getCurrentUser().getSteam_uid().length() > 0) {
            detectSteam.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without internet this shows a toast and calls finish(), and Steam detection
                    // does not start.
                    if (!Util.hasInternet(getApplicationContext())) {
                        GoGameApp.getInstance().showCustomToast(getString(R.string.toat_for_internet));
                        finish();
                        return;
                    }
                    pgLoading.setVisibility(View.VISIBLE);
                    // The progress bar made visible on the line above is handed to
                    // detectFromSteam.
                    GoGameApp.getInstance().detectFromSteam(pgLoading);
                }
            });
        } else {
            steamContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Needs a console already chosen in bragContainer. The picker is opened with the user id, the
     * console id and name, and mode "1", and reports back under GAME_SELECT. Without a console,
     * only a hint toast is shown.
     */
    private void selectGame() {
        if (bragContainer.getConsole() != null) {
            intent_game.putExtra(AppPreference.USER_ID, AppPreference.getStringPrefValue(getBaseContext(), AppPreference.CURRENT_USER_ID));
            intent_game.putExtra(AppPreference.REF_CONSOLE_ID, (bragContainer.getConsole().getId()));
            intent_game.putExtra(AppPreference.SELECTED_CONSOLE, (bragContainer.getConsole().getName()));
            intent_game.putExtra(AppPreference.MODE, "1");
            startActivityForResult(intent_game, GAME_SELECT);

        } else {
            GoGameApp.getInstance().showCustomToast(getString(R.string.create_event_console_hint));
        }

    }

    /**
     * Each call builds a fresh adapter and layout manager over the event's user list, so the row
     * shows the list as it is now. It does nothing when the event or its user list is null.
     */
    private void setupUserList(Event event) {
        if (event != null)
            if (event.getUsers() != null) {
                FriendsHorizontalAdapter adapter = new FriendsHorizontalAdapter(false, event.getUsers(), BragForGameActivity.this,
                        event);
                friends.setAdapter(adapter);
                friends.setLayoutManager(
                        new LinearLayoutManager(GoGameApp.getInstance().getmContext(),
                                LinearLayoutManager.HORIZONTAL, false));
            }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Looks up the platform's status_bar_height dimension by name. getIdentifier returns 0 when
     * the resource is not found, and the method then returns 0 pixels.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * Passes the current invite list and payload's game so the friend picker can open with them,
     * and uses request code 12.
     */
    private void selectFriends() {
        Intent intent = new Intent(this, FriendSearchforInviteActivity.class);
        intent.putExtra(AppPreference.USER_ID, AppPreference.getStringPrefValue(getBaseContext(), AppPreference.CURRENT_USER_ID));
        intent.putExtra(AppPreference.MODE, "event");
        intent.putExtra("game", payload.getGame());
        intent.putExtra("friends", payload.getUsers());
        startActivityForResult(intent,
                12
        );

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        finish();
        return super.onOptionsItemSelected(item);
    }


    /**
     * isFollowing 0 removes the user from payload and 1 adds them; any other value changes nothing
     * but still refreshes the count and the row. The count is the size of payload's user list
     * after the change.
     */
    @Subscribe
    public void onFriendsListReceived(OperationWithUser user) {
        if (user.isFollowing == 0) {
            payload.remUser(user.user);
        } else if (user.isFollowing == 1) {
            payload.addUsers(user.user);
        }

        if (payload.getUsers() != null) {
            countInvited.setText(String.valueOf(payload.getUsers().size()));
        }


        setupUserList(payload);
    }

    /**
     * A brag needs a game with an id and a console id. On failure it shows the select-game toast
     * and re-enables the post button so the user can try again after choosing.
     */
    private boolean checkInput() {

        String text = "";
        if (game != null && consoleId != null && game.getId() != null) {
            ready = true;
        } else {
            ready = false;
            text = getString(R.string.select_game_brag);
        }
        if (!ready) {
            GoGameApp.getInstance().showCustomToast(text);
            createEvent.setEnabled(true);

        }
        return ready;
    }


    /**
     * Checks the input again, even after the click handler has done so. This is needed because the
     * 401 path calls create() directly after renewing the token.
     */
    private void create() {
        if (!checkInput()) {
            return;
        }
        // The post button is disabled while the request runs; the form is hidden and the button
        // turns into "close" only once the server accepts the brag.
        createEvent.setEnabled(false);


        if (pgLoading != null) {
            pgLoading.setVisibility(View.VISIBLE);
        }


        // The API service is built again on every call, including the retry after a token renewal.
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://brag-service.example/index.php").build()
                .create(GoGameAPI.GameOperations.class);

        // With at least one invited friend, bragWithFriends sends their ids as well. Otherwise the
        // plain brag call sends only game, console, language and token.
        if (payload != null && payload.getUsers() != null && payload.getUsers().size() > 0) {
            // The map holds one key, "friends", whose value is the JSON string from getIds. For
            // example, two friends give ["7","9"].
            HashMap data = new HashMap<>();
            data.clear();
            data.put("friends", getIds(payload));
            // The call is handed to the app's request manager rather than kept in a field here.
            // The callbacks reach this activity's views and fields directly.
            GoGameApp.getInstance().getRequestManager().addRequest(
                    service.bragWithFriends(
                            data,
                            game.getId(),
                            consoleId,
                            GoGameApp.getLanguage(),
                            GoGameApp.getToken(), new Callback<Object>() {
                                @Override
                                public void onSuccess(Response response, Object o) {
                                    if (pgLoading != null) {
                                        pgLoading.setVisibility(View.INVISIBLE);
                                    }

                                    // Facebook is handled before Twitter, and each runs only if
                                    // its toggle was on when the server replied.
                                    if (facebookShareEnabled) {
                                        shareGameOnFacebook(game, consoleId);
                                    }

                                    if (twitterSharedEnabled) {
                                        shareGameOnTwitter(game, consoleId);
                                    }

                                    // Posts FEED_UPDATE_CALL on the default EventBus so other
                                    // subscribers can refresh the feed. The form is then collapsed
                                    // into the close button.
                                    EventBus.getDefault().post(AppPreference.FEED_UPDATE_CALL);
                                    hideAllViews();
                                }

                                @Override
                                public void onError(WaspError error) {
                                    // A 401 renews the token, stores it and retries create() from
                                    // the start; if renewal fails the user is logged out. Status 0
                                    // is treated as no connection; any other error shows its
                                    // message. Both re-enable the form for a retry.
                                    if (error.getResponse().getStatusCode() == 401) {
                                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                            @Override
                                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                                // The renewed token is stored globally first; the
                                                // retried create() reads it back through
                                                // GoGameApp.getToken().
                                                GoGameApp.setToken(goGameToken.getResult());
                                                create();
                                            }

                                            @Override
                                            public void onError(WaspError waspError) {
                                                // When renewal fails, the app logs the user out.
                                                // onPostFailed is not called on this path, so the
                                                // post button stays disabled.
                                                GoGameApp.getInstance().logout(true);

                                            }
                                        });
                                    } else if (error.getResponse().getStatusCode() == 0) {
                                        GoGameApp.sendInternetError();
                                        onPostFailed();


                                    } else {
                                        GoGameApp.getInstance().showCustomToast(getString(R.string.error_try_again));
                                        onPostFailed();
                                    }
                                }
                            }));
        } else {
            // Same flow as the friends request without the friends map. Its success and error
            // handling match the branch above line for line.
            GoGameApp.getInstance().getRequestManager().addRequest(
                    service.brag(
                            game.getId(),
                            consoleId,
                            GoGameApp.getLanguage(),
                            GoGameApp.getToken(),

                            new Callback<Object>() {
                                @Override
                                public void onSuccess(Response response, Object o) {
                                    if (pgLoading != null) {
                                        pgLoading.setVisibility(View.INVISIBLE);
                                    }

                                    if (facebookShareEnabled) {
                                        shareGameOnFacebook(game, consoleId);
                                    }

                                    if (twitterSharedEnabled) {
                                        shareGameOnTwitter(game, consoleId);
                                    }

                                    EventBus.getDefault().post(AppPreference.FEED_UPDATE_CALL);
                                    hideAllViews();
                                }

                                @Override
                                public void onError(WaspError error) {
                                    // A 401 renews the token and retries create(), as in the
                                    // friends branch. If renewal fails, the user is logged out.
                                    if (error.getResponse().getStatusCode() == 401) {
                                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                            @Override
                                            public void onSuccess(Response response, GoGameToken goGameToken) {
                                                GoGameApp.setToken(goGameToken.getResult());
                                                create();
                                            }

                                            @Override
                                            public void onError(WaspError waspError) {
                                                GoGameApp.getInstance().logout(true);

                                            }
                                        });
                                    } else if (error.getResponse().getStatusCode() == 0) {
                                        GoGameApp.sendInternetError();
                                        onPostFailed();


                                    } else {
                                        GoGameApp.getInstance().showCustomToast(getString(R.string.error_try_again));
                                        onPostFailed();
                                    }
                                }
                            }));
        }

    }

    /**
     * Clears the form once the server accepts the brag. Buttons fade to alpha 0 rather than going GONE, so
     * postSucess() can fade them back in.
     */
    private void hideAllViews() {

        header3.setVisibility(View.GONE);
        cover.setVisibility(View.GONE);
        gameCover.setVisibility(View.GONE);
        header5.setVisibility(View.GONE);
        shareFacebook.setVisibility(View.GONE);
        shareTwitter.setVisibility(View.GONE);
        createEvent.setAlpha(0f);
        eventButtonText.setAlpha(0f);
        consoleSelect.setVisibility(View.GONE);
        gameSelect.setVisibility(View.GONE);
        consolePlaceholder.setVisibility(View.GONE);
        gamePlaceholder.setVisibility(View.GONE);
        detectSteam.setVisibility(View.GONE);
        steamContainer.setVisibility(View.GONE);
        countInvited.setVisibility(View.GONE);
        friends.setVisibility(View.GONE);
        // showAds leads straight to postSucess, which brings the button back as "close".
        showAds();
    }

    private void showAds() {
        postSucess();
    }

    /**
     * Undoes only the in-progress state: the spinner is hidden and the button is re-enabled. The
     * chosen console, game and friends stay in place for another attempt.
     */
    private void onPostFailed() {
        if (pgLoading != null) {
            pgLoading.setVisibility(View.INVISIBLE);
        }
        createEvent.setEnabled(true);
    }

    /**
     * Fades the button back in and re-enables it. Its label is set to "close", and to "content
     * posted" whenever game is set, since that later setText overrides the first. A new click
     * listener replays the same press animation and then finishes the activity.
     */
    private void postSucess() {
        eventButtonText.animate().alpha(1f).start();
        createEvent.animate().alpha(1f).start();
        createEvent.setEnabled(true);
        eventButtonText.setText(getString(R.string.close));
        // New LayoutParams replace the button's existing ones, so any rules from the layout XML
        // are dropped. Only the 10 dp side margins and the BELOW adview rule remain.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl.setMargins(Util.convertDpToPixel(10), 0, Util.convertDpToPixel(10), 0);
        rl.addRule(RelativeLayout.BELOW, R.id.adview);
        createEvent.setLayoutParams(rl);
        createEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.animate().scaleY(0.9f).scaleX(0.9f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        v.animate().scaleY(1f).setDuration(100).scaleX(1).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                finish();


                            }
                        }).start();
                    }
                }).start();

            }
        });
        if (game != null) {
            eventButtonText.setText(getText(R.string.content_posted));

        }
    }

    /**
     * Gson turns the list of ids into a JSON array of strings; for example, users with ids 7 and 9
     * give ["7","9"]. create calls this only when the user list has at least one entry.
     */
    private String getIds(Event event) {
        ArrayList<String> ids = new ArrayList<>();
        for (User user : event.getUsers()) {
            ids.add(user.getId());
        }
        return gson.toJson(ids);
    }


    /**
     * Shows a short Snackbar anchored to the root container. Both callbacks only defer to the
     * superclass.
     */
    private void showSnack(String s) {

        Snackbar snackbar = Snackbar.make(container, s, Snackbar.LENGTH_SHORT);
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
            }

            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }
        });
        snackbar.show();
    }

    /**
     * Uses TwitterCore's API client to post a status. The text is the localized brag line with the
     * game name, a space, then FACEBOOK_SHARE_URL plus a query; game 42 on console 3 gives
     * "?game_id=42&console_id=3". The request is queued asynchronously and only the success result
     * is printed.
     */
    private void shareGameOnTwitter(Game game, String id) {
        TwitterApiClient twitterApiClient = TwitterCore.getInstance().getApiClient();
        StatusesService statusesService = twitterApiClient.getStatusesService();
        String param = "?game_id=" + game.getId() + "&console_id=" + id;
        statusesService.update(getString(R.string.brag_for_game_twitter_thing, game.getName()) + " " + AppPreference.FACEBOOK_SHARE_URL + param, null, null, null, null, null, null, null, null).enqueue(new com.twitter.sdk.android.core.Callback<Tweet>() {
            @Override
            public void success(Result<Tweet> result) {
                System.out.println(result.data.toString());
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });

    }

    /**
     * Builds a ShareLinkContent whose URL is FACEBOOK_SHARE_URL plus game_id, console_id and a
     * localized description that includes the game name. Nothing is built when the game or its id
     * is null.
     */
    private void shareGameOnFacebook(Game game, String id) {
        if (game != null && game.getId() != null) {

            String share = "?game_id=" + game.getId() + "&console_id=" + id + "&description=" + getString(R.string.started_play_share_thing, game.getName());
            new ShareLinkContent.Builder().setContentUrl(Uri.parse(AppPreference.FACEBOOK_SHARE_URL + share)).build();

        }
    }

    @Subscribe
    public void onGameReceived(GameSender sender) {


        // Senders without a game id are ignored, so a game with no id never replaces the current
        // selection.
        if (sender != null && sender.getItem() != null && sender.getItem().getId() != null) {


            if (sender == null || sender.getItem() == null)
                return;

            bragContainer.setGame(sender.getItem());
            game = sender.getItem();
            gamePlaceholder.setVisibility(View.GONE);
            gameCover.setVisibility(View.VISIBLE);

            // The cover thumbnail is loaded with NO_CACHE and NO_STORE, so Picasso neither reads
            // nor writes its memory cache for this image.
            Picasso.get().load(game.getCovers().getThumb()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(gameCover);
            // Keeps the console in step with the game: the game's own console when it has one,
            // otherwise the app console matching consoleId. If that console is already selected,
            // onConsoleReceived returns without clearing the game.
            if (sender.getItem().getConsole() != null) {
                onConsoleReceived(sender.getItem().getConsole());
            } else {
                for (Console c : GoGameApp.getInstance().getConsoles()) {
                    if (c.getId().equals(consoleId)) {
                        onConsoleReceived(c);
                    }
                }
            }
        }


    }


    @Override
    protected void onDestroy() {

        // Matches the single registration made in onStart. Unregistering here means EventBus keeps
        // no reference to the activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onConsoleReceived(Console console) {

        // Consoles without an id are ignored.
        if (console != null && console.getId() != null) {

            if (bragContainer == null) {
                bragContainer = new Event();
            }

            // Choosing the console that is already selected returns early, so the current game is
            // kept.
            if (bragContainer.getConsole() != null && bragContainer.getConsole().getId().equals(console.getId())) {
                return;
            }


            // A different console clears the selected game, since the game was chosen for the
            // previous console. The game placeholder comes back in its place.
            if (bragContainer.getGame() != null) {
                bragContainer.setGame(null);
                game = null;
                gamePlaceholder.setVisibility(View.VISIBLE);
                gameCover.setVisibility(View.GONE);
            }

            consoleId = console.getId();
            bragContainer.setConsole(console);
            consolePlaceholder.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);
            // The icon is loaded only when its URL is non-empty. With no icon, the cover view is
            // still made visible but keeps whatever image it already had.
            if (console.getIcon() != null && console.getIcon().length() > 0) {
                Picasso.get().load(console.getIcon()).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(cover);
            }


        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * ButterKnife routes clicks from these five views here. The default branch is reached only by
     * share_facebook.
     */
    @OnClick({R.id.console_select, R.id.game_select, R.id.bt_friends, R.id.share_twitter, R.id.share_facebook})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.console_select:
                selectConsole();
                break;
            case R.id.game_select:
                selectGame();
                break;
            case R.id.bt_friends:
                btFriends.animate().scaleY(0.8f).scaleX(0.8f).setDuration(100).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        btFriends.animate().scaleY(1.0f).setDuration(100).scaleX(1f).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                selectFriends();
                            }
                        }).start();
                    }
                }).start();

                break;

            case R.id.share_twitter:
                // Flips the Twitter toggle. Turning it on starts the login flow while
                // needToAskTwitter is true (its default when unset); otherwise it shows the "on"
                // icon at once. The new state is saved in isTwitterSharing before any login result
                // arrives.
                twitterSharedEnabled = !twitterSharedEnabled;
                if (twitterSharedEnabled) {
                    if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, true)) {
                        askTwitterPermissions();

                    } else {
                        shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);

                    }

                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, twitterSharedEnabled);


                } else {
                    twitterSharedEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, twitterSharedEnabled);

                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                    // Turning it off saves false and resets the text colour and icon. return and
                    // break have the same effect here.
                    return;
                }
                break;
            default:
                // Same toggle logic as Twitter, using needToAskFacebook, isFacebookSharing and the
                // Facebook icons.
                facebookShareEnabled = !facebookShareEnabled;

                if (facebookShareEnabled) {
                    if (AppPreference.getBooleanPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, true)) {
                        askFacebookPermissions();

                    } else {
                        shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);

                    }

                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);


                } else {
                    facebookShareEnabled = false;
                    AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                    return;
                }
                break;

        }
    }


    private void selectConsole() {
        // With no consoles, the dialog offers a single item that opens WelcomeConsolesActivity to
        // add one.
        if (GoGameApp.getInstance().getConsoles().length == 0) {
            final AlertDialog.Builder select_platform_dialog = new AlertDialog.Builder(this);
            select_platform_dialog.setTitle(R.string.platform);
            final String[] options = new String[1];
            options[0] = getString(R.string.add_console);
            select_platform_dialog.setItems(options, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int item) {

                    Intent intentReg = new Intent(GoGameApp.getInstance().getmContext(), WelcomeConsolesActivity.class);
                    startActivity(intentReg);

                }
            });
            select_platform_dialog.show();
            return;
        }
        final AlertDialog.Builder select_platform_dialog = new AlertDialog.Builder(this);
        select_platform_dialog.setTitle(R.string.select_a_console);
        // Item positions match the array from getConsoles. The click reads that array again, so it
        // relies on the list not changing while the dialog is open.
        select_platform_dialog.setItems(getTitles(GoGameApp.getInstance().getConsoles()), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                onConsoleReceived(GoGameApp.getInstance().getConsoles()[item]);
            }
        });
        select_platform_dialog.show();
    }

    /**
     * Returns console names in array order, so dialog index i maps to consoles[i]. A null or empty
     * array gives an empty array.
     */
    private String[] getTitles(Console[] consoles) {
        if (consoles == null || consoles.length == 0) {
            return (new String[0]);
        }
        String[] tmp = new String[consoles.length];
        int i = 0;
        for (Console console : consoles) {
            tmp[i] = console.getName();
            i++;
        }
        return tmp;

    }


    /**
     * Starts a new Twitter authorization and keeps the client so onActivityResult can deliver its
     * result. Success with a user name turns the button on, and any success marks needToAskTwitter
     * false and isTwitterSharing true. Failure resets the button, saves false and toasts the
     * message.
     */
    private void askTwitterPermissions() {
        client = new TwitterAuthClient();
        client.authorize(this, new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                if (result.data != null && result.data.getUserName() != null) {
                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), com.facebook.R.color.com_facebook_blue));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_on), null, null, null);

                } else {
                    shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);

                }

                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskTwitter, false);
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, true);
            }

            @Override
            public void failure(TwitterException e) {
                String s = e.getMessage();
                shareTwitter.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareTwitter.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_twitter_off), null, null, null);
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isTwitterSharing, false);

                GoGameApp.getInstance().showCustomToast(e.getLocalizedMessage());
            }
        });


    }


    /**
     * Forwards every result to the Twitter and Facebook handlers that have been created, then to
     * the superclass. Results from the game and friend pickers reach only the superclass here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (client != null) {
            client.onActivityResult(requestCode, resultCode, data);
        }
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Creates a new CallbackManager, registers the callback with LoginManager and then asks for
     * publish permission. Success sets facebookShareEnabled to true and marks needToAskFacebook
     * false. Cancel and error set it to false and save that to isFacebookSharing; cancel also
     * shows a canceled toast and error shows the exception message.
     */
    private void askFacebookPermissions() {
        callbackManager = CallbackManager.Factory.create();

        loginResultData = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult.getAccessToken() != null) {
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), com.facebook.R.color.com_facebook_blue));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_on), null, null, null);

                } else {
                    shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                    shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);

                }
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.needToAskFacebook, false);
                facebookShareEnabled = true;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
            }

            @Override
            public void onCancel() {
                GoGameApp.getInstance().showCustomToast(getString(R.string.canceled_by_user));
                shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);

            }

            @Override
            public void onError(FacebookException e) {
                shareFacebook.setTextColor(ContextCompat.getColor(GoGameApp.getInstance().getmContext(), R.color.white));
                shareFacebook.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ico_facebook_off), null, null, null);
                facebookShareEnabled = false;
                AppPreference.setSharedPrefValue(GoGameApp.getInstance().getmContext(), AppPreference.isFacebookSharing, facebookShareEnabled);
                GoGameApp.getInstance().showCustomToast(e.getLocalizedMessage());
            }

        };
        LoginManager.getInstance().registerCallback(callbackManager, loginResultData);
        LoginManager.getInstance().logInWithPublishPermissions(this, Arrays.asList("publish_actions"));

    }


    private void setupFonts() {
    }
}
