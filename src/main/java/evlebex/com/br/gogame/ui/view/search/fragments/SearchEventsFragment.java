/*
 * Runs event searches against the backend and shows the results in a two-column grid. A
 * GoGameSearch posted on EventBus reaches doSearch, which stores it, clears the rows, bumps
 * searchGeneration and calls searchEvents. Swipe-to-refresh, onResume and scrolling near the end
 * also call searchEvents. searchEvents builds the request from the query text and console filter,
 * and its callback parses the "result" array into EventVO objects for setupEventsList, which
 * appends new rows and shows or hides the empty view. mIsLoading blocks overlapping requests, and
 * searchGeneration makes callbacks from superseded searches return without effect.
 */
package evlebex.com.br.gogame.ui.view.search.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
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
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.data.models.event.EventVO;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.event.adapter.EventsAdapter;
import evlebex.com.br.gogame.ui.view.event.adapter.EventsNewAdapter;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows events matching a GoGameSearch received over EventBus, in a two-column staggered grid,
 * with swipe-to-refresh and paging by item offset; a new search supersedes a pending one, and
 * otherwise only one request runs at a time, guarded by mIsLoading.
 */
public class SearchEventsFragment extends Fragment {

    /**
     * Backs adapter; the RecyclerView is given adapterEvent instead, so the rows on screen come
     * from eventVOList.
     */
    private List<Event> eventsList;
    @BindView(R.id.progress)
    SwipeRefreshLayout   progress;
    @BindView(R.id.list)
    RecyclerView list;
    private EventsAdapter adapter;
    private GoGameAPI.GeneralOperation service;
    /**
     * Kept as a field because the scroll listener reads the last visible positions and the item
     * count from it.
     */
    private StaggeredGridLayoutManager mlayoutManager;
    /**
     * Built in onCreateView but attached to the list only in setupEventsList, so paging can start
     * only after a page of results has been shown.
     */
    private RecyclerView.OnScrollListener          mRecyclerViewOnScrollListener;
    /**
     * Last search received through doSearch. It is null until the first one arrives, and
     * searchEvents then sends an empty "events" term.
     */
    private GoGameSearch                           query;
    @BindView(R.id.empty_view)
    LinearLayout empty;
    @BindView(R.id.emp_src)
    ImageView empty_src;
    private EventsNewAdapter adapterEvent;
    /**
     * Rows shown by adapterEvent. It is cleared on a new search, a refresh or a resume, and
     * appended to with duplicates skipped.
     */
    private List<EventVO> eventVOList;
    /**
     * Set when a request is sent and cleared by its callback; searchEvents returns at once while
     * it is set. doSearch clears it so a new search is not blocked by an older one still in
     * flight.
     */
    private boolean mIsLoading = false;
    /**
     * Bumped by each doSearch. Each request captures the value, and its callbacks return early if
     * it has changed, so a late reply for an older query cannot clear mIsLoading or add rows.
     */
    private int searchGeneration;
    /**
     * Reused as the request's key/value map; cleared on each searchEvents call so only the
     * "events" entry is sent.
     */
    private HashMap<String, String> map;

    /**
     * Stops onStart from registering with EventBus twice; onDestroyView resets it after
     * unregistering.
     */
    private boolean registred;

    private Gson gson;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.search_events, container, false);
        ButterKnife.bind(this, view);

        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://backend.example/index.php")
                .build().create(GoGameAPI.GeneralOperation.class);

        this.eventsList = new ArrayList<>();
        adapter = new EventsAdapter(eventsList, getActivity(), false, list);

        this.eventVOList = new ArrayList<>();
        adapterEvent = new EventsNewAdapter(eventVOList, getActivity(), false, list);
        // Two vertical spans, so findLastVisibleItemPositions later returns one position per span.
        mlayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(mlayoutManager);
        map = new HashMap<>();
        list.setAdapter(adapterEvent);
        if (progress != null) {
            progress.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary_dark), ContextCompat
                            .getColor(getContext(),
                                    R.color.accent));

            // Pull-to-refresh empties both lists and reloads from offset 0 with the current query;
            // searchEvents ignores the call while mIsLoading is set.
            progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    eventsList.clear();
                    adapter.notifyDataSetChanged();
                    eventVOList.clear();
                    adapterEvent.notifyDataSetChanged();
                    searchEvents(query, 0);
                }
            });
        }

        gson = new Gson();

        this.list.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                toggleKeyboard();
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

        mRecyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Starting a drag on the list hides the soft keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    toggleKeyboard();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Passing null lets the layout manager allocate an array of spanCount entries, and
                // only span 0 is checked. With 20 items, a load starts once that span's last
                // visible position reaches 18, and the item count, 20, becomes the next offset.
                int[] lastVisibleItemPositions = mlayoutManager.findLastVisibleItemPositions(null);
                int lastVisiblePosition = lastVisibleItemPositions[0];
                int totalItemCount = mlayoutManager.getItemCount();
                if (lastVisiblePosition >= totalItemCount - 2) {
                    searchEvents(query, mlayoutManager.getItemCount());
                }
            }
        };

        // Shows the initial prompt in the empty view before any result arrives.
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            TextView msg = (TextView) empty.findViewById(R.id.emp_msg);
            msg.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf"));
            msg.setText(getString(R.string.find_groups));

        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Uses the window token of the currently focused view and does nothing when no view has focus.
     */
    private void toggleKeyboard() {
        // Hide the soft keyboard
        InputMethodManager inputManager = (InputMethodManager)
                getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

        if (getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), 0);
        }
    }

    /**
     * Puts the given string into the fragment arguments under the key "query".
     */
    public static SearchEventsFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        SearchEventsFragment fragment = new SearchEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchEventsFragment newInstance() {
        Bundle args = new Bundle();

        SearchEventsFragment fragment = new SearchEventsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        // Each resume clears the shown rows and reloads page 0 for the current query; eventsList
        // is not touched here.
        eventVOList.clear();
        adapterEvent.notifyDataSetChanged();
        searchEvents(query, 0);

        super.onResume();
    }

    private void getEventTrends(int offset) {

        if (!Util.hasInternet(getContext())) {
            String queryString = "";
            if (query != null && query.getQuery() != null)
                queryString = query.getQuery();
            showEmptyLayout(getString(R.string.nothing_found_event_thing, queryString), true);
            return;
        }

        if (mIsLoading) return;
        if ((query != null && !query.getQuery().isEmpty()) || mIsLoading)
            return;

        if (progress != null) {
            progress.setRefreshing(true);
        }

        if (offset == 0) {
            eventsList.clear();
            adapter.notifyDataSetChanged();
            eventVOList.clear();
            adapterEvent.notifyDataSetChanged();
        }
        System.out.println("getEventTrends " + offset);
        mIsLoading = true;

        GoGameApp.getInstance().getRequestManager().addRequest(
                service.trends(offset, "events", GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object body) {
                        mIsLoading = false;
                        Gson gson = new Gson();
                        try {
                            if (progress != null) {
                                progress.setRefreshing(false);
                            }
                            System.out.println(body.toString());
                            Event[] events = gson.fromJson(new JSONObject(gson.toJson(body)).getString("result"), Event[].class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        mIsLoading = false;
                        if (error.getResponse().getStatusCode() == 401) {

                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken token) {
                                    GoGameApp.setToken((token).getResult());
                                    searchEvents(query, 0);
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
    public void onStart() {
        // Registration happens here so doSearch can receive GoGameSearch events. The flag makes a
        // repeated onStart without an onDestroyView in between a no-op.
        if (!registred) {
            EventBus.getDefault().register(this);
            registred = true;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Clears the loading state and spinner before merging, so a following scroll can request the
     * next page.
     */
    private void setupEventsList(EventVO[] events) {
        mIsLoading = false;
        if (progress != null)
            progress.setRefreshing(false);

        // size is read before adding, so the inserted range starts after the rows already shown.
        int size = eventVOList.size();
        for (EventVO vo : Arrays.asList(events)) {
            // Duplicates are detected with contains, that is with EventVO's equals, so an item
            // already shown from an earlier page is not added twice.
            if (!eventVOList.contains(vo))
                eventVOList.add(vo);
        }
        // Example: 20 rows shown and 10 received, 2 of them already present, gives an insert from
        // position 20 with count 8.
        adapterEvent.notifyItemRangeInserted(size, eventVOList.size() - size);
        // The empty message reads query.getQuery(); the try keeps an exception there, such as a
        // null query, from escaping the callback.
        if (eventVOList.size() == 0)
            try {
                showEmptyLayout(getString(R.string.nothing_found_event_thing, query.getQuery()), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        else if (empty != null) {
            empty.setVisibility(View.GONE);
        }

        // Paging is enabled only from here, once a page has been handled.
        if (list != null && mRecyclerViewOnScrollListener != null) {
            list.addOnScrollListener(mRecyclerViewOnScrollListener);
        }
    }

    /**
     * Shows the empty view with the given text. With showInternetError, the text is replaced by
     * the internet error string and the cloud-off icon is used; otherwise the groups icon is
     * shown. The spinner is stopped even when the empty view is absent.
     */
    private void showEmptyLayout(String text, boolean showInternetError) {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            Typeface roboTextFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Regular.ttf");
            TextView msg = (TextView) empty.findViewById(R.id.emp_msg);
            msg.setTypeface(roboTextFont);
            msg.setText(text);

            String queryString = "";
            if (query != null)
                queryString = query.getQuery();

            if (showInternetError) {
                empty_src.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_off));
                msg.setText(getString(R.string.internet_error));
            } else {
                empty_src.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_groups));
            }
        }
        if (progress != null) {
            progress.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart; clearing registred lets the next onStart
        // register again.
        EventBus.getDefault().unregister(this);
        registred = false;
    }

    /**
     * EventBus calls this for each posted GoGameSearch, by default on the posting thread.
     */
    @Subscribe
    public void doSearch(GoGameSearch query) {
        this.query = query;
        eventVOList.clear();
        adapterEvent.notifyDataSetChanged();
        // The generation is bumped before mIsLoading is cleared, so the in-flight reply is
        // discarded and the new request is not blocked by it.
        searchGeneration++;
        mIsLoading = false;
        searchEvents(query, 0);
    }

    /**
     * Requests one page starting at offset, an item count, and routes the result to
     * setupEventsList. Without internet it shows the offline empty view and sends nothing.
     */
    public void searchEvents(GoGameSearch query, int offset) {

        if (!Util.hasInternet(getContext())) {
            String queryString = "";
            if (this.query != null && this.query.getQuery() != null)
                queryString = this.query.getQuery();
            showEmptyLayout(getString(R.string.nothing_found_event_thing, queryString), true);
            return;
        }

        if (mIsLoading) return;
        if (progress != null)
            progress.setRefreshing(true);
        mIsLoading = true;
        // Captured so the callbacks can tell whether doSearch has started a newer search since
        // this request was sent.
        final int generation = searchGeneration;


        this.map.clear();

        // The "events" key is always present; it holds an empty string when there is no query or
        // its text is empty.
        if (query == null) {
            this.map.put("events", "");
        } else {
            if (query.getQuery() != null && query.getQuery().length() > 0) {
                this.map.put("events", query.getQuery());
            } else {
                this.map.put("events", "");
            }
        }

        String console = "";

        // The console filter is sent only when non-empty, otherwise as an empty string.
        if (query != null && query.getConsoleFilter() != null && query.getConsoleFilter().length() > 0) {
            console = this.query.getConsoleFilter();
        }

        GoGameApp.getInstance().getRequestManager().addRequest(
                service.searchWithConsole(offset, console, GoGameApp.getLanguage(), map, GoGameApp.getToken(), new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object body) {
                        // A reply for a superseded search is dropped without touching the shared
                        // state.
                        if (generation != searchGeneration) return;
                        mIsLoading = false;
                        Gson gson = new Gson();
                        try {
                            System.out.println(body.toString());
                            // The body is serialized back to JSON so its "result" member can be
                            // read as a string and parsed into EventVO objects.
                            EventVO[] events =
                                    gson.fromJson(new JSONObject(gson.toJson(body)).getString("result"), EventVO[].class);
                            setupEventsList(events);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A parse failure is handled as an empty page, so the spinner stops
                            // and the empty view can appear.
                            setupEventsList(new EventVO[0]);
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        if (generation != searchGeneration) return;
                        mIsLoading = false;
                        if (progress != null)
                            progress.setRefreshing(false);
                        // A renewed token is stored and the same page is requested again.
                        if (error.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken token) {
                                    GoGameApp.setToken((token).getResult());
                                    // The retry is skipped if a newer search started while the
                                    // token was being renewed.
                                    if (generation == searchGeneration)
                                        searchEvents(query, offset);
                                }

                                @Override
                                public void onError(WaspError error) {
                                    // Failing to renew the token ends the session.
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
