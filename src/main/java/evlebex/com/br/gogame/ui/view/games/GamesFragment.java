/*
 * Runs as an activity that lists one user's games for one console, pages them in from a remote API
 * through Wasp, and, when the list belongs to the signed-in user, lets them add games through a
 * picker screen and remove them through a long-press action mode. onCreate builds the API clients,
 * the adapter and the load-more listener, then asks for offset 0; every page or search response
 * goes through setupList, which appends unseen games, updates favorite sections and hooks up touch
 * handling. The games list is the adapter's backing list and is shared by loading, searching and
 * removing. Intent extras carry the console id, user id and a running TOTAL count that is
 * rewritten after adds and removals. On every request a 401 renews the token and repeats the same
 * call, and a failed renewal logs the user out.
 */
package evlebex.com.br.gogame.ui.view.games;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.orhanobut.wasp.utils.LogLevel;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesLoadMoreAdapter;
import evlebex.com.br.gogame.ui.view.login.GameSearchForSelectionActivity;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the base activity rather than a fragment, and implements the item touch listener so its
 * gesture detector sees touches on the list; the click listener is handed to the adapter and is
 * also reached from single taps.
 */
public class GamesFragment extends GoGameBaseActivity implements
        RecyclerView.OnItemTouchListener, View.OnClickListener {

    /**
     * Request code passed to startActivityForResult; onActivityResult does not compare it and
     * handles any result whose extras hold a "games" list.
     */
    public static final int ADD_GAMES = 9876;

    @BindView(R.id.progress_1)
    SwipeRefreshLayout progress;
    @BindView(R.id.game_list)
    RecyclerView gamelist;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.main_container)
    ConstraintLayout mainContainer;
    /**
     * Static, so it is shared by every instance; onDestroy resets it to false.
     */
    public static boolean fromOnboarding;

    /**
     * Client for page loads, adds and removals; generalService is a separate client used only by
     * searchGames.
     */
    private GoGameAPI.GameOperations service;
    private GoGameAPI.GeneralOperation generalService;
    private View add_games;
    private View search_games;
    private Gson gson;
    /**
     * Holds Object rows because the backing list is typed that way; games is the same list
     * instance the adapter was built with, so changes to it must be followed by adapter
     * notifications.
     */
    private GamesLoadMoreAdapter<Object> adapter;
    private ArrayList<Object> games;
    /**
     * True while a page request from getAwesomeGames is in flight; it stops overlapping page loads
     * and blocks long-press selection until the page arrives.
     */
    private boolean mIsLoading;
    private LinearLayoutManager mLayoutManager;

    public GamesFragment() {
    }

    public static GamesFragment newInstance() {
        return new GamesFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would be null.
        setContentView(R.layout.game_list);
        ButterKnife.bind(this);

        // Reused by searchGames as the query parameter map.
        map = new HashMap<>();

        setSupportActionBar(toolbar);

        final String selectedConsole = getIntent().getStringExtra(AppPreference.SELECTED_CONSOLE);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(selectedConsole);
            // The summary drawable replaces the toolbar background only when the toolbar became
            // the action bar; otherwise only the title is set on the toolbar itself.
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.toolbar_solid_summary));
        } else {
            toolbar.setTitle(selectedConsole);
        }

        initServices();

        // Search goes through its own client, built with full logging, and is kept apart from
        // service.
        generalService = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://service-prod.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build()
                .create(GoGameAPI.GeneralOperation.class);


        setupServiceCaller();


        // The spinner is switched on at start and stays on until the first response, an error or
        // the no-internet check turns it off.
        if (progress != null) {
            progress.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary),
                    ContextCompat.getColor(this, R.color.primary_dark),
                    ContextCompat.getColor(this, R.color.accent));
            progress.setRefreshing(true);

            // A pull-to-refresh empties the list and notifies the adapter before reloading from
            // offset 0, so stale rows never mix with the new first page.
            progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    games.clear();
                    adapter.notifyDataSetChanged();
                    getAwesomeGames(0);
                }
            });
        }

        // setupAdapter then assigns a fresh list, and that list becomes the adapter's backing
        // list.
        if (games == null) {
            games = new ArrayList<>();
        }

        // Order matters: the adapter must exist before setupLoadMore registers on it and before
        // any response callback calls into it.
        setupAdapter();
        setupLoadMore();

        // Load initial data
        getAwesomeGames(0);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu (add and search) is inflated only when the USER_ID extra equals the signed-in
        // user's id; this check expects the extra to be present.
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            getMenuInflater().inflate(R.menu.user_game_list, menu);
            // A query searches the owner's games of this platform; closing the search lists them all again.
            joinSearchItem(menu.findItem(R.id.action_search), query -> searchGames(query, 0), () -> {
                games.clear();
                adapter.notifyDataSetChanged();
                getAwesomeGames(0);
            });
            // Posting defers the lookups until the menu's action views have been placed in the
            // toolbar, since they do not exist while onCreateOptionsMenu is running.
            final Handler h = new Handler();
            h.post(new Runnable() {
                @Override
                public void run() {
                    add_games = findViewById(R.id.add_games);
                    search_games = findViewById(R.id.action_search);
                }
            });
        }

        // Returning true shows the menu even when nothing was inflated for another user's list.
        return true;
    }

    /**
     * Searches the owner's games on this console by text; oft is the offset passed to the API. At
     * offset 0 the shared map is cleared and a progress row is shown, and each response replaces
     * the list rather than appending to it. Errors other than 401 only stop the spinner.
     */
    private void searchGames(final String query, final int oft) {

        if (oft == 0 && adapter != null) {
            map.clear();
            adapter.addProgressBar();
            adapter.notifyDataSetChanged();
        }

        progress.setRefreshing(true);

        // The query travels under the "games" key of the shared map.
        map.put("games", query);

        GoGameApp.getInstance().getRequestManager().
                addRequest(generalService.searchMyGames(oft,
                        getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
                        GoGameApp.getLanguage(),
                        map,
                        GoGameApp.getToken(),
                        new Callback<GoGameResponse<Game[]>>() {
                            @Override
                            public void onSuccess(Response response, GoGameResponse<Game[]> myResponse) {
                                if (games != null) {
                                    games.clear();
                                }
                                if (adapter != null) adapter.notifyDataSetChanged();

                                // A null result becomes an empty array, so setupList finds no rows
                                // and shows the empty layout.
                                setupList(myResponse.getResult() != null ? myResponse.getResult() : new Game[0], false);
                            }

                            @Override
                            public void onError(WaspError error) {
                                progress.setRefreshing(false);
                                if (error.getResponse().getStatusCode() == 401) {
                                    // The retry repeats the search with the same query and offset
                                    // once the new token is stored.
                                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                        @Override
                                        public void onSuccess(Response response, GoGameToken myResponse) {
                                            GoGameApp.setToken(myResponse.getResult());
                                            searchGames(query, oft);
                                        }

                                        @Override
                                        public void onError(WaspError error) {
                                            GoGameApp.getInstance().logout(true);
                                        }
                                    });
                                }
                            }
                        }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Adding first reports the start-playing event, then opens the picker; the home arrow
        // closes this screen.
        if (item.getItemId() == R.id.add_games) {
            GoGameApp.getInstance().reportGameStartPlaying();

            addGames();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }

        // super is still called for both handled items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the game picker for this console. The TOTAL extra is a string count that is parsed and
     * passed on as current_count, for example "7" gives 7, and a missing extra gives 0; the picker
     * sends current_count back and onActivityResult adds the number of picked games to it.
     */
    private void addGames() {

        Intent i = new Intent(this, GameSearchForSelectionActivity.class);
        i.putExtra(AppPreference.REF_CONSOLE_ID, getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
        i.putExtra(AppPreference.SELECTED_CONSOLE, getIntent().getStringExtra(AppPreference.SELECTED_CONSOLE));
        // The "listage" flag is sent as true to the picker.
        i.putExtra("listage", true);

        String extra = getIntent().getStringExtra(AppPreference.TOTAL);

        int jogos = Integer.parseInt(extra != null ? getIntent().getStringExtra(AppPreference.TOTAL) : "0");

        i.putExtra("current_count", jogos);
        startActivityForResult(i, ADD_GAMES);

    }

    private void setupAdapter() {

        // Spacing decoration with an 80f value, added once when the adapter is set up.
        RecyclerView.ItemDecoration itemDecoration = new GoGameCustomItemDecoration(this, 80f);

        mLayoutManager = new LinearLayoutManager(this);

        games = new ArrayList<>();

        gamelist.setHasFixedSize(true);
        gamelist.setLayoutManager(mLayoutManager);

        adapter = new GamesLoadMoreAdapter<>(gamelist, getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), games, this);

        // The mere presence of the "selection" extra, whatever its value, turns on the adapter's
        // selection mode.
        if (this.getIntent().hasExtra("selection")) {
            adapter.setSelectionMode(true, this);
        }
        gamelist.setAdapter(adapter);

        gamelist.addItemDecoration(itemDecoration);

    }

    /**
     * Loads the next page when the adapter asks for more. Nothing happens while the list holds
     * fewer than 10 rows. The offset is the current row count, reduced by 2 when
     * hasAndRemoveFavoriteSections(false) returns true; for example, 22 rows with sections present
     * give offset 20.
     */
    private void setupLoadMore() {
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void onLoadMore() {
                    if (games.size() >= 10) {
                        try {
                            // A failure while adding the progress row is printed and does not stop
                            // the page request.
                            adapter.addProgressBar();
                        } catch (Exception er) {
                            er.printStackTrace();
                        }
                        int size = games.size();

                        boolean contains = adapter.hasAndRemoveFavoriteSections(false);
                        if (contains) {
                            size = size - 2;
                        }
                        getAwesomeGames(size);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared static flag when this screen is destroyed.
        fromOnboarding = false;
    }


    /**
     * Fetches one page of the user's games for the console, starting at offset. With no connection
     * it stops the spinner and shows the empty layout without calling the API. A missing console
     * id or user id shows a toast and closes the screen. Non-empty pages go through setupList, and
     * an empty page only marks the load done, showing the empty layout if the whole list is empty.
     */
    private void getAwesomeGames(final int offset) {

        if (!Util.hasInternet(this)) {
            if (progress != null) {
                progress.setRefreshing(false);
            }
            showEmptyLayout();
            return;
        }

        // Only one page request runs at a time. The flag is set just before the request and is
        // cleared when its response or error arrives.
        if (mIsLoading) {
            return;
        }

        String console_id = getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID);
        if (console_id == null || console_id.length() == 0 || getIntent().getStringExtra(AppPreference.USER_ID) == null) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.error_try_again));
            finish();
            return;
        }

        // The flag is set only after every early return, so a rejected call never leaves it stuck
        // on.
        mIsLoading = true;
        GoGameApp.getInstance().getRequestManager().addRequest(
                service.ownedFriend(getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
                        getIntent().getStringExtra(AppPreference.USER_ID),
                        offset,
                        GoGameApp.getLanguage(),
                        GoGameApp.getToken(),
                        new Callback<GoGameResponse<Game[]>>() {
                            @Override
                            public void onSuccess(Response response, GoGameResponse<Game[]> myResponse) {
                                // Cleared before handling the result, so a page that setupList
                                // handles can be followed by another load.
                                mIsLoading = false;
                                if (myResponse.getResult() != null && myResponse.getResult().length > 0) {
                                    setupList(myResponse.getResult(), false);
                                } else {
                                    if (progress != null) {
                                        progress.setRefreshing(false);
                                    }
                                    adapter.setLoaded();
                                    if (games.isEmpty()) {
                                        showEmptyLayout();
                                    }
                                }
                            }

                            @Override
                            public void onError(WaspError error) {

                                mIsLoading = false;
                                // On a 401 the spinner stays on while the token is renewed and the
                                // same offset is requested again.
                                if (error.getResponse().getStatusCode() != 401 && progress != null) {
                                    progress.setRefreshing(false);
                                }
                                if (error.getResponse().getStatusCode() == 401) {

                                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                        @Override
                                        public void onSuccess(Response response, GoGameToken myResponse) {
                                            GoGameApp.setToken(myResponse.getResult());
                                            getAwesomeGames(offset);

                                        }

                                        @Override
                                        public void onError(WaspError error) {
                                            GoGameApp.getInstance().logout(true);
                                        }
                                    });

                                } else if (error.getResponse().getStatusCode() == 0) {
                                    GoGameApp.sendInternetError();
                                }

                            }
                        }));
    }


    @Override
    public void onStop() {
        // Finishing the action mode clears the selection and re-enables clicks through
        // onDestroyActionMode before the activity stops.
        if (actionMode != null) {
            actionMode.finish();
        }
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Appends the given games to the list and refreshes everything that depends on it. A game is
     * added only if the list does not already contain an equal one, and each insertion is notified
     * at the end of the list; count holds how many were new. When showSnack is true a snackbar
     * reports the count: 1 uses the singular string, any other number, for example 3, fills the
     * formatted string with "3".
     */
    private void setupList(final Game[] result, final boolean showSnack) {

        int count = 0;
        // Cleared here as well, so both the page path and the search path leave loading off.
        mIsLoading = false;

        if (progress != null) {
            progress.setRefreshing(false);
        }

        if (gamelist != null) {
            gamelist.setVisibility(View.VISIBLE);
        }

        for (Game game : result) {
            if (!games.contains(game)) {
                count++;
                games.add(game);
                adapter.notifyItemInserted(games.size() - 1);
            }
        }
        // Load-more state is reset after every batch, even when no game was new.
        adapter.setLoaded();
        setFavorites();

        // Called for every batch, so touch handling is attached after the first non-empty
        // response.
        setActionMode();
        if (games.size() > 0) {
            hideMasterEmptyLayout();

            if (showSnack) {


                try {
                    if (count == 1) {
                        Snackbar.make(mainContainer,
                                getString(R.string.games_added),
                                Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(mainContainer,
                                getString(R.string.games_added_thing, String.valueOf(count)),
                                Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showEmptyLayout();
        }


    }

    private GestureDetectorCompat gestureDetector;

    /**
     * For the list owner, builds a new gesture detector and registers this activity as item touch
     * listener. Removing before adding keeps a single registration even though setupList calls
     * this for every batch.
     */
    private void setActionMode() {
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            gestureDetector = new GestureDetectorCompat(this, new RecyclerViewDemoOnGestureListener());

            if (gamelist != null) {
                gamelist.removeOnItemTouchListener(this);
                gamelist.addOnItemTouchListener(this);
            }

        }

    }

    /**
     * The empty layout's button opens the same picker as the add menu item.
     */
    private void showEmptyLayout() {

        showMasterEmptyLayout(R.string.games_empty,
                R.string.games_button_empty,
                R.drawable.games_svg, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addGames();
                    }
                });
    }

    /**
     * Counts favorites, with the argument chosen by isUserCurrent, and adds one before the check;
     * a count of 0 therefore becomes 1 and still goes to hasFavorites.
     */
    private void setFavorites() {
        if (adapter != null) {

            int fav = isUserCurrent() ?
                    adapter.countFavorites(true) :
                    adapter.countFavorites(false);

            fav = fav + 1;

            if (fav > 0) {
                adapter.hasFavorites(fav);
            } else {
                adapter.hasAndRemoveFavoriteSections(true);
            }
        }
    }

    /**
     * Null-safe owner check: false when the USER_ID extra is null or empty, when no user is signed
     * in, or when that user's id is null or empty; otherwise it compares the two ids.
     */
    private boolean isUserCurrent() {
        if (getIntent().getStringExtra(AppPreference.USER_ID) == null) {
            return false;
        } else if (getIntent().getStringExtra(AppPreference.USER_ID).equals("")) {
            return false;
        } else if (GoGameApp.getInstance().getCurrentUser() == null) {
            return false;
        } else if (GoGameApp.getInstance().getCurrentUser().getId() == null) {
            return false;
        } else if (GoGameApp.getInstance().getCurrentUser().getId().equals("")) {
            return false;
        }

        return GoGameApp.getInstance().getCurrentUser().getId().equals(getIntent().getStringExtra(AppPreference.USER_ID));
    }

    /**
     * The detector only observes the events; returning false lets the list scroll and its rows
     * still receive touches.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Let the gesture detector see touches on the list
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(e);
        // Return false to continue the event
        return false;
    }

    /**
     * Maps the tapped view to its adapter position and toggles that row's selection only while the
     * action mode is active; outside it the tap does nothing here.
     */
    @Override
    public void onClick(View view) {
        int idx = gamelist.getChildAdapterPosition(view);

        if (actionMode != null) {
            myToggleSelection(idx);
            return;
        }
    }


    /**
     * Selected-row count from the last toggle; the removal action subtracts it from TOTAL.
     */
    private int selected;

    /**
     * Handles the picker's result whenever the returned extras hold a "games" list. An empty list
     * reports the no-game event; a non-empty one reports the with-game event, sets TOTAL to the
     * picker's current_count plus the number picked (7 plus 3 gives "10"), appends the games with
     * a snackbar and sends their ids to the server.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handle data being supplied the bundle if necessary
        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                // This local list shadows the games field, so the adapter's list is untouched
                // until setupList.
                ArrayList<Game> games = bundle.getParcelableArrayList("games");

                if (games == null) {
                    return;
                }

                games = bundle.getParcelableArrayList("games");

                if (games == null || games.size() == 0) {
                    GoGameApp.getInstance().reportNextNoGame();
                } else {
                    GoGameApp.getInstance().reportNextWithGame();

                    getIntent().putExtra(AppPreference.TOTAL, String.valueOf(bundle.getInt("current_count") + games.size()));

                    setupList(games.toArray(new Game[games.size()]), true);
                    updateProfile(games);
                }
            }
        }
    }

    /**
     * Saves the picked games to the user's profile. The request map has one entry keyed by console
     * id whose value is a JSON array of the game ids, for example ["a","b"]. The client is created
     * here if service is null; success needs no handling, and a 401 renews the token and resends
     * the same list.
     */
    private void updateProfile(final List<Game> games) {
        if (service == null) {
            service = new Wasp.Builder(this.getApplicationContext())
                    .setEndpoint("https://service-prod.example/index.php")
                    .build()
                    .create(GoGameAPI.GameOperations.class);

        }

        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();

        List<String> favoritesIds = new ArrayList<>();
        if (games != null) {

            for (Game g : games) {
                favoritesIds.add(g.getId());
            }

            map.put(getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), gson.toJson(favoritesIds));
        }

        GoGameApp.getInstance().getRequestManager().addRequest(
                service.manage(GoGameApp.getLanguage(), GoGameApp.getToken(), map, new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object myResponse) {

                    }

                    @Override
                    public void onError(WaspError error) {

                        // Every error is printed before its status code is checked.
                        error.printStackTrace();


                        if (error.getResponse().getStatusCode() == 401) {

                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken myResponse) {
                                    GoGameApp.setToken(myResponse.getResult());
                                    updateProfile(games);
                                }

                                @Override
                                public void onError(WaspError error) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            });

                        } else if (error.getResponse().getStatusCode() == 0) {
                            GoGameApp.sendInternetError();
                        }

                    }
                }));
    }

    /**
     * Prepares the JSON helper and the game-operations client; onCreate calls this before any
     * request is made.
     */
    public void initServices() {
        gson = new Gson();
        setupServiceCaller();
    }

    /**
     * Builds the game-operations client with full logging and replaces any client already in
     * service.
     */
    private void setupServiceCaller() {
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://service-prod.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build().create(GoGameAPI.GameOperations.class);
    }


    /**
     * No-op: the detector consumes events in onInterceptTouchEvent.
     */
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Turns a long press into selection and a confirmed single tap into a click. A long press does
     * nothing while a page is loading or while an action mode is already open; otherwise it opens
     * the action mode and selects the row under the finger.
     */
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        public void onLongPress(MotionEvent e) {

            if (mIsLoading) {
                return;
            }

            View view = gamelist.findChildViewUnder(e.getX(), e.getY());

            if (actionMode != null) {
                return;
            }
            actionMode = startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // Row clicks stay disabled for as long as selection is active; finishing or
                    // destroying the mode turns them back on.
                    if (adapter != null)
                        adapter.disableClicks();

                    actionMode = mode;

                    // Inflate a menu resource providing context menu items
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.game_selection, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    if (adapter != null)
                        adapter.disableClicks();

                    // Returning false tells the framework the menu was not changed.
                    return false; // Return false if nothing is done
                }

                // Any item in the selection menu removes the selected games. Rows whose id is
                // "-11" or "-12" are not sent for removal and are counted in removed; every other
                // row is sent as its own request, and the row at index 0 of the selection is
                // flagged last so its success schedules one range refresh.
                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    int removed = 0;
                    List selectedItemPositions = new ArrayList(adapter.getSelectedItems());
                    if (selectedItemPositions.size() == 0) {
                        return false;
                    }

                    boolean last = false;
                    for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                        Game g = adapter.getGameAt((Integer) selectedItemPositions.get(i));
                        // A position with no game aborts the whole action and leaves the mode
                        // open.
                        if (g == null) return false;
                        if (!g.getId().equals("-11") && !g.getId().equals("-12")) {
                            if (i == 0) {
                                last = true;
                            }

                            removePosition((Integer) selectedItemPositions.get(i), g, last, selectedItemPositions.size());
                        } else {
                            removed += 1;
                        }
                    }

                    if (actionMode != null) {
                        actionMode.finish();
                        adapter.enableClicks();

                        String extra = getIntent().getStringExtra(AppPreference.TOTAL);
                        int jogos = (extra != null && extra.length() > 0) ? Integer.parseInt(getIntent().getStringExtra(AppPreference.TOTAL)) : 0;

                        // TOTAL becomes the old total minus the selected count plus the skipped
                        // rows, floored at 0; for example, 12 with 3 selected, one of them a
                        // skipped row, gives 12 - 3 + 1 = 10.
                        jogos = jogos - selected + removed;
                        if (jogos < 0) {
                            jogos = 0;
                        }
                        getIntent().putExtra(AppPreference.TOTAL, String.valueOf(jogos));
                        // Load-more ignores lists under 10 rows, so when fewer would remain the
                        // list is cleared and reloaded from offset 0 after 550 ms.
                        if (games.size() - (selectedItemPositions.size() - removed) < 10) {
                            Handler h = new Handler();
                            h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    games.clear();
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                    getAwesomeGames(0);
                                }
                            }, 550);
                        }

                        return true;

                    }
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    actionMode = null;

                    if (adapter != null) {
                        adapter.enableClicks();
                        adapter.clearSelections();
                    }
                }
            });

            // The row is toggled only after the mode has started, because myToggleSelection writes
            // the count into actionMode's title.
            int idx = gamelist.getChildAdapterPosition(view);
            myToggleSelection(idx);

            // Runs the base long-press handling after the selection is set.
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (gamelist != null) {
                View view = gamelist.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space passes a null view on to onClick.
                GamesFragment.this.onClick(view);
            }
            return super.onSingleTapConfirmed(e);
        }


    }

    /**
     * Non-null only while the selection mode is open; onClick, the long-press handler and onStop
     * all check it.
     */
    private ActionMode actionMode;

    /**
     * Toggles a row, shows the new selected count as the mode title and stores it in selected; it
     * expects actionMode to be open.
     */
    private void myToggleSelection(int idx) {
        if (adapter != null) {
            adapter.toggleSelection(idx);
            String title = getString(
                    R.string.selection_count,
                    adapter.getSelectedItemCount());
            actionMode.setTitle(title);
            selected = adapter.getSelectedItemCount();

            System.out.println("selection  " + getString(
                    R.string.selection_count,
                    adapter.getSelectedItemCount()));


        }

    }

    /**
     * Raw map used only by searchGames; removePosition and updateProfile build their own local
     * maps.
     */
    private Map map;

    /**
     * Asks the server to remove one game from this console, sending console_id and game_id. On
     * success the game is looked up again by equality in the adapter's list, since earlier
     * removals shift positions, and removed with a notification. When last is true, size rows from
     * position are refreshed 2500 ms later. A 401 renews the token and retries with last set to
     * false, so the retry schedules no refresh.
     */
    public void removePosition(final int position, final Game del, final boolean last, final int size) {

        Map<String, String> map = new HashMap<>();
        if (del == null) {
            return;
        }

        map.put("console_id", getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
        map.put("game_id", del.getId());

        GoGameApp.getInstance().getRequestManager().
                addRequest(service.manageRemove(GoGameApp.getLanguage(),
                        GoGameApp.getToken(),
                        map,
                        new Callback<Object>() {
                            @Override
                            public void onSuccess(Response response, Object myResponse) {

                                if (last) {

                                    gamelist.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Refresh the remaining rows once the removals have settled
                                            adapter.notifyItemRangeChanged(position, size);

                                        }
                                    }, 2500);

                                }
                                int index = adapter.getGames().indexOf(del);
                                if (index >= 0) {
                                    adapter.getGames().remove(index);
                                    adapter.notifyItemRemoved(index);
                                }

                            }

                            @Override
                            public void onError(WaspError error) {
                                if (error.getResponse().getStatusCode() == 401) {
                                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                        @Override
                                        public void onSuccess(Response response, GoGameToken myResponse) {
                                            GoGameApp.setToken(myResponse.getResult());
                                            removePosition(position, del, false, size);


                                        }

                                        @Override
                                        public void onError(WaspError error) {
                                            GoGameApp.getInstance().logout(true);
                                        }
                                    });

                                } else if (error.getResponse().getStatusCode() == 0) {
                                    GoGameApp.sendInternetError();
                                }
                            }
                        }));
    }
}
