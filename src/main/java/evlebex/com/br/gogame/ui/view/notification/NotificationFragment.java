/*
 * Shows the user's notification history in a swipe-to-refresh list, loading older pages from the
 * backend by item offset and putting newer items on top. onCreateView binds the views, builds the
 * list and calls initialize, which creates the Wasp service, attaches an endless-scroll listener
 * and starts loading at offset zero. Older pages arrive through loadNextDataFromApi and
 * setupNotificationList, which append them. Newer items come from the view model's LiveData, which
 * addToTop prepends after getNewNotificationItems triggers a fetch on resume or swipe. The
 * mIsLoading flag allows one paging request at a time, and an expired token is renewed before the
 * same request is retried.
 */
package evlebex.com.br.gogame.ui.view.notification;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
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
import evlebex.com.br.gogame.data.models.Notification;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.EndlessRecyclerViewScrollListener;
import evlebex.com.br.gogame.util.general.Util;
import evlebex.com.br.gogame.viewmodel.NotificationViewModel;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationFragment extends Fragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and cleared by the matching
     * binding's unbind.
     */
    @BindView(R.id.chat_list)
    RecyclerView list;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_icon)
    ImageView empty_icon;
    @BindView(R.id.emp_msg)
    TextView empMsg;
    /**
     * Its data observer is registered once in onCreate and feeds addToTop.
     */
    private NotificationViewModel viewmodel;
    private ArrayList<Notification> feedItems;
    private NotificationsAdapter adapter;
    /**
     * Set when a paging request is sent and cleared in both callbacks, so loads that overlap from
     * scrolling or refreshing are dropped.
     */
    private boolean mIsLoading = false;
    private GoGameAPI.UserOperations service;
    /**
     * Tracks EventBus registration across onStart calls, because unregistering only happens in
     * onDestroy.
     */
    private boolean registered;
    private LinearLayoutManager mLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is kept across configuration changes, so onCreate and its observer
        // registration run once for it, while onCreateView runs again.
        setRetainInstance(true);
        setHasOptionsMenu(false);

        viewmodel = ViewModelProviders.of(this).get(NotificationViewModel.class);
        viewmodel.data.observe(this, (GoGameResponse<Notification[]> response) -> {
            addToTop(response.getResult());
        });

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        // Each return to the screen checks for newer notifications, or reloads from scratch when
        // the list is empty.
        getNewNotificationItems();
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        ButterKnife.bind(this, view);

        mLayoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        feedItems = new ArrayList<>();
        list.setLayoutManager(mLayoutManager);
        feedItems = new ArrayList<>();
        GoGameCustomItemDecoration dec = new GoGameCustomItemDecoration(getContext());
        list.addItemDecoration(dec);
        // The adapter is given feedItems. The fragment later changes feedItems and signals the
        // adapter rather than handing it a new list.
        adapter = new NotificationsAdapter(feedItems, getActivity());
        list.setAdapter(adapter);
        initialize();

        return view;
    }

    private void initialize() {
        initServices();

        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The running item count is passed as the offset argument, so the backend receives
                // an offset rather than a page number.
                loadNextDataFromApi(totalItemsCount);
            }
        };

        if (swipeContainer != null) {
            swipeContainer.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary_dark),
                    ContextCompat.getColor(getContext(), R.color.accent));

            swipeContainer.setOnRefreshListener(() -> {
                getNewNotificationItems();
            });
        }

        list.setHasFixedSize(true);
        list.addOnScrollListener(scrollListener);

        // First load after the view is built; offset zero clears feedItems before the request.
        loadNextDataFromApi(0);
    }

    private void getNewNotificationItems() {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        // Without a connection, the list is emptied and the error layout shown instead of keeping
        // stale rows.
        if (!Util.hasInternet(getActivity())) {
            if (feedItems != null) {
                if (adapter != null) {
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            showEmptyLayout(getString(R.string.internet_error), true);
            swipeContainer.setRefreshing(false);
            return;
        }

        // Nothing is loaded yet, so a full first page is fetched rather than asking only for newer
        // items.
        if (feedItems != null && feedItems.size() == 0) {
            loadNextDataFromApi(0);
            return;
        }

        String lastNotificationId = GoGameApp.getInstance().getLastNotification();
        // With no stored last notification id, there is nothing to fetch newer items from, so only
        // the spinner is stopped.
        if (lastNotificationId == null) {
            if (swipeContainer != null) {
                swipeContainer.setRefreshing(false);
            }
            return;
        }

        // The result arrives later through the LiveData observer set up in onCreate, not as a
        // return value.
        viewmodel.getData();
    }

    private void loadNextDataFromApi(final int offset) {
        if (!Util.hasInternet(getActivity())) {
            if (feedItems != null) {
                if (adapter != null) {
                    feedItems.clear();
                    adapter.notifyDataSetChanged();
                }
            }
            showEmptyLayout(getString(R.string.internet_error), true);
            swipeContainer.setRefreshing(false);
            return;
        }

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }

        // This clear runs before the mIsLoading check. A reset at offset zero therefore empties
        // feedItems even when a request already in flight makes this call return early.
        if (offset == 0) {
            feedItems.clear();
        }

        if (mIsLoading) {
            return;
        }
        mIsLoading = true;

        // Language, current token and offset go to getNotificationHistory, and the call is handed
        // to the app's request manager. For example, with 20 rows shown, the scroll listener
        // passes 20 as the offset.
        GoGameApp.getInstance().getRequestManager().addRequest(service.getNotificationHistory(GoGameApp.getLanguage(), GoGameApp.getToken(), offset, new Callback<GoGameResponse<Notification[]>>() {
            @Override
            public void onSuccess(Response response, GoGameResponse<Notification[]> notificationResponse) {

                System.out.println("loadNextDataFromApi");

                mIsLoading = false;

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }

                // A null result leaves the list as it is; the badge is still refreshed below.
                if (notificationResponse.getResult() != null) {
                    setupNotificationList(notificationResponse.getResult(), offset);
                }

                GoGameApp.getInstance().setupBadge();
            }

            @Override
            public void onError(WaspError error) {
                // Cleared before any retry so the retry after token renewal is not blocked by the
                // guard.
                mIsLoading = false;

                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }

                System.out.println(error.getErrorMessage());

                // Status 401 renews the token, stores it with setToken and repeats the request
                // with the same offset. If renewal fails, the user is logged out with
                // logout(true).
                if (error.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            loadNextDataFromApi(offset);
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
     * The page parameter receives the request offset.
     */
    private void setupNotificationList(Notification[] notifications, int page) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(true);
        }

        mIsLoading = false;
        // mIsLoading is cleared before this return so a detached fragment does not block later
        // loads.
        if (isDetached()) {
            return;
        }

        // A non-empty page is appended at the end. An empty page shows the all-good message only
        // when nothing is loaded and the activity is still alive, so an empty later page leaves
        // existing rows in place.
        if (notifications.length > 0) {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }

            if (list == null) {
                return;
            }

            list.setVisibility(View.VISIBLE);

            feedItems.addAll(new ArrayList<Notification>(Arrays.asList(notifications)));

            adapter.newContentAvailable();

        } else if (getActivity() != null && !getActivity().isFinishing() && empty != null) {
            if (feedItems.size() == 0) {
                showEmptyLayout(getString(R.string.all_good), false);
            }
        }

        mIsLoading = false;

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }
    }

    private void showEmptyLayout(String message, boolean error) {
        // The font is loaded from assets on every call.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf");
        empMsg.setTypeface(typeface);
        empMsg.setText(message);

        // The error flag picks the icon: true for the no-connection message, false for the
        // all-good one.
        if (error)
            empty_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_off));
        else
            empty_icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_notification_empty));

        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onPause() {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
            // Stops the spinner and drops its cached drawing and running animation while the
            // screen is paused.
            swipeContainer.destroyDrawingCache();
            swipeContainer.clearAnimation();
        }

        super.onPause();
    }

    /**
     * Puts the items from the view model's data at the top of the list, keeping their response
     * order.
     */
    private void addToTop(Notification[] response) {
        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        if (list == null) {
            return;
        }

        if (empty != null) {
            empty.setVisibility(View.GONE);
        }

        mIsLoading = false;

        if (swipeContainer != null) {
            swipeContainer.setRefreshing(false);
        }

        list.setVisibility(View.VISIBLE);

        // Inserted at index zero as one block. With feedItems [A, B] and a response [X, Y], the
        // list becomes [X, Y, A, B].
        feedItems.addAll(0, new ArrayList<Notification>(Arrays.asList(response)));
        adapter.newContentAvailable();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public static NotificationFragment newInstance() {

        // The bundle carries no arguments.
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        // EventBus rejects registering the same subscriber twice, and onStart can run many times
        // before onDestroy, hence the flag.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called from initialize, so a new service client is built each time the view is created.
     */
    public void initServices() {
        this.service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.UserOperations.class);
    }

    @Subscribe
    public void onRefresh(Integer refreshCode) {
        // Only the scroll-up code is handled; other Integer events are ignored.
        if (refreshCode == AppPreference.NOTIFICATION_SCROLL_UP) {
            if (adapter != null && list != null) {
                // The cast holds because onCreateView gives the list a LinearLayoutManager.
                int lastVisible = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();

                // For example, with row 55 as the last visible one, the animated path is taken; at
                // 40 or fewer, the list smooth-scrolls straight to the top.
                if (lastVisible > 40) {
                    scrollToTop(true);
                } else {
                    scrollToTop(false);
                }
            } else {
                scrollToTop(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Undoes the registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void scrollToTop(boolean animated) {
        if (list != null) {
            if (animated) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(10, 1);
                list.smoothScrollToPosition(0);
            } else {
                list.smoothScrollToPosition(0);
            }
        }
    }
}
