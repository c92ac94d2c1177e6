/*
 * Shows the main feed in a RecyclerView, pulling pages from the feed service as the user scrolls
 * and merging newer items in at the top on pull-to-refresh or when an EventBus event asks for it.
 * onCreateView binds the views, then initialize builds the service, wires the refresh listener and
 * calls setupAdapter, which attaches the adapter and requests offset 0. Paging runs through
 * loadNextDataFromApi, guarded by mIsLoading, and top refreshes run through getNewFeedItems,
 * guarded by gettingNewItems. Both share feedItems, the list the adapter displays. A 401 reply
 * renews the token and repeats the request, and a failed renewal logs the user out.
 */
package evlebex.com.br.gogame.ui.view.feed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import evlebex.com.br.gogame.data.models.FeedItem;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainFeedFragment extends Fragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.emp_msg)
    TextView emp_msg;
    @BindView(R.id.emp_icon)
    ImageView emp_icon;
    /**
     * Created in setupAdapter over feedItems; each change made to feedItems here is followed by a
     * notify call on this adapter.
     */
    private FeedAdapter adapter;
    private ArrayList<FeedItem> feedItems;
    private GoGameAPI.FeedOperations service;
    /**
     * Keeps a repeated onStart from registering this subscriber again, since EventBus rejects a
     * second registration of the same object; only onDestroyView resets it.
     */
    private boolean registered;
    /**
     * Set by the pull-to-refresh listener and cleared by getNewFeedItems on its early returns and
     * in its callbacks.
     */
    private boolean gettingNewItems = false;
    private LinearSnapHelper helper;


    public MainFeedFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     */
    public static MainFeedFragment newInstance() {
        Bundle fragmentArguments = new Bundle();
        MainFeedFragment fragment = new MainFeedFragment();
        fragment.setArguments(fragmentArguments);
        return fragment;
    }


    @Override
    public void onResume() {
        // Pushes the counts of the app-wide current feed item into the adapter on each resume; the
        // adapter is already built because onCreateView runs before onResume.
        if (GoGameApp.getInstance().getCurrentFeedItem() != null) {
            updateItem(GoGameApp.getInstance().getCurrentFeedItem());
        }

        super.onResume();
    }

    private void updateItem(FeedItem item) {
        adapter.updateCounts(item);
    }

    private void setupLoadMore() {

        if (adapter != null) {
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // Paging starts only once at least 10 items are listed, and the offset passed
                    // is the last index, so with 10 items the next request uses offset 9.
                    if (feedItems.size() >= 10) {
                        if (!mIsLoading) {
                            loadNextDataFromApi(feedItems.size() - 1);
                        }
                    }
                }
            });
        }

    }

    private void setupAdapter() {
        feedItems = new ArrayList<>();

        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FeedAdapter(list, feedItems, getActivity(), false);
        list.setAdapter(adapter);
        list.setHasFixedSize(true);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //Ocultar ou mostrar o botão do App ao rolar


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // Scrolling down (dy > 0) posts HIDE_BUTTON and scrolling up posts SHOW_BUTTON; a
                // dy of 0 posts nothing.
                if (dy > 0) { //check for scroll down
                    EventBus.getDefault().post(AppPreference.HIDE_BUTTON);

                } else if (dy < 0) {
                    EventBus.getDefault().post(AppPreference.SHOW_BUTTON);

                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // setupLoadMore needs the adapter created above and does nothing when it is null.
        setupLoadMore();
        // The first page uses offset 0, which is also the only offset that makes the list visible
        // in loadNextDataFromApi.
        loadNextDataFromApi(0);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Enables menu callbacks so onOptionsItemSelected below is called for this fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_fragment_feed, container, false);
        // Views must be bound before initialize, which reads swipeContainer and list.
        ButterKnife.bind(this, view);
        initialize();
        return view;
    }

    private void scrollToTop(boolean forced) {
        if (list != null) {
            // A forced scroll first jumps to position 10, so the smooth scroll back to 0 covers
            // about ten rows instead of the whole distance; onRefresh uses it when the last
            // visible row is past 40.
            if (forced) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) list.getLayoutManager();
                linearLayoutManager.scrollToPositionWithOffset(10,1);
                list.smoothScrollToPosition(0);
            } else {
                list.smoothScrollToPosition(0);
            }
        }
    }

    private void initialize() {
        // Init service
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://feed-api.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build()
                .create(GoGameAPI.FeedOperations.class);
        // The spinner is shown up front for the first page load.
        if (swipeContainer != null)
            swipeContainer.setRefreshing(true);

        if (swipeContainer != null) {
            // Setup refresh listener which triggers new data loading
            // Configure the refreshing colors
            swipeContainer.setColorSchemeColors(
                    ContextCompat.getColor(this.getContext(), R.color.primary),
                    ContextCompat.getColor(this.getContext(), R.color.primary_dark),
                    ContextCompat.getColor(this.getContext(), R.color.accent));
            swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (!gettingNewItems) {
                        // The flag is set before the call; getNewFeedItems clears it on every
                        // outcome, so a second pull while a request is pending is ignored.
                        gettingNewItems = true;
                        getNewFeedItems();
                    }
                }
            });

        }
        // Must run after the service is built, because setupAdapter immediately calls
        // loadNextDataFromApi, which uses it.
        setupAdapter();
    }


    /**
     * Blocks overlapping page requests in loadNextDataFromApi; the load-more listener checks it
     * too.
     */
    private boolean mIsLoading;

    /**
     * Call the API to bring the feed items starting at the given offset
     */
    private void loadNextDataFromApi(final int offset) {
        if (mIsLoading) {
            return;
        }
        // Set before the connection check; the no-connection branch clears it before returning,
        // and a success or error resets it otherwise.
        mIsLoading = true;
        // The progress row is added before the connection check; the offline path, the error path
        // and the result paths then call adapter.setLoaded(swipeContainer).
        adapter.addProgressBar();

//        If the device doesn't have connection, show a empty list with a message
        if (!Util.hasInternet(getActivity())) {
            adapter.setLoaded(swipeContainer);
            showInternetError();
            swipeContainer.setRefreshing(false);
            mIsLoading = false;
            return;
        } else {
            if (adapter != null) {
                // Only the first page unhides the list; later pages leave its visibility
                // unchanged.
                if (offset == 0 && list != null) {
                    list.setVisibility(View.VISIBLE);
                }
            }
            GoGameApp.getInstance().getRequestManager().addRequest(
                    service.loadWithOffset(GoGameApp.getLanguage(), GoGameApp.getToken(), offset, new Callback<GoGameResponse<FeedItem[]>>() {
                        @Override
                        public void onSuccess(Response response, GoGameResponse<FeedItem[]> feedResponse) {
                            Log.i("feed", new Gson().toJson(feedResponse.getResult()));
                            // A null result hides the list and ends loading, while an empty array
                            // goes through setupFriendData and appends nothing.
                            if (feedResponse.getResult() == null) {
                                if (list != null) {
                                    list.setVisibility(View.GONE);
                                    adapter.setLoaded(swipeContainer);
                                    mIsLoading = false;
                                }
                            } else {
                                if (list != null) {
                                    list.setVisibility(View.VISIBLE);
                                }
//                                Get the feed list and attach to recycler view
                                setupFriendData(feedResponse.getResult());
                            }
                        }

                        @Override
                        public void onError(WaspError e) {
                            // mIsLoading is cleared before the token renewal, so the retried call
                            // below is not stopped by the guard at the top.
                            mIsLoading = false;
                            adapter.setLoaded(swipeContainer);
                            // On 401 the token is renewed and the same offset retried; if renewal
                            // fails the user is logged out.
                            if (e.getResponse().getStatusCode() == 401) {
                                GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                    @Override
                                    public void onSuccess(Response response, GoGameToken token) {
                                        GoGameApp.setToken(token.getResult());
                                        loadNextDataFromApi(offset);
                                    }

                                    @Override
                                    public void onError(WaspError e) {
                                        GoGameApp.getInstance().logout(true);
                                    }
                                });
                            }
                        }
                    }));
        }
    }


    /**
     * Empties feedItems and refreshes the adapter, then shows the empty layout with the connection
     * message.
     */
    private void showInternetError() {

        feedItems.clear();
        adapter.notifyDataSetChanged();
        showEmptyLayout(getString(R.string.internet_error));

    }


    //    Show empty layout when device doesnt have connection
    private void showEmptyLayout(String message) {
        //Configure the view with the respective message to empty list
        if (empty != null) {
            // Skipped when the views are unbound; the font is loaded from the assets again on
            // every call.
            empty.setVisibility(View.VISIBLE);
            Typeface roboto_regular = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf");
            emp_msg.setTypeface(roboto_regular);
            emp_msg.setText(message);
            emp_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_off));
        }
    }


    /**
     * Append the received feed items to the list shown by the adapter
     */
    private void setupFriendData(FeedItem[] items) {
        // Both branches end the same way: items appended one by one, each announced by its index,
        // then loading ends. Example: 10 listed items plus 3 received gives insert notifications
        // at 10, 11 and 12 and a size of 13.
        if (feedItems.size() == 0 && items.length == 1) {
            feedItems.add(items[0]);
            // The position passed is the index of the inserted item: after adding to an empty list
            // it reports 0.
            adapter.notifyItemInserted(feedItems.size() - 1);
            adapter.setLoaded(swipeContainer);
            mIsLoading = false;
        } else {
            for (FeedItem item : items) {
                feedItems.add(item);
                adapter.notifyItemInserted(feedItems.size() - 1);

            }
            Log.i("feeditem", "feedItems: " + feedItems.size());
            adapter.setLoaded(swipeContainer);
            mIsLoading = false;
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


    private void addToTop(FeedItem[] items) {
        if (list == null) {
            return;
        }

        list.setVisibility(View.VISIBLE);
        // A leading item of type "newsfeed" stays at index 0 and new items go right after it:
        // [newsfeed, A, B] plus [X, Y] gives [newsfeed, X, Y, A, B]; otherwise the new items go
        // first.
        if (feedItems.size() > 0 && feedItems.get(0).getType().equals("newsfeed")) {
            feedItems.addAll(1, new ArrayList<>(Arrays.asList(items)));
        } else {
            feedItems.addAll(0, new ArrayList<>(Arrays.asList(items)));
        }
        // A whole-list notify, because items were inserted at the front or just after it rather
        // than appended.
        adapter.notifyDataSetChangedInternal();
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Returns false for every item so menu selections continue to other handlers.
        return false;

    }

    @Override
    public void onStart() {
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        registered = false;
        super.onDestroyView();
    }

    /**
     * EventBus calls this on the posting thread by default, so the feed refresh is moved to the UI
     * thread; the scroll branch works on the views directly.
     */
    @Subscribe
    public void onRefresh(final Integer event) {
        if (event == AppPreference.FEED_UPDATE_CALL) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
//                        Get new updates from Feed
                        getNewFeedItems();
                    }
                });
            }
        } else if(event == AppPreference.FEED_SCROLL_UP) {
            if (adapter != null && list != null && ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition() > 40) {
                scrollToTop(true);
            } else {
                scrollToTop(false);
            }
        }
    }

    private void getNewFeedItems(final FeedItem... item) {

        if (!Util.hasInternet(getActivity())) {
            gettingNewItems = false;
            showInternetError();
            swipeContainer.setRefreshing(false);
            return;
        }

        // With exactly one item listed, nothing is requested and only the spinner stops.
        if (feedItems != null && feedItems.size() == 1 && swipeContainer != null) {
            gettingNewItems = false;

            swipeContainer.setRefreshing(false);
            return;

        }


        // The anchor id comes from index 1, not 0, and is "0" when the list is empty; size 1
        // returned above, so index 1 exists here whenever the list is non-empty. Example: [P, Q,
        // R] sends Q's id.
        String id = feedItems != null && feedItems.size() >= 1 && feedItems.get(1) != null && feedItems.get(1).getId() != null ? feedItems.get(1).getId() : "0";


        GoGameApp.getInstance().getRequestManager().addRequest(
                service.load(GoGameApp.getLanguage(), GoGameApp.getToken(),id, new Callback<GoGameResponse<FeedItem[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<FeedItem[]> feedResponse) {
                        gettingNewItems = false;
                        if (feedResponse.getResult() != null) {
//                                Get the feed list and attach to recycler view

                            if (feedResponse.getResult().length > 0) {
                                addToTop(feedResponse.getResult());
                                if (item.length > 0 && list != null && adapter != null) {
                                    list.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.selectPosition(item[0]);
                                        }
                                    }, 500);

                                }
                            } else {

                                // No new items: only the counts of the first adapter item are
                                // refreshed and the spinner stops.
                                if (adapter.getList() != null && adapter.getList().size() > 0 && adapter.getList().get(0) != null) {
                                    FeedItem currentItem = adapter.getList().get(0);
                                    adapter.updateCounts(currentItem);
                                }
                                if (swipeContainer != null) {
                                    swipeContainer.setRefreshing(false);

                                }
                            }
                        }
                    }

                    @Override
                    public void onError(WaspError e) {
                        gettingNewItems = false;
                        if (swipeContainer != null) swipeContainer.setRefreshing(false);
                        // The retry after a token renewal calls getNewFeedItems with no item, so a
                        // pending selection is not applied; a failed renewal logs the user out.
                        if (e.getResponse().getStatusCode() == 401) {
                            gettingNewItems = false;
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken token) {
                                    getNewFeedItems();
                                }

                                @Override
                                public void onError(WaspError e) {
                                    GoGameApp.getInstance().doLogout(true);
                                }
                            });
                        }
                        // A status code of 0 is reported through GoGameApp.sendInternetError.
                        if (e.getResponse().getStatusCode() == 0) GoGameApp.sendInternetError();

                    }
                }));
    }

    /**
     * Refreshes the top of the feed, then selects the given item only if the refresh returned new
     * items.
     */
    public void selectItem(FeedItem item) {
        getNewFeedItems(item);
    }
}
