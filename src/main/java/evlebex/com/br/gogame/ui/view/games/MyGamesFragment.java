/*
 * An activity that lists the games one user owns on one platform and lets the list owner add,
 * search and remove them; the platform id, user id, title and running game total all come from the
 * launching intent's extras. onCreate builds two Wasp services, wires the adapter and load-more
 * listener, then getAwesomeGames fetches pages by offset and setupList merges each page into the
 * games list shared with the adapter. The owner gets a search and add menu, where picked games are
 * merged and sent with updateProfile, and long-press multi-selection whose removals go through
 * removePosition. Each request that fails with 401 renews the token and repeats the call, logging
 * out if renewal fails.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;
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
 * Registers itself as the RecyclerView's item touch listener so raw touches reach the gesture
 * detector, and as the click listener that toggles selection while the action mode is open.
 */
public class MyGamesFragment extends GoGameBaseActivity implements RecyclerView.OnItemTouchListener,
        View.OnClickListener {

    /**
     * Request code passed to startActivityForResult when opening the game picker.
     */
    public static final int ADD_GAMES = 9876;
    @BindView(R.id.progress_1)
    SwipeRefreshLayout progress;
    @BindView(R.id.main_container)
    ConstraintLayout mainContainer;
    @BindView(R.id.games_gamelist)
    RecyclerView gamelist;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * The same list instance is handed to the adapter in setupAdapter, so every add, remove or
     * clear here must be followed by the matching adapter notify call to keep the rows in step.
     */
    private ArrayList<Object> games;
    private LinearLayoutManager mLayoutManager;
    private GamesLoadMoreAdapter<Object> adapter;
    private ActionMode actionMode;
    /**
     * Set just before a list request is queued and cleared in setupList or the request's onError;
     * it also blocks long-press selection while a page is loading.
     */
    private boolean mIsLoading;
    private GestureDetectorCompat gestureDetector;
    private GoGameAPI.GeneralOperation generalService;
    /**
     * Static, so it is shared by every instance of this screen; onDestroy resets it to false.
     */
    public static boolean fromOnboarding = false;

    /**
     * Mirrors the adapter's selected-item count after each toggle; the delete action subtracts it
     * from the stored total.
     */
    private int selected;

    public MyGamesFragment() {
    }

    public static MyGamesFragment newInstance() {
        return new MyGamesFragment();
    }

    /**
     * Menu item views looked up after the toolbar menu has been laid out.
     */
    private View add_games, search_games;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_list);
        // Binding has to follow setContentView so the annotated views exist in the inflated
        // layout.
        ButterKnife.bind(this);
        // Query parameters reused across searchGames calls; a search at offset 0 clears them
        // first.
        map = new HashMap();
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The toolbar title is the platform name passed in by the caller.
            getSupportActionBar().setTitle(getIntent().getStringExtra(AppPreference.SELECTED_CONSOLE));
            getSupportActionBar().setBackgroundDrawable(ContextCompat.getDrawable
                    (this, R.drawable.toolbar_solid_summary));
        }

        initServices();

        // generalService is used only for searchMyGames; the list, add and remove calls go through
        // the GameOperations service held in the service field.
        generalService = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.backend.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build().create(GoGameAPI.GeneralOperation.class);

        setupServiceCaller();

        if (progress != null) {
            progress.setColorSchemeColors(ContextCompat.getColor(this, R.color.primary),
                    ContextCompat.getColor(this, R.color.primary_dark),
                    ContextCompat.getColor(this, R.color.accent));
            // The spinner is turned on at once because the first page request starts at the end of
            // onCreate.
            progress.setRefreshing(true);
            progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh drops every row and reloads from offset 0, so the
                    // de-duplication in setupList starts from an empty list.
                    games.clear();
                    adapter.notifyDataSetChanged();
                    getAwesomeGames(0);
                }
            });
        }

        if (games == null) {
            games = new ArrayList<>();
        }


        // The adapter must exist before setupLoadMore attaches its listener and before the first
        // page arrives in setupList.
        setupAdapter();
        setupLoadMore();
        getAwesomeGames(0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is inflated only when the listed user is the signed-in user, so other users'
        // lists get no search or add actions.
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            getMenuInflater().inflate(R.menu.user_game_list, menu);
            // A query searches the owner's games of this platform; closing the search lists them all again.
            joinSearchItem(menu.findItem(R.id.action_search), query -> searchGames(query, 0), () -> {
                games.clear();
                adapter.notifyDataSetChanged();
                getAwesomeGames(0);
            });

            // Posting defers the lookups until after the inflated menu items have views in the
            // toolbar; looked up immediately they would not be found yet.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    add_games = findViewById(R.id.add_games);
                    search_games = findViewById(R.id.action_search);
                }
            });
        }

        return true;
    }

    private Map map;

    /**
     * Runs a search for query at offset oft; each successful response clears the current rows and
     * shows only the returned games, so results replace the owner's list instead of extending it.
     */
    private void searchGames(final String query, final int oft) {
        if (oft == 0) {
            if (adapter != null) {
                map.clear();
                adapter.addProgressBar();
                adapter.notifyDataSetChanged();
            }
        }

        progress.setRefreshing(true);
        // The query goes into the request map under the key "games".
        map.put("games", query);
        GoGameApp.getInstance().getRequestManager().addRequest(generalService.searchMyGames(oft, getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
                GoGameApp.getLanguage(), map, GoGameApp.getToken(), new Callback<GoGameResponse<Game[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<Game[]> gameGameResponse) {
                    if (games != null)
                        games.clear();

                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    setupList(gameGameResponse.getResult() != null ? gameGameResponse.getResult() : new Game[0], false);
                }

                @Override
                public void onError(WaspError waspError) {
                    // A 401 renews the token, stores it and repeats the same search with the same
                    // query and offset; a failed renewal logs the user out.
                    if (waspError.getResponse().getStatusCode() == 401) {
                        GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                            @Override
                            public void onSuccess(Response response, GoGameToken gameToken) {
                                GoGameApp.setToken(gameToken.getResult());
                                searchGames(query, oft);
                            }

                            @Override
                            public void onError(WaspError waspError) {
                                GoGameApp.getInstance().logout(true);
                            }
                        });
                    }
                }
            }));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add action reports an analytics event before opening the picker; the home arrow
        // closes the screen.
        if (item.getItemId() == R.id.add_games) {
            GoGameApp.getInstance().reportGameStartPlaying();
            addGames();
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Every item, handled or not, is also passed on to the base implementation.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the game picker for this platform, passing the platform id and name, the "listage"
     * flag and the current total parsed from the TOTAL extra; a missing TOTAL counts as "0", and
     * "12" becomes 12.
     */
    private void addGames() {
        Intent intent = new Intent(this, GameSearchForSelectionActivity.class);
        intent.putExtra(AppPreference.REF_CONSOLE_ID, getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
        intent.putExtra(AppPreference.SELECTED_CONSOLE, getIntent().getStringExtra(AppPreference.SELECTED_CONSOLE));
        intent.putExtra("listage", true);
        intent.putExtra("current_count", Integer.parseInt(getIntent().getStringExtra(AppPreference.TOTAL) != null ?
                getIntent().getStringExtra(AppPreference.TOTAL) : "0"));
        startActivityForResult(intent, ADD_GAMES);
    }

    /**
     * Creates a fresh games list and hands it to the adapter, which keeps working on that
     * instance; selection mode is switched on only when the intent carries a "selection" extra,
     * with this activity as the click listener.
     */
    private void setupAdapter() {
        GoGameCustomItemDecoration decoration = new GoGameCustomItemDecoration(this, 80f);
        mLayoutManager = new LinearLayoutManager(this);
        games = new ArrayList<>();
        gamelist.setHasFixedSize(true);
        gamelist.setLayoutManager(mLayoutManager);
        adapter = new GamesLoadMoreAdapter<>(gamelist, getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), games, this);
        if (getIntent().hasExtra("selection")) {
            adapter.setSelectionMode(true, this);
        }
        gamelist.setAdapter(adapter);

        gamelist.addItemDecoration(decoration);
    }

    /**
     * Requests the next page when the adapter signals the end of the list, but only once at least
     * 10 rows are shown.
     */
    private void setupLoadMore() {
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                // Recomputed on every load-more call; it becomes the offset sent to the server.
                int offset;

                @Override
                public void onLoadMore() {
                    if (games.size() >= 10) {
                        try {
                            // A progress row is appended before the request; any exception while
                            // adding it is printed and ignored.
                            adapter.addProgressBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // If the adapter reports favorite sections, two rows are taken off the
                        // offset: with 22 rows the next page starts at 20, otherwise at 22.
                        if (adapter.hasAndRemoveFavoriteSections(false)) {
                            offset = games.size() - 2;
                        } else {
                            offset = games.size();
                        }
                        getAwesomeGames(offset);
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
        // Resets the shared static flag whenever this screen is destroyed.
        fromOnboarding=false;
    }

    /**
     * Loads one page of the user's games starting at offset, for the platform and user given in
     * the intent.
     */
    private void getAwesomeGames(int offset) {
        // Without a connection no request is made; the spinner stops and the empty layout is
        // shown.
        if (!Util.hasInternet(this)) {
            if (progress != null) {
                progress.setRefreshing(false);
            }

            showEmptyLayout();
            return;
        }

        // Only one list request at a time. setupList clears the flag on success, and an error
        // clears it too.
        if (mIsLoading)
            return;

        String ref = getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID);
        // A missing or empty platform id, or a missing user id, shows an error toast and finishes
        // the screen.
        if (ref == null || ref.length() == 0 || getIntent().getStringExtra(AppPreference.USER_ID) == null) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.error_try_again));
            finish();
        }

        // Set before queuing so overlapping refresh, load-more and retry calls are dropped until
        // this one completes.
        mIsLoading = true;
        GoGameApp.getInstance().getRequestManager().addRequest(service.ownedFriend(getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID),
                getIntent().getStringExtra(AppPreference.USER_ID), offset, GoGameApp.getLanguage(),
                GoGameApp.getToken(),
                new Callback<GoGameResponse<Game[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<Game[]> gameGameResponse) {
                        // A null result becomes an empty array so setupList still stops the
                        // spinner and can show the empty layout.
                        setupList(gameGameResponse.getResult() != null ? gameGameResponse.getResult() : new Game[0], false);
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        mIsLoading = false;
                        if (progress != null) {
                            progress.setRefreshing(false);
                        }
                        // A 401 renews the token and repeats the request at the same offset;
                        // status 0 is reported as a connectivity problem, and other codes only
                        // reset the loading state.
                        if (waspError.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken gameToken) {
                                    GoGameApp.setToken(gameToken.getResult());
                                    getAwesomeGames(offset);
                                }

                                @Override
                                public void onError(WaspError waspError) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        } else if (waspError.getResponse().getStatusCode() == 0) {
                            GoGameApp.sendInternetError();
                        }
                    }
                }));
    }

	@Override
	public void onStop() {
		// Leaving the screen closes any open selection mode, and its destroy callback clears the
		// selections.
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
     * Merges a batch of games into the shared list; the parameter shadows the field, so this.games
     * is the list the adapter shows. singleAdd is true only for games returned by the picker and
     * turns on the confirmation snackbar.
     */
    private void setupList(Game[] games, boolean singleAdd) {
        mIsLoading = false;
        int addedCount = 0;

        if (progress != null) {
            progress.setRefreshing(false);
        }

        // The list is made visible in case it was hidden.
        if (this.gamelist != null) {
            this.gamelist.setVisibility(View.VISIBLE);
        }

        for (Game game : games) {
            // Skips games already listed, so repeated pages or re-added games are not duplicated.
            // addedCount counts only the genuinely new games for the snackbar.
            if (!this.games.contains(game)) {
                addedCount++;
                this.games.add(game);
                adapter.notifyItemInserted(this.games.size() - 1);
            }
        }


        // Tells the adapter the load finished so it can trigger load-more again.
        adapter.setLoaded();

        // Favorites and touch handling are recomputed after every batch, since the rows may have
        // changed.
        setFavorites();
        setActionMode();

        if (this.games.size() > 0) {
            hideMasterEmptyLayout();
            // For picker results, exactly one new game shows the singular message; any other
            // count, including 0, is formatted into the plural message, e.g. 3 gives the "3"
            // variant.
            if (singleAdd) {
                try {
                    if (addedCount == 1) {
                        Snackbar.make(mainContainer, getString(R.string.games_added), Snackbar.LENGTH_SHORT).show();
                    } else {
                        Snackbar.make(mainContainer, getString(R.string.games_added_thing, String.valueOf(addedCount)),
                                Snackbar.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // An empty result shows the empty layout, whose button opens the picker.
            showEmptyLayout();
        }
    }

    private void setActionMode() {
        // Only the list owner gets long-press selection. The touch listener is registered once;
        // the detector is replaced on every setupList call.
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            // A new detector is built on each call; the remove-then-add pair keeps the listener
            // registered exactly once.
            gestureDetector = new GestureDetectorCompat(this, new RecyclerViewDemoOnGestureListener());
            if (gamelist != null) {
                gamelist.removeOnItemTouchListener(this);
                gamelist.addOnItemTouchListener(this);
            }
        }
    }

    /**
     * Shows the shared empty-state layout with a button that calls addGames.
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
     * Starts fav at 1 and adds the adapter's favorite count, counted in owner mode when the
     * signed-in user owns the list; e.g. 3 favorites passes 4 to hasFavorites. A non-positive
     * total instead removes the favorite sections.
     */
    private void setFavorites() {
        int fav = 1;

        if (adapter != null) {
            if (GoGameApp.getInstance().getCurrentUser().getId().equals(getIntent().getStringExtra(AppPreference.USER_ID))) {
                fav += adapter.countFavorites(true);
            } else {
                fav += adapter.countFavorites(false);
            }

            if (fav > 0) {
                adapter.hasFavorites(fav);
            } else {
                adapter.hasAndRemoveFavoriteSections(true);
            }
        }
    }

    private GoGameAPI.GameOperations service;
    private Gson gson;

    /**
     * Creates the Gson instance and the GameOperations service.
     */
    public void initServices() {
        gson = new Gson();
        setupServiceCaller();
    }

    /**
     * Builds the GameOperations client with full request logging; it serves the list, add and
     * remove calls.
     */
    private void setupServiceCaller() {
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.backend.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build().create(GoGameAPI.GameOperations.class);
    }


    /**
     * Feeds every touch to the gesture detector but returns false, so the RecyclerView keeps its
     * normal scrolling and clicks; the detector stays null unless setActionMode created it for the
     * owner.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(e);
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }


    /**
     * Maps the tapped row view to its adapter position and toggles it only while the selection
     * mode is open; otherwise taps do nothing here.
     */
    @Override
    public void onClick(View v) {
        int positionClicked = gamelist.getChildAdapterPosition(v);
        if (actionMode != null) {
            myToggleSelection(positionClicked);
        }
    }


    /**
     * Handles any result that carries a "games" list, without checking request or result codes; an
     * empty list only reports a no-game event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null && bundle.getParcelableArrayList("games") != null) {
                ArrayList<Game> gamesList = bundle.getParcelableArrayList("games");

                if (gamesList == null || gamesList.size() == 0) {
                    GoGameApp.getInstance().reportNextNoGame();
                    return;
                }
                GoGameApp.getInstance().reportNextWithGame();
                // The new total is the picker's current_count plus the games just added: a count
                // of 5 with 3 new games stores "8".
                getIntent().putExtra(AppPreference.TOTAL, String.valueOf(bundle.getInt("current_count") + gamesList.size()));

                // Shows the picked games at once with the snackbar, then sends them to the server.
                setupList(gamesList.toArray(new Game[gamesList.size()]), true);
                updateProfile(gamesList);
            }
        }
    }

    /**
     * Sends the added games to the server as a map keyed by platform id whose value is a JSON
     * array of game ids; with null games an empty map is sent. The service is built here if still
     * null, without logging.
     */
    private void updateProfile(List<Game> games) {
        if (service == null) {
            service = new Wasp.Builder(getApplicationContext())
                    .setEndpoint("https://api.backend.example/index.php")
                    .build().create(GoGameAPI.GameOperations.class);
        }

        final Map map = new HashMap();
        final Gson gson = new Gson();
        final List<String> list = new ArrayList<>();
        if (games != null) {
            for (Game game : games) {
                list.add(game.getId());
            }

            map.put(getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), gson.toJson(list));
        }

        GoGameApp.getInstance().getRequestManager().addRequest(service.manage(GoGameApp.getLanguage(),
                GoGameApp.getToken(), map, new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object o) {
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        waspError.printStackTrace();
                        if (waspError.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken gameToken) {
                                    GoGameApp.setToken(gameToken.getResult());

                                    // After renewal the same games are sent again.
                                    updateProfile(games);
                                }

                                @Override
                                public void onError(WaspError waspError) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        } else if (waspError.getResponse().getStatusCode() == 0) {
                            GoGameApp.sendInternetError();
                        }
                    }
                }));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Turns confirmed single taps into onClick calls on the row under the finger, and long presses
     * into the start of multi-selection.
     */
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (gamelist != null) {
                View view = gamelist.findChildViewUnder(e.getX(), e.getY());
                onClick(view);
            }

            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            // No selection can start while a page request is pending, so positions do not shift
            // under the selection.
            if (mIsLoading)
                return;

            View view = gamelist.findChildViewUnder(e.getX(), e.getY());
            // Only one selection mode may be open; later long presses are ignored until it is
            // destroyed.
            if (actionMode != null) {
                return;
            }
            // Start the contextual action bar for multi-selection
            actionMode = startSupportActionMode(new ActionMode.Callback() {

                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    if (adapter != null) {
                        // Normal row clicks are disabled while selecting so taps only toggle
                        // selection.
                        adapter.disableClicks();
                    }

                    // Stored here as well because the callback can run before
                    // startSupportActionMode returns its value.
                    actionMode = mode;
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.game_selection, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    if (adapter != null) {
                        adapter.disableClicks();
                    }

                    // Returning false tells the framework the menu was not changed.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    // Copies the selected positions so later adapter changes cannot alter the list
                    // being walked.
                    List<Integer> selectedItemPositions = new ArrayList<>(adapter.getSelectedItems());

                    if (selectedItemPositions.size() == 0) {
                        return false;
                    }
                    int reset = 0;
                    // Walks the selection from its last entry to its first; only the entry at
                    // index 0, handled last, passes last=true so its success schedules the range
                    // refresh.
                    for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
                        Game del = adapter.getGameAt(selectedItemPositions.get(i));
                        // A position with no game aborts the whole action and leaves the selection
                        // mode open.
                        if (del == null) {
                            return false;
                        }

                        // Entries with id "-11" or "-12" are never removed; reset counts them so
                        // they are added back to the total below.
                        if (del.getId().equals("-11") || del.getId().equals("-12")) {
                            reset++;
                            continue;
                        }

                        if (i == 0)
                            removePosition(selectedItemPositions.get(i), del, true, selectedItemPositions.size());
                        else
                            removePosition(selectedItemPositions.get(i), del, false, selectedItemPositions.size());
                    }

                    if (actionMode != null) {
                        actionMode.finish();
                        adapter.enableClicks();

                        // The stored total, or 0 when it is missing or empty.
                        int current_total = getIntent().getStringExtra(AppPreference.TOTAL) != null &&
                                getIntent().getStringExtra(AppPreference.TOTAL).length() > 0 ?
                                Integer.parseInt(getIntent().getStringExtra(AppPreference.TOTAL)) : 0;
                        // Removes the selected count and adds back skipped entries, floored at 0:
                        // a total of 15 with 4 selected, one of them skipped, gives 12.
                        int finalCount = (current_total - selected) + reset;
                        if (finalCount < 0) {
                            finalCount = 0;
                        }
                        getIntent().putExtra(AppPreference.TOTAL, String.valueOf(finalCount));

                        if (games.size() - (selectedItemPositions.size() - reset) < 10) { //Need to refresh list to catch up. Refresh from server.
                            // After a 550 ms delay the list is cleared and reloaded from offset 0.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    games.clear();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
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
                    // Clearing the reference lets the next long press start a new selection;
                    // clicks are restored and selections dropped.
                    actionMode = null;
                    if (adapter != null) {
                        adapter.enableClicks();
                        adapter.clearSelections();
                    }
                }
            });

            // The long-pressed row becomes the first selected item.
            int positionClicked = gamelist.getChildAdapterPosition(view);
            myToggleSelection(positionClicked);
            super.onLongPress(e);
        }
    }

    /**
     * Toggles one position, shows the new count in the action-mode title and stores it in
     * selected; actionMode must already be set, which both callers ensure.
     */
    private void myToggleSelection(int idx) {
        if (adapter != null) {
            adapter.toggleSelection(idx);
            String title = getString(R.string.selection_count, adapter.getSelectedItemCount());
            actionMode.setTitle(title);

            selected = adapter.getSelectedItemCount();
            System.out.println("selection  " + getString(R.string.selection_count, adapter.getSelectedItemCount()));
        }
    }

    /**
     * Sends one remove request for a single game; on success the row is found again with indexOf
     * instead of using position, because earlier removals in the same batch may have shifted it.
     */
    public void removePosition(final int position, Game del, final boolean last, final int size) {
        final Map map = new HashMap();

        if (del == null)
            return;

        map.put("console_id", getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
        map.put("game_id", del.getId());

        GoGameApp.getInstance().getRequestManager().addRequest(service.manageRemove(GoGameApp.getLanguage(),
                GoGameApp.getToken(), map, new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object o) {
                        if (last) {
                            // For the final removal the affected range is refreshed 2500 ms later.
                            gamelist.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.notifyItemRangeChanged(position, size);
                                }
                            }, 2500);
                        }

                        int index = games.indexOf(del);
                        if (index >= 0) {
                            games.remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                    }

                    @Override
                    public void onError(WaspError waspError) {
                        if (waspError.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken gameToken) {
                                    GoGameApp.setToken(gameToken.getResult());
                                    // The retry passes last=false, so a renewed request does not
                                    // schedule the delayed range refresh.
                                    removePosition(position, del, false, size);
                                }

                                @Override
                                public void onError(WaspError waspError) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        } else if (waspError.getResponse().getStatusCode() == 0) {
                            GoGameApp.sendInternetError();
                        }
                    }
                }));
    }
}
