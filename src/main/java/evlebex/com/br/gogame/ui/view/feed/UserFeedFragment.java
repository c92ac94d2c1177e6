/*
 * Activity that lists one user's feed, identified by the USER_ID intent extra, paging through the
 * feed service with an endless scroll listener. onCreate binds the views, sets the title, builds
 * the adapter, the service and the scroll listener, then requests offset 0. Pull-to-refresh
 * requests offset 0 again, which clears the list first. serverOffset counts every item the server
 * returned, while setupFeedList keeps only items with a non-empty type, so the next page offset
 * follows the server's count rather than the list size.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.EndlessRecyclerViewScrollListener;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;

public class UserFeedFragment extends GoGameBaseActivity {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.pg_loading)
    ProgressBar pgLoading;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.empty)
    LinearLayout empty;
    /**
     * Shared by the list and the endless scroll listener created in initialize.
     */
    private LinearLayoutManager mLayoutManager;
    private FeedAdapter adapter;
    private ArrayList<FeedItem> feedItems;
    private GoGameAPI.FeedOperations service;
    /**
     * Sum of the server's item counts since the last offset-0 load: a first page of 20 with 2
     * untyped items lists 18 and sets this to 20, so the next page asks for offset 20.
     */
    private int serverOffset;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_user_fragment_feed);

        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        String nick = getIntent().getStringExtra(AppPreference.NICK);

        if (getSupportActionBar() != null) {


            // Title is my_feed when USER_ID is the current user or no nick was passed; otherwise
            // it is the nick formatted with the at string.
            if (getIntent().getStringExtra(AppPreference.USER_ID) != null &&
                    getIntent().getStringExtra(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUser().getId())) {

                getSupportActionBar().setTitle(getString(R.string.my_feed));

            } else if (nick != null && nick.length() > 0) {
                getSupportActionBar().setTitle(getString(R.string.at, getIntent().getStringExtra(AppPreference.NICK)));
            } else {
                getSupportActionBar().setTitle(getString(R.string.my_feed));
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Layout manager and adapter must exist before initialize, whose scroll listener uses
        // mLayoutManager, and before the first load.
        mLayoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        feedItems = new ArrayList<>();
        adapter = new FeedAdapter(list, feedItems, this, false);
        list.setLayoutManager(mLayoutManager);
        list.setAdapter(adapter);
        initialize();
        loadNextDataFromApi(0);
        if (swipeContainer != null) {
// Setup refresh listener which triggers new data loading
// Configure the refreshing colors
            swipeContainer.setColorSchemeColors(
                    ContextCompat.getColor(UserFeedFragment.this, R.color.feed_hint_now),
                    ContextCompat.getColor(UserFeedFragment.this, R.color.game_hint_now),
                    ContextCompat.getColor(UserFeedFragment.this, R.color.bt_default_color));

            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh reloads from offset 0, which resets serverOffset and empties the
                    // list before the reply arrives.
                    loadNextDataFromApi(0);
                }
            });
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the home-up arrow included, closes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        if (GoGameApp.getInstance().getCurrentFeedItem() != null) {
            updateItem(GoGameApp.getInstance().getCurrentFeedItem());
        }

        super.onResume();
    }

    private void updateItem(FeedItem item) {
        adapter.updateCounts(item);
    }


    /**
     * Init the service and the endless scroll listener of the list
     */

    private void initialize() {
        initServices();
        // The page and count arguments are ignored; serverOffset decides where the next page
        // starts.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // Paging is skipped while the adapter shows a progress row; the offset is the
                // count of items the server has returned so far.
                if (!adapter.hasProgress()) {
                    loadNextDataFromApi(serverOffset);
                }

            }
        };

        list.setHasFixedSize(true);
        list.addOnScrollListener(scrollListener);
    }


    /**
     * Call the API to bring the user's feed items starting at the given offset
     */
    private void loadNextDataFromApi(int offset) {

//        If the device doesn't have connection, show a empty list with a message
        if (!Util.hasInternet(this)) {
            // Offline: the spinner stops and the empty view is shown, but nothing is cleared or
            // requested.
            if (swipeContainer != null)
                swipeContainer.setRefreshing(false);
            if (list != null)
                list.setVisibility(View.VISIBLE);
            if (empty != null)
                empty.setVisibility(View.VISIBLE);
            return;
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }
        // Offset 0 starts over, so the counter and the list are reset before the request goes out.
        if (offset == 0) {
            serverOffset = 0;
            feedItems.clear();
            adapter.notifyDataSetChanged();
        }
        GoGameApp.getInstance().getRequestManager().addRequest(
                service.loadUserFeed(GoGameApp.getLanguage(), GoGameApp.getToken(), getIntent().getStringExtra(AppPreference.USER_ID), offset, new Callback<GoGameResponse<FeedItem[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<FeedItem[]> feedResponse) {

                        if (swipeContainer != null) {
                            swipeContainer.setRefreshing(false);
                        }
                        if (pgLoading != null) {
                            pgLoading.setVisibility(View.GONE);
                        }

                        // A null result shows the empty view without clearing items already
                        // listed.
                        if (feedResponse.getResult() != null) {
//                                Get the feed list and attach to recycler view
                            setupFeedList(feedResponse.getResult());
                        } else {

                            if (empty != null) {
                                empty.setVisibility(View.VISIBLE);
                            }


                        }
                    }

                    // On error the spinner and progress bar stop and, with nothing listed, the
                    // empty view is shown.
                    @Override
                    public void onError(WaspError e) {
                        if (swipeContainer != null) {
                            swipeContainer.setRefreshing(false);
                        }
                        if (pgLoading != null) {
                            pgLoading.setVisibility(View.GONE);
                        }
                        if (empty != null && feedItems.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }


    /**
     * Add the received feed items that have a type to the list shown by the adapter
     */
    private void setupFeedList(FeedItem[] items) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
        if (pgLoading != null) {
            pgLoading.setVisibility(View.GONE);
        }
        // Counted before filtering, so untyped items still advance the paging offset; an empty
        // array changes nothing.
        serverOffset += items.length;
        if (items.length > 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
            if (list != null) {
                list.setVisibility(View.VISIBLE);
            }
            for (int x = 0; x < items.length; x++) {
                FeedItem item = items[x];
                Log.i("feeditem", new Gson().toJson(item));
                // Items with a null or empty type are left out of the list.
                if (item.getType() != null && !item.getType().isEmpty()) {
                    feedItems.add(item);
                }
            }
            adapter.notifyDataSetChangedInternal();
        }
    }

    @Override
    public void onPause() {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Builds the feed service without setting a log level; initialize calls it before any request
     * is made.
     */
    public void initServices() {
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://feed-api.example/index.php")
                .build()
                .create(GoGameAPI.FeedOperations.class);
    }
}
