/*
 * Shows a user's events in a two-column staggered grid, fetched ten at a time, with
 * swipe-to-refresh, scroll paging, search and an empty-state panel. onAttach requests the first
 * page, and onCreateView then sets up the views and listeners. Replies go through setupEventsList,
 * which creates the adapter on first use and appends items, or through showEmptyLayout when
 * nothing came back. Searches arrive as GoGameSearch events on EventBus; while lastSearch is set,
 * refresh and paging use the search endpoint. The shared isLoading flag allows one request at a
 * time, and a 401 reply renews the token and retries the same page.
 */
package evlebex.com.br.gogame.ui.view.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.event.adapter.EventsAdapter;
import evlebex.com.br.gogame.ui.view.search.activities.SearchActivity;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ListGroupFragment extends Fragment implements SearchView.OnQueryTextListener
{

    /**
     * Context kept from onAttach. The empty panel and its messages read it, and showEmptyLayout
     * does nothing while it is null.
     */
    private Context activity;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipeContainer)
    SwipeRefreshLayout swipeContainer;
    @BindView(R.id.empty)
    LinearLayout empty;
    @BindView(R.id.empty_action)
    Button emptyAction;
    @BindView(R.id.emp_msg)
    TextView empMsg;
    @BindView(R.id.empty_src)
    ImageView emptySrc;
    /**
     * True from the moment either loader sends a request until its reply or error is handled. Both
     * loaders return at once while it is set, so overlapping scroll events and refreshes send a
     * single request.
     */
    private boolean isLoading;
    /**
     * Paging starts when the last fully visible item is within this many positions of the end. For
     * example, with 20 items a last visible index of 18 gives 20 <= 18 + 2, so the next page
     * loads.
     */
    private int visibleThreshold = 2;
    private int lastVisibleItem, totalItemCount;
    /**
     * One entry per grid span, reused between scroll callbacks and allocated on the first downward
     * scroll.
     */
    private int[] lastPositions;
    private StaggeredGridLayoutManager mLayoutManager;
    private EventsAdapter adapter;
    private List<Event> event_list;
    /**
     * Search currently shown, or null for the user's own list. It decides which loader refresh and
     * paging call and which text the empty panel shows.
     */
    private GoGameSearch lastSearch;
    private String mode = "none";
    /**
     * registered keeps onStart from subscribing to EventBus more than once.
     */
    private boolean search, stop, registered;
    private SearchView searchView;
    private GoGameAPI.EventsOperations service;
    private GoGameAPI.GeneralOperation searchSe;
    private String searchMode = "";

    private int ydy = 0;

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
    {
        View root;
        root = inflater.inflate(R.layout.activity_friend_list, container, false);
        ButterKnife.bind(this, root);
        if (appBarLayout != null)
            appBarLayout.setVisibility(View.GONE);
        // Each new view starts with an empty list and no adapter; the adapter is created by the
        // first non-empty result.
        event_list = new ArrayList<>();
        adapter = null;

        // The service clients are built again here with the application context, replacing the
        // ones onAttach created.
        Wasp waspFactory = new Wasp.Builder(GoGameApp.getInstance().getApplicationContext())
                .setEndpoint("https://api.backend.example/index.php")
                .build();
        service = waspFactory.create(GoGameAPI.EventsOperations.class);
        waspFactory = new Wasp.Builder(GoGameApp.getInstance().getBaseContext())
                .setEndpoint("https://api.backend.example/index.php")
                .build();
        searchSe = waspFactory.create(GoGameAPI.GeneralOperation.class);


        if (getArguments() != null)
            mode = getArguments().getString("mode");

        // Pull-to-refresh restarts from offset 0, repeating the current search when one is set.
        swipeContainer.setOnRefreshListener(() -> {
            if (lastSearch != null)
                doSearch(lastSearch);
            else
                getGroups(0);
        });

        list.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(final RecyclerView recyclerView, int dx, final int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls can reach the end of the list, so upward ones are ignored.
                if (dy > 0) //check for scroll down
                {
                    totalItemCount = mLayoutManager.getItemCount();
                    if (lastPositions == null)
                        lastPositions = new int[mLayoutManager.getSpanCount()];

                    lastPositions = mLayoutManager.findLastCompletelyVisibleItemPositions(lastPositions);
                    // With two spans each column reports its own last fully visible item; the
                    // larger one is the furthest point reached, so [7, 8] gives 8.
                    lastVisibleItem = Math.max(lastPositions[0], lastPositions[1]);
                    // The page argument is the current item count, used as an offset. Below ten
                    // items no further page is requested, because a first page holds at most ten.
                    // While a search is shown, the next page is the search's.
                    if (!isLoading && (totalItemCount >= 10) && ((totalItemCount <= (lastVisibleItem + visibleThreshold))))
                    {
                        if (lastSearch != null)
                            getAllEventsFromSearch(lastSearch, totalItemCount);
                        else
                            getGroups(totalItemCount);
                        // getUserGroups sets this flag itself when it makes a request.
                    }
                }
            }
        });

        return root;
    }

    /**
     * Entry point for the user's list. With no connection it shows the offline panel and stops;
     * otherwise it sends a request only when the fragment has arguments to supply the user id.
     */
    private void getGroups(int page)
    {
        if (stop)
            return;
        if (!Util.hasInternet(getContext()))
        {
            // Uses activity, which onAttach sets before calling getGroups.
            showEmptyLayout(activity.getString(R.string.internet_error), true, false);
            return;
        }
        if (getArguments() != null)
            getUserGroups(getArguments().getString(AppPreference.USER_ID), page);
    }

    @Override
    public void onAttach(Context context)
    {
        // Services are created here because the first page is requested below, before onCreateView
        // runs.
        Wasp waspFactory = new Wasp.Builder(context)
                .setEndpoint("https://api.backend.example/index.php")
                .build();
        service = waspFactory.create(GoGameAPI.EventsOperations.class);
        waspFactory = new Wasp.Builder(context)
                .setEndpoint("https://api.backend.example/index.php")
                .build();

        searchSe = waspFactory.create(GoGameAPI.GeneralOperation.class);
        activity = context;
        if (getArguments() != null)
        {
            mode = getArguments().getString("mode");
            // The first load starts here, before the views exist.
            getGroups(0);
        }
        activity = context;
        super.onAttach(context);
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Requests up to ten events starting at offset page for the given user, in the current mode,
     * with the app's language and token.
     */
    private void getUserGroups(final String id, final int page)
    {
        System.out.println(mode);
        if (isLoading)
            return;
        isLoading = true;
        if (swipeContainer != null)
            swipeContainer.setRefreshing(true);
        // A first-page request clears the items already shown, so a refresh replaces the list
        // instead of appending to it. When the adapter does not exist yet there is nothing to
        // clear.
        if (page == 0)
        {
            if (event_list != null && adapter != null)
            {
                event_list.clear();
                adapter.notifyDataSetChanged();
            }
        }
        GoGameApp.getInstance().getRequestManager().addRequest(service.listEvents(page, 10, mode, id, GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<GoGameResponse<Event[]>>()
        {
            @Override
            public void onSuccess(final Response response, final GoGameResponse<Event[]> response1)
            {
                isLoading = false;
                // The empty panel shows only when this reply is empty and nothing was loaded
                // earlier. An empty later page goes to setupEventsList, which just stops the
                // spinner. The message depends on whether the listed user is the signed-in user.
                if (response1.getResult().length == 0 && event_list.size() == 0)
                {
                    if (getArguments().getString(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUserId()))
                        showEmptyLayout(activity.getString(R.string.event_empty), false, false);
                    else
                        showEmptyLayout(activity.getString(R.string.event_empty_2), false, false);
                } else
                    setupEventsList(response1.getResult());
            }

            @Override
            public void onError(final WaspError error)
            {
                isLoading = false;
                if (swipeContainer != null)
                    swipeContainer.setRefreshing(false);
                // On 401 the token is renewed and the same user and offset are requested again; if
                // renewal fails, the user is logged out. Status 0, which carries no server reply,
                // goes to GoGameApp.sendInternetError.
                if (error.getResponse().getStatusCode() == 401)
                {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>()
                    {
                        @Override
                        public void onSuccess(final Response response, final GoGameToken goGameResponse)
                        {
                            GoGameApp.setToken(goGameResponse.getResult());
                            getUserGroups(id, page);
                        }

                        @Override
                        public void onError(final WaspError error)
                        {
                            GoGameApp.getInstance().logout(true);

                        }
                    });
                } else if (error.getResponse().getStatusCode() == 0)
                {
                    GoGameApp.sendInternetError();
                }
            }
        }));
    }

    /**
     * Shared by both loaders: it ends the loading state, then shows the empty panel or appends the
     * results. It checks emptiness itself because the search path calls it directly.
     */
    private void setupEventsList(final Event[] result)
    {
        isLoading = false;
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        if (event_list.size() == 0 && result.length == 0)
        {
            if (getArguments().getString(AppPreference.USER_ID).equals(GoGameApp.getInstance().getCurrentUserId()))
                showEmptyLayout(activity.getString(R.string.event_empty), false, false);
            else
                showEmptyLayout(activity.getString(R.string.event_empty_2), false, false);
        } else
        {
            if (empty != null)
                empty.setVisibility(View.GONE);
            if (event_list == null)
                event_list = new ArrayList<>();
            // The adapter and layout manager are created on the first non-empty result, so the
            // scroll listener's layout manager exists only from then on.
            if (adapter == null)
                setupAdapter();

            // Items are added 450 ms later. Events already in the list, by equals, are skipped.
            new Handler().postDelayed(() -> {
                for (Event e : result)
                {

                    if (!event_list.contains(e))
                    {
                        event_list.add(e);
                        // Announces the index of the added item.
                        adapter.notifyItemInserted(event_list.size() - 1);
                    }
                }

            }, 450);
        }
    }

    /**
     * Shows the empty panel. cloudOff picks the offline icon instead of the tinted groups icon.
     * search keeps the do_general_search label rather than join_groups. While a search is active
     * the search flag is forced on, and the text names the search query instead of message.
     */
    private void showEmptyLayout(final String message, boolean cloudOff, boolean search)
    {
        if (activity == null)
            return;
        if (lastSearch != null)
            search = true;
        if (swipeContainer != null)
            swipeContainer.setRefreshing(false);
        if (search)
            emptyAction.setText(activity.getString(R.string.do_general_search));

        if (empty != null)
        {
            empty.setVisibility(View.VISIBLE);
            if (activity != null)
            {
                Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto_Regular.ttf");
                empMsg.setTypeface(font);
                empMsg.setText((lastSearch != null && lastSearch.getQuery() != null) ? activity.getString(R.string.nothing_found_event_thing, lastSearch.getQuery()) : message);
            }
            if (emptySrc != null)
            {
                if (cloudOff)
                    emptySrc.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_cloud_off));
                else
                {
                    emptySrc.setColorFilter(ContextCompat.getColor(activity, R.color.cyan_default));
                    emptySrc.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ico_groups));
                }

            }
            if (emptyAction != null)
            {

                emptyAction.setVisibility(View.VISIBLE);
                emptyAction.setEnabled(true);
                emptyAction.setAlpha(1f);
                if (search)
                    emptyAction.setVisibility(View.GONE);
                else
                {
                    emptyAction.setText(activity.getString(R.string.join_groups));
                }

                if (empMsg != null)
                    empMsg.setTextColor(ContextCompat.getColor(activity, R.color.cyan_default));
                // Whatever the label, the button opens SearchActivity, prefilled with the current
                // query when there is one.
                emptyAction.setOnClickListener(v -> {
                    openSearch(lastSearch);
                });

                emptyAction.setVisibility(View.VISIBLE);

            }
        }
    }

    @Override
    public void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only searches whose origin is "User_groups" are handled. Type -1 clears the search and
     * reloads the user's first page; any other type becomes lastSearch and its first page is
     * loaded.
     */
    @Subscribe
    public void searchReceived(GoGameSearch search)
    {
        if (search.getOrigin().equals("User_groups"))
        {
            if (search.getType() == -1)
            {
                lastSearch = null;
                getGroups(0);
            } else
            {
                lastSearch = search;


                doSearch(lastSearch);
            }
        }
    }

    /**
     * Returning false here and in onQueryTextChange leaves query handling to the SearchView's
     * default behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(final String newText)
    {
        return false;
    }

    private void doSearch(GoGameSearch query)
    {
        getAllEventsFromSearch(query, 0);
    }

    private void openSearch(GoGameSearch search)
    {
        // "select" is always sent as 0, and "query" is sent only when a query exists.
        Intent i = new Intent(getContext(), SearchActivity.class);
        if (search != null && search.getQuery() != null)
            i.putExtra("query", search.getQuery());
        i.putExtra("select", 0);
        startActivity(i);
    }

    @Override
    public void onStart()
    {
        // EventBus rejects registering the same subscriber twice, and onStart runs on every return
        // to the foreground, so the flag limits this to one registration.
        if (!registered)
        {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();

    }

    private void setupAdapter()
    {
        // Two vertical spans: the scroll listener reads exactly lastPositions[0] and [1], so the
        // span count and that code must change together.
        adapter = new EventsAdapter(event_list, getContext(), false, list);
        list.setAdapter(adapter);
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        list.setLayoutManager(mLayoutManager);
    }

    @Override
    public boolean onQueryTextChange(final String newText)
    {
        return false;
    }

    /**
     * Loads one page of search results at offset page. Without a connection it only stops the
     * spinner and shows the list and empty panel, sending nothing.
     */
    private void getAllEventsFromSearch(final GoGameSearch query, final int page)
    {

        if (activity != null)
        {
            if (!Util.hasInternet(activity))
            {
                if (swipeContainer != null)
                    swipeContainer.setRefreshing(false);
                if (list != null)
                    list.setVisibility(View.VISIBLE);
                if (empty != null)
                    empty.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (isLoading)
            return;
        isLoading = true;

        // Offset 0 replaces the shown items, as in getUserGroups.
        if (page == 0)
        {
            event_list.clear();
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
        if (empty != null)
            empty.setVisibility(View.GONE);
        if (swipeContainer != null)
            swipeContainer.setRefreshing(true);


        // The search text goes into the map passed to searchEvents under the key "events".
        HashMap<String, String> data = new HashMap<>();
        data.clear();
        data.put("events", query.getQuery());
        // A mode of "created" is sent as "0" and every other mode as "1"; the user id comes from
        // the arguments.
        GoGameApp.getInstance().getRequestManager().addRequest(searchSe.searchEvents(GoGameApp.getLanguage(), GoGameApp.getToken(), page, mode.equals("created") ? "0" : "1", getArguments().getString(AppPreference.USER_ID), data, new Callback<Object>()
        {
            @SuppressLint("NewApi")
            @Override
            public void onSuccess(final Response response, final Object o)
            {
                System.out.println(response.getUrl());
                Gson gson = new Gson();
                try
                {
                    System.out.println(o.toString());
                    // The reply arrives as a generic Object, so it is turned back into JSON text
                    // with Gson and read with org.json. getString returns the result array as JSON
                    // text, which Gson then parses into events.
                    JSONObject object = new JSONObject(gson.toJson(o));
                    // A reply without a "result" field is printed and the load ends.
                    Event[] events = gson.fromJson(object.getString("result"), Event[].class);
                    setupEventsList(events);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                    isLoading = false;
                    if (swipeContainer != null)
                        swipeContainer.setRefreshing(false);
                }
            }

            @Override
            public void onError(final WaspError error)
            {
                isLoading = false;
                if (swipeContainer != null)
                    swipeContainer.setRefreshing(false);
                // Same recovery as the user list: on 401 it renews the token and retries this
                // query and offset, and it logs out if renewal fails.
                if (error.getResponse().getStatusCode() == 401)
                {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>()
                    {
                        @Override
                        public void onSuccess(final Response response, final GoGameToken goGameResponse)
                        {
                            GoGameApp.setToken(goGameResponse.getResult());
                            getAllEventsFromSearch(query, page);
                        }

                        @Override
                        public void onError(final WaspError error)
                        {
                            GoGameApp.getInstance().logout(true);

                        }
                    });
                } else if (error.getResponse().getStatusCode() == 0)
                {
                    GoGameApp.sendInternetError();
                }

            }
        }));
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    // Creates the fragment with its arguments
    public static ListGroupFragment newInstance(String mode, String user_id)
    {
        // The user id and mode stored here are what getGroups, onAttach and the search request
        // read back.
        Bundle args = new Bundle();
        ListGroupFragment fragmentFirst = new ListGroupFragment();
        args.putString(AppPreference.USER_ID, user_id);
        args.putString("mode", mode);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }
}
