/*
 * Shows one user's per-console game summaries in a pull-to-refresh list, as an activity screen.
 * Intent extras drive it: USER_ID picks whose summary to load, ITENS can carry an already loaded
 * list, and CREATING and OPEN_GAMES switch on extra steps after sign-up. Every load goes through
 * getUserSummary, which calls the summary service and hands results to setupList to rebuild the
 * adapter. Swipe refresh, a Console event from EventBus and a delayed reload after profile
 * creation all re-run getUserSummary. A 401 renews the token and retries, and a failed renewal
 * logs out.
 */
package evlebex.com.br.gogame.ui.view.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.orhanobut.wasp.utils.LogLevel;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.ConsoleSummary;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.login.WelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.profile.adapter.UserGamesToSummaryAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jonathanfinerty.once.Once;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * Handle all users games
 */
public class UserSummaryFragment extends GoGameBaseActivity {

    /**
     * Once tag for the summary-list tutorial prompt. It is marked when that prompt is pressed or
     * dismissed, and it is checked against the current app version.
     */
    public static final String ADD_GAMES_LIST = "games_summary";
    /**
     * Once tag for the add-consoles toolbar prompt. The list prompt is chained after this one
     * closes.
     */
    public static final String ADD_CONSOLES_TOOLBAR = "add_consoles_toolbar";
    /**
     * ButterKnife assigns these views in onCreate, so they must stay non-private for the binding
     * class to set them.
     */
    @BindView(R.id.console_summary)
    RecyclerView console_summary;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The last list given to setupList, the same object the adapter was built with.
     */
    private List<ConsoleSummary> summaries;
    /**
     * Built once in onCreate before any load, since getUserSummary uses it directly.
     */
    private GoGameAPI.GameOperations service;
    private UserGamesToSummaryAdapter adapter;
    /**
     * List passed in the intent under ITENS, or null when none was passed, in which case the first
     * load comes from the network.
     */
    private ArrayList<ConsoleSummary> itens;
    /**
     * registered keeps onStart, which runs after every stop, from registering with EventBus twice;
     * update is set when a Console event arrives.
     */
    private boolean registered, update;
    /**
     * This activity, kept for the tutorial listeners, where this would mean the anonymous
     * listener.
     */
    private Activity ref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_game_summary);
        ButterKnife.bind(this);
        // setting the custom toolbar
        setSupportActionBar(toolbar);
        // Must be set before showTutorial's nested prompt builders read it.
        this.ref = this;
        // API
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setLogLevel(LogLevel.FULL)
                .setEndpoint("https://gogame-api.example/index.php").build().create(GoGameAPI.GameOperations.class);
        if (console_summary != null) {
            // setting the recyclerview decoration
            GoGameCustomItemDecoration gcif = new GoGameCustomItemDecoration(console_summary.getContext());
            // The decoration is added only here, so setupList can swap adapters on each refresh
            // without stacking decorations.
            console_summary.addItemDecoration(gcif);
        }
        //setting the title
        if (getIntent() != null
                && getIntent().getStringExtra(AppPreference.USER_ID) != null
                && getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUserId())) {
            // if this is the logged user
            getSupportActionBar().setTitle(getString(R.string.my_games));
        } else {
            // if this is not
            getSupportActionBar().setTitle(getString(R.string.at, getIntent().getStringExtra(AppPreference.NICK)));
        }
        // Example: an intent carrying 4 summaries under ITENS shows them at once with no request,
        // while one without ITENS triggers getUserSummary below.
        itens = getIntent().getParcelableArrayListExtra(AppPreference.ITENS);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Swipe refresh always reloads from the network with the same USER_ID extra, even if the
        // screen started from ITENS.
        if (swipeContainer != null) {
            swipeContainer.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary), ContextCompat.getColor(this, R.color.primary_dark), ContextCompat.getColor(this, R.color.accent));
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getUserSummary(getIntent().getStringExtra(AppPreference.USER_ID));
                }
            });
        }
        // With a default of false, only an explicit true opens the console picker, which is
        // started on top of this screen while the list loads.
        if (getIntent().hasExtra(AppPreference.OPEN_GAMES)
                && getIntent().getBooleanExtra(AppPreference.OPEN_GAMES, false)) {
            // check for open games set to true
            startActivity(new Intent(UserSummaryFragment.this, WelcomeConsolesActivity.class));
        }
        if (itens != null) {
            // if has passed previously loaded itens
            setupList(itens);
        } else {
            // or get if fresh instance
            getUserSummary(getIntent().getStringExtra(AppPreference.USER_ID));
        }
        // Schedules one more reload 800 ms after creation, besides the load above. new Handler()
        // binds to this thread's looper, so the reload runs on the UI thread.
        if (getIntent().hasExtra(AppPreference.CREATING)
                && getIntent().getBooleanExtra(AppPreference.CREATING, false)) {
            // called when user just created a profile and need update
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getUserSummary(getIntent().getStringExtra(AppPreference.USER_ID));
                }
            }, 800);
        }
        // The mere presence of CREATING, even if false, swaps the navigation icon. The click then
        // opens MainActivity and finishes, instead of the home case in onOptionsItemSelected.
        if (getIntent().hasExtra(AppPreference.CREATING)) {
            // if user has just registered, add the nav button to enter the app
            toolbar.setNavigationIcon(R.drawable.ic_check_white_24px);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(v.getContext(), MainActivity.class));
                    finish();
                }
            });
        }
    }

    /**
     * If the toolbar prompt has not been done for this app version, shows it on the toolbar's
     * third child and, from its state listener, chains the list prompt. Otherwise it shows only
     * the list prompt. When that child is absent, nothing is shown and neither tag is marked.
     */
    private void showTutorial() {
        if (!Once.beenDone(Once.THIS_APP_VERSION, ADD_CONSOLES_TOOLBAR)) {
            // add consoles
            if (toolbar != null
                    && toolbar.getChildAt(2) != null) {
                MaterialTapTargetPrompt.Builder mttpb = new MaterialTapTargetPrompt.Builder(this)
                        .setPrimaryText(R.string.add_consoles)
                        .setAutoFinish(false)
                        .setAutoDismiss(false)
                        .setCaptureTouchEventOnFocal(false)
                        .setBackgroundColour(ContextCompat.getColor(this, R.color.game_hint_now_dark))
                        .setSecondaryText(R.string.add_consoles_rationale)
                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                switch (state) {
                                    // Focal-pressed and dismissing both mark the prompt done, so
                                    // either ending counts as seen and it will not return.
                                    case MaterialTapTargetPrompt.STATE_FOCAL_PRESSED:
                                    case MaterialTapTargetPrompt.STATE_DISMISSING:
                                        Once.markDone(ADD_CONSOLES_TOOLBAR);
                                        // The list prompt is built only after the toolbar prompt
                                        // ends, so the two are never on screen together.
                                        if (!Once.beenDone(Once.THIS_APP_VERSION, ADD_GAMES_LIST)) {
                                            // user summary list
                                            new MaterialTapTargetPrompt.Builder(ref)
                                                    .setTarget(R.id.summary_item)
                                                    .setAutoFinish(false)
                                                    .setAutoDismiss(false)
                                                    .setCaptureTouchEventOnFocal(false)
                                                    .setBackgroundColour(ContextCompat.getColor(ref, R.color.game_hint_now_dark))
                                                    .setPrimaryText(getString(R.string.games_summary_rationale_title))
                                                    .setSecondaryText(getString(R.string.games_summary_rationale))
                                                    .setPromptBackground(new FullscreenPromptBackground())
                                                    .setPromptFocal(new RectanglePromptFocal())
                                                    .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                                        @Override
                                                        public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                                            switch (state) {
                                                                case MaterialTapTargetPrompt.STATE_FOCAL_PRESSED:
                                                                case MaterialTapTargetPrompt.STATE_DISMISSING:
                                                                    // Pressing the focal or dismissing both count as
                                                                    // seen for the list prompt.
                                                                    Once.markDone(ADD_GAMES_LIST);
                                                                    break;
                                                            }
                                                        }
                                                    })
                                                    .showFor(2000);
                                        }
                                        break;
                                }
                            }
                        });
                // The interpolator, icon and target are set after the chained builder calls but
                // before showFor, which is what displays the prompt.
                mttpb.setAnimationInterpolator(new FastOutSlowInInterpolator());
                mttpb.setIcon(R.drawable.ic_console_int);
                mttpb.setTarget(toolbar.getChildAt(2));
                mttpb.showFor(2000);
            }
        } else {
            // Toolbar prompt already done, so only the list prompt is shown, with a 4000 ms
            // duration instead of the 2000 ms used when chained.
            if (!Once.beenDone(Once.THIS_APP_VERSION, ADD_GAMES_LIST)) {
                // user summary list
                new MaterialTapTargetPrompt.Builder(ref)
                        .setTarget(R.id.summary_item)
                        .setAutoFinish(false)
                        .setAutoDismiss(false)
                        .setCaptureTouchEventOnFocal(false)
                        .setBackgroundColour(ContextCompat.getColor(ref, R.color.game_hint_now_dark))
                        .setPrimaryText(getString(R.string.games_summary_rationale_title))
                        .setSecondaryText(getString(R.string.games_summary_rationale))
                        .setPromptBackground(new FullscreenPromptBackground())
                        .setPromptFocal(new RectanglePromptFocal())
                        .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                            @Override
                            public void onPromptStateChanged(MaterialTapTargetPrompt prompt, int state) {
                                switch (state) {
                                    case MaterialTapTargetPrompt.STATE_FOCAL_PRESSED:
                                    case MaterialTapTargetPrompt.STATE_DISMISSING:
                                        Once.markDone(ADD_GAMES_LIST);
                                        break;
                                }
                            }
                        })
                        .showFor(4000);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // add opens the console picker, home closes this screen, and any other item falls through
        // to the superclass.
        switch (id) {
            case R.id.add:
                startActivity(new Intent(this, WelcomeConsolesActivity.class));
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu with the add action is inflated only when the viewed USER_ID equals the current
        // user's id. Returning true still shows the bar's menu, empty for other users.
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            getMenuInflater().inflate(R.menu.user_summary, menu);
        }
        return true;
    }

    @Override
    public void onPause() {
        // Stops the refresh spinner when leaving the screen. A request still in flight will set it
        // false again in its callback, which has no visible effect.
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        super.onPause();
    }

    public static UserSummaryFragment newInstance(User user) {
        Bundle arguments = new Bundle();
        arguments.putString(AppPreference.USER_ID, user.getId());
        arguments.putString(AppPreference.NICK, user.getNickname());
        arguments.putString(AppPreference.TOPSTER, user.getTop_image());
        return new UserSummaryFragment();
    }

    /**
     * Offline, shows the empty layout and stops the spinner without a request. Otherwise it turns
     * the spinner on and queues the summary call through the app's request manager, passing the
     * id, language and current token.
     */
    private void getUserSummary(final String id) {
        if (!Util.hasInternet(this)) {
            showMasterEmptyLayout(R.string.internet_error, 0, R.drawable.ic_cloud_off, null);
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            return;
        }
        if (swipeContainer != null) {
            // Turned on here as well as by the swipe gesture, so loads from onCreate, events and
            // retries also show progress.
            swipeContainer.setRefreshing(true);
        }
        GoGameApp.getInstance().getRequestManager().addRequest(service.summary(
                id,
                GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                new Callback<GoGameResponse<ConsoleSummary[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<ConsoleSummary[]> consoleSummaryResponse) {
                        if (swipeContainer != null) {
                            swipeContainer.setRefreshing(false);
                        }
                        // A null result leaves the current list as it was; only the spinner is
                        // stopped.
                        if (consoleSummaryResponse.getResult() != null) {
                            // Copies the array into a new ArrayList for setupList. Example: a
                            // result of 3 summaries rebuilds the list with 3 rows.
                            setupList(new ArrayList<>(Arrays.asList(consoleSummaryResponse.getResult())));
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        if (swipeContainer != null) {
                            swipeContainer.setRefreshing(false);
                        }
                        // Only 401 and status 0 get special handling; any other error just stops
                        // the spinner.
                        if (error.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken gogametoken) {
                                    // Stores the new token globally before retrying, so the
                                    // retry's GoGameApp.getToken() sends it.
                                    GoGameApp.setToken(gogametoken.getResult());
                                    getUserSummary(id);
                                }

                                @Override
                                public void onError(WaspError error) {
                                    // Renewal failed, so the session is ended through the app's
                                    // logout.
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        } else if (error.getResponse().getStatusCode() == 0) {
                            // Status 0 is reported through the app-wide internet error path
                            // instead of this screen's empty layout.
                            GoGameApp.sendInternetError();
                        }
                    }
                }
        ));
    }

    /**
     * Each call builds a new adapter and layout manager and installs both, replacing the previous
     * list. The USER_ID extra is passed on to the adapter.
     */
    private void setupList(ArrayList<ConsoleSummary> summaries) {
        this.summaries = summaries;
        adapter = new UserGamesToSummaryAdapter(summaries, this, getIntent().getStringExtra(AppPreference.USER_ID));
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        if (console_summary != null) {
            console_summary.setHasFixedSize(true);
            console_summary.setLayoutManager(mLayoutManager);
            console_summary.setAdapter(adapter);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the single registration in onStart, guarded by registered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A posted Console event schedules a reload 330 ms later and sets update. EventBus's default
     * mode delivers on the posting thread, and new Handler() uses that thread's looper.
     */
    @Subscribe
    public void onReceive(Console event) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserSummary(getIntent().getStringExtra(AppPreference.USER_ID));
            }
        }, 330);
        update = true;
    }

    @Override
    public void onResume() {
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 600);
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // onStart runs again after each stop, but the flag is never reset, so registration happens
        // once and is only undone in onDestroy.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
