/*
 * Shows a user's wish list of games loaded from the backend, with pull to refresh. When the listed
 * user is the signed-in user, a long press starts multi-selection so games can be removed.
 * getInWishGames is the single loading path: it is guarded by mIsLoading, clears the list when the
 * offset is 0, and sends the request through the app's request manager; setupList then appends the
 * results and releases the guard. A 401 renews the token and retries. Selection state lives in
 * actionMode, which taps and long presses drive through a gesture detector.
 */
package evlebex.com.br.gogame.ui.view.wishlist;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.collection.ArraySet;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings(value = { "unchecked" })
public class WishListActivity extends AppCompatActivity implements RecyclerView.OnItemTouchListener, View.OnClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress_1)
    SwipeRefreshLayout progress_1;
    // The same list instance is handed to GamesAdapter; the activity changes it in place and then
    // notifies the adapter, so assigning a new list here would leave the adapter showing the old
    // one.
    private ArrayList gamesList;
    private GamesAdapter adapter;
    private GoGameAPI.GameOperations service;
    public static int ADD_GAMES = 9876;
    private LinearLayoutManager mLayoutManager;
    // True while a wish-list request is outstanding; it is cleared when there is no connection, in
    // setupList, and at the start of onError.
    private boolean mIsLoading;
    private RecyclerView.OnScrollListener mRecyclerViewOnScrollListener;

    private GestureDetectorCompat gestureDetector;
    // Non-null only while selection mode is open; taps toggle a row's selection only then.
    private ActionMode actionMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_list);
        ButterKnife.bind(this);
        GoGameApp.getInstance().reportWishListView();
        mIsLoading = false;
        initServices();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.wish_list_title));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.blue_wish)));
        }

        gamesList = new ArrayList();
        mLayoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        adapter = new GamesAdapter(gamesList, this, this, null, true);
        recyclerView.addItemDecoration(new GoGameCustomItemDecoration(getApplicationContext(), 70));

        if (recyclerView != null) {
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setAdapter(adapter);
        }

        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisiblePosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                int total = gamesList.size();
            }
        };

        // The USER_ID extra names whose list is shown, and long-press selection is enabled only
        // when it equals the signed-in user's id. A missing extra or no current user makes this
        // line throw, and the catch leaves the list without selection.
        try {
            if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
                setActionMode();
            }
        } catch (Exception e) {

        }

        // Pull to refresh reloads from offset 0, which clears the list before the request.
        progress_1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getInWishGames(0);
            }
        });

        progress_1.setColorSchemeColors(ContextCompat.getColor(this, R.color.blue_wish), ContextCompat.getColor(this, R.color.blue_wish_dark), ContextCompat.getColor(this, R.color.blue_wish_ligth));

        getInWishGames(0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // onResume also runs right after onCreate; if the request started there is still pending,
        // mIsLoading makes this call return at once.
        getInWishGames(0);
        super.onResume();
    }

    // Only stops the refresh spinner, and only when the view is bound.
    private void showEmptyLayout(String s, boolean error) {
        if (progress_1 != null) {
            progress_1.setRefreshing(false);
        }
    }

    // Requests one page of up to 100 games starting at offset, for the user in the USER_ID extra,
    // sending the current language and token. A second call made while one is pending returns
    // without doing anything.
    private void getInWishGames(int offset) {
        if (mIsLoading) return;
        mIsLoading = true;
        // The scroll listener is detached for the length of the load and reattached in setupList,
        // so it gets no callbacks while the list is being replaced.
        recyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
        if (!Util.hasInternet(this)) {
            showEmptyLayout(getString(R.string.internet_error), true);
            mIsLoading = false;
            return;
        }
        // Offset 0 means a fresh load, so earlier rows are dropped before the request goes out;
        // any other offset appends to them.
        if (offset == 0) {
            gamesList.clear();
            adapter.notifyDataSetChanged();
        }
        GoGameApp.getInstance().getRequestManager().addRequest(service.newWishList(offset, 100,  getIntent().getStringExtra(AppPreference.USER_ID), GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<Game[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<Game[]> gameResponse) {
                if (gameResponse.getResult() != null) {
                    setupList(gameResponse.getResult());
                } else {
                    setupList(new Game[0]);
                }
            }

            @Override
            public void onError(WaspError error) {
                // let the retry after a token renewal (or a later refresh) run again
                mIsLoading = false;
                if (error.getResponse().getStatusCode() != 401) {
                    showEmptyLayout(getString(R.string.internet_error), true);
                    recyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
                }
                // On a 401 the token is renewed once, stored, and the same offset is requested
                // again; this retry can run because mIsLoading was already cleared above. If the
                // renewal itself fails, the user is logged out.
                if (error.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken gogameToken) {
                            GoGameApp.setToken(gogameToken.getResult());
                            getInWishGames(offset);
                        }

                        @Override
                        public void onError(WaspError error) {
                            GoGameApp.getInstance().logout(true);
                        }
                    });
                } else if (error.getResponse().getStatusCode() == 0) {
                    // Status 0 means no HTTP response arrived, so it is reported as a connection
                    // error.
                    GoGameApp.sendInternetError();
                }
            }
        }));
    }

    @Override
    public void onStop() {
        // Leaving the screen closes selection mode, and onDestroyActionMode then clears the
        // selections and turns row clicks back on.
        if (actionMode != null) {
            actionMode.finish();
        }

        super.onStop();
    }

    private void setupList(Game[] gamesGet) {
        if (progress_1 != null) {
            progress_1.setRefreshing(false);
        }

        // Nothing is shown yet and the page is empty, so the empty state applies.
        if (gamesList.size() == 0 && gamesGet.length == 0) {
            showEmptyLayout(getString(R.string.wish_empty), false);
        }
        // Passing the page through an ArraySet drops repeated entries within the page, as judged
        // by Game's equals and hashCode, and the rows come out in the set's iteration order rather
        // than the response order. Games already in gamesList are not compared.
        gamesList.addAll(new ArraySet(Arrays.asList(gamesGet)));
        adapter.notifyDataSetChanged();
        recyclerView.addOnScrollListener(mRecyclerViewOnScrollListener);
        mIsLoading = false;
    }

    // Registers this activity as the item touch listener together with the detector.
    // onInterceptTouchEvent uses gestureDetector without a null check, so the two must always be
    // set up together.
    private void setActionMode() {
        if (getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {
            gestureDetector = new GestureDetectorCompat(GoGameApp.getInstance().getmContext(), new RecyclerViewDemoOnGestureListener());
            if (recyclerView != null) {
                recyclerView.addOnItemTouchListener(this);
            }
        }
    }

    public void initServices() {
        // A new client and service are built for each activity instance; this must run before
        // getInWishGames, which is why onCreate calls it early.
        Wasp wasp = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint("https://backend.example/index.php").build();
        service = wasp.create(GoGameAPI.GameOperations.class);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Every touch goes to the detector, but false is returned, so the RecyclerView still
        // scrolls and its rows still receive their own touches.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public void onClick(View view) {
        int adpterPosition = recyclerView.getChildAdapterPosition(view);
        // Outside selection mode a tap does nothing here.
        if (actionMode != null) {
            myToggleSelection(adpterPosition);
        }
    }

    // Removes the row from the adapter at once, then asks the backend to delete the game,
    // identified by its console id and game id. The error handling follows the same 401 and
    // status-0 rules as getInWishGames.
    public void removePosition(int position) {
        Map<String, String> data = new HashMap<>();
        Game game = adapter.getGameAt(position);
        // A null game ends the call before any row is removed or any request is sent.
        if (game == null) return;
        adapter.remove(position);
        data.put(AppPreference.console_id, game.getConsole().getId());
        data.put(AppPreference.game_id, game.getId());
        GoGameApp.getInstance().getRequestManager().addRequest(service.wishRem(data, GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback() {
            @Override
            public void onSuccess(Response response, Object o) {
                System.out.println(response.getUrl());
            }

            @Override
            public void onError(WaspError error) {
                final Callback retry = this;
                if (error.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken gogameToken) {
                            GoGameApp.setToken(gogameToken.getResult());
                            GoGameApp.getInstance().getRequestManager().addRequest(service.wishRem(data, GoGameApp.getLanguage(), GoGameApp.getToken(), retry));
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
    public void onPause() {
        super.onPause();
    }

    private void myToggleSelection(int position) {
        if (adapter != null) {
            adapter.toggleSelection(position);
            // The action mode title shows the new number of selected items through the
            // selection_count format string.
            String content = getString(R.string.selection_count, adapter.getSelectedItemCount());
            actionMode.setTitle(content);
        }
    }

    // Turns raw row touches into taps and long presses. Taps are delivered through
    // onSingleTapConfirmed, which fires only after the double-tap timeout has passed.
    private class RecyclerViewDemoOnGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (recyclerView != null) {
                View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
                onClick(view);
            }
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
            // A long press while selection mode is already open is ignored, so only the press that
            // opened the mode selects its row this way.
            if (actionMode != null) {
                return;
            }

            actionMode = WishListActivity.this.getSupportActionBar().startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    // The callback sets actionMode itself before startActionMode returns, so the
                    // field is already non-null when the first toggle below runs.
                    actionMode = mode;
                    mode.getMenuInflater().inflate(R.menu.game_selection, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Row clicks are turned off while selecting; returning false reports that the
                    // menu was not changed.
                    if (adapter != null) {
                        adapter.disableClicks();
                    }
                    return false;
                }

                @Override
                public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
                    // Any action item deletes every selected game, sending one removePosition call
                    // per position from the highest down, and then closes selection mode.
                    List<Integer> positions = adapter.getSelectedItems();
                    recyclerView.removeOnScrollListener(mRecyclerViewOnScrollListener);
                    for (int i = positions.size() - 1; i >= 0; i--) {
                        removePosition(positions.get(i));
                    }
                    actionMode.finish();
                    adapter.enableClicks();
                    if (gamesList.size() <= 9) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                            }
                        }, 2000);
                    }

                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Clearing the field stops taps from toggling selection, and the adapter goes
                    // back to normal clicks with no selection.
                    actionMode = null;
                    if (adapter != null) {
                        adapter.enableClicks();
                        adapter.clearSelections();
                    }
                }
            });

            // The row under the press becomes the first selected item.
            int index = recyclerView.getChildAdapterPosition(view);
            myToggleSelection(index);

            super.onLongPress(e);
        }
    }
}
