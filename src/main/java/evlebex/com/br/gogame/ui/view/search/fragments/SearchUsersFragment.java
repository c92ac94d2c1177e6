/*
 * Shows a scrollable list of users, loaded page by page either as an unfiltered or game-filtered
 * listing or as a text search driven by GoGameSearch events on EventBus. onCreateView wires the
 * adapter, pull-to-refresh, scroll paging and the first load. doSearchWithFilter and searchPeople
 * each send one request chosen by typeSearch, and their callbacks pass the parsed users to
 * setupList, which appends them. The fields mIsLoading and searchGeneration are shared by every
 * path. mIsLoading blocks overlapping page loads, and searchGeneration is bumped on each reset so
 * replies to older requests are dropped.
 */
package evlebex.com.br.gogame.ui.view.search.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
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
import com.orhanobut.wasp.WaspRequest;
import com.orhanobut.wasp.utils.LogLevel;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.event.session.EventSession;
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchUsersFragment extends Fragment {

    /**
     * Set only by GoGameSearch events, with null turned into "". Once it is non-empty,
     * doSearchWithFilter refuses to run and paging goes to searchPeople.
     */
    private String query;

    /**
     * Keeps onStart from registering with EventBus twice. onDestroyView clears it, so a recreated
     * view registers again.
     */
    private boolean registred;

    private GoGameAPI.GeneralOperation service;

    private GoGameAPI.GeneralOperation service2;

    private FriendsAdapter adapter;

    /**
     * Backing list given to the adapter. setupList appends to it, and resets clear it before the
     * next request.
     */
    private List<User> data;

    @BindView(R.id.progress)
    SwipeRefreshLayout progress;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.empty)
    LinearLayout empty;

    @BindView(R.id.empty_src)
    ImageView empty_src;

    private Gson gson;

    private LinearLayoutManager mLayoutManager;

    /**
     * True while a page request is in flight. It keeps the scroll listener from firing the same
     * page again. Callbacks reset it, and so do refresh and setupList.
     */
    private boolean mIsLoading = false;

    /**
     * Each request captures this value. Refresh, new search events and nothing else increment it,
     * so a callback whose captured value no longer matches returns without touching the list.
     */
    private int searchGeneration;

    /**
     * Body sent with the ALL requests. The "people" entry holds the query text, or "" for the
     * unfiltered listing.
     */
    private HashMap<String, String> map;

    /**
     * Static, so it is shared by every instance. It is used only when EventSession has no adapter
     * type set.
     */
    public static int ADAPTER_MODE = FriendsAdapter.NORMAL_MODE;

    /**
     * When false, the query-less listing is never loaded: not at creation, not on refresh and not
     * on scroll.
     */
    public boolean doSearch = true;

    private String consoleLabel;

    public enum TYPE_SEARCH {
        ALL,
        USER_PLAY_GAME,
        FRIEND_PLAY_GAME,
        CONTACTS
    }

    /**
     * Picks the endpoint in both load methods. It changes only through doSearchWithGameId.
     */
    private TYPE_SEARCH typeSearch = TYPE_SEARCH.ALL;

    /**
     * The IDs default to "0" and are sent as-is to the three game/contact listing endpoints.
     */
    public String gameId = "0";

    public String groupId = "0";

    public String platformId = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_events, container, false);
        ButterKnife.bind(this, view);

        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setEndpoint("https://api.app-backend.example/index.php")
                .setLogLevel(LogLevel.FULL)
                .build()
                .create(GoGameAPI.GeneralOperation.class);

        data = new ArrayList<>();

        // A value in the EventSession adapter type forces EVENT mode, overriding ADAPTER_MODE.
        if (EventSession.INSTANCE.getTypeAdapterUser().getValue() != null) {
            adapter = new FriendsAdapter(list, data, getContext(), FriendsAdapter.EVENT);
        } else {
            adapter = new FriendsAdapter(list, data, getContext(), ADAPTER_MODE);
        }

        list.addItemDecoration(new GoGameCustomItemDecoration(getContext(), 80.0F));
        mLayoutManager = new LinearLayoutManager(GoGameApp.getInstance().getmContext());
        list.setLayoutManager(mLayoutManager);

        map = new HashMap<>();

        list.setAdapter(adapter);

        if (progress != null) {
            progress.setColorSchemeColors(
                    ContextCompat.getColor(getContext(), R.color.primary),
                    ContextCompat.getColor(getContext(), R.color.primary_dark),
                    ContextCompat.getColor(getContext(), R.color.accent)
            );

            // Pull-to-refresh starts over: it empties the list, invalidates in-flight replies and
            // clears the loading flag, so the reload at offset 0 is not blocked. It repeats the
            // active search, or the listing when there is no query.
            progress.setOnRefreshListener(() -> {
                data.clear();
                adapter.notifyDataSetChanged();
                searchGeneration++;
                mIsLoading = false;
                if (query != null && !query.isEmpty()) {
                    searchPeople(query, consoleLabel, 0);
                } else if (doSearch) {
                    doSearchWithFilter(0);
                }
            });
        }

        gson = new Gson();

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int totalItemCount = mLayoutManager.getItemCount();
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();

                // Fires when the last row is visible. The offset is the current row count, so with
                // 15 rows shown (last position 14) the next request starts at 15.
                if (!mIsLoading && lastVisibleItem == totalItemCount - 1) {
                    // Queries shorter than two characters fall to the listing path. A
                    // one-character query loads nothing here, because doSearchWithFilter returns
                    // when the query is non-empty.
                    if (query == null || query.length() < 2) {
                        if (doSearch) {
                            doSearchWithFilter(totalItemCount);
                        }
                    } else {
                        searchPeople(query, consoleLabel, mLayoutManager.getItemCount());
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag hides the soft keyboard, so the search field stops covering the
                // results.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    toggleKeyboard();
                super.onScrollStateChanged(recyclerView, newState);
            }
        };

        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf");

            TextView emp_txt = empty.findViewById(R.id.emp_msg);
            emp_txt.setTypeface(typeface);
            emp_txt.setText(getString(R.string.search_people));

        }

        list.addOnScrollListener(scrollListener);

        // Initial page load. It runs only if doSearch was left true before the view was created.
        if (doSearch) {
            doSearchWithFilter(0);
        }
        return view;
    }

    private void toggleKeyboard() {
        // Hide the keyboard from the focused view, if any
        InputMethodManager inputManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null)
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static SearchUsersFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);

        SearchUsersFragment fragment = new SearchUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static SearchUsersFragment newInstance() {
        Bundle args = new Bundle();

        SearchUsersFragment fragment = new SearchUsersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * When cloudError is true, the given message is replaced by the internet error text and a
     * cloud-off icon. Otherwise the message is shown with the groups icon. The refresh spinner is
     * stopped either way.
     */
    private void showEmptyLayout(String message, boolean cloudError) {
        if (empty != null) {
            empty.setVisibility(View.VISIBLE);
            TextView emp_txt = empty.findViewById(R.id.emp_msg);
            emp_txt.setText(message);
            emp_txt.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto_Regular.ttf"));
            if (cloudError) {
                empty_src.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_cloud_off));
                emp_txt.setText(getString(R.string.internet_error));
            } else {
                empty_src.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_groups));
            }
        }

        if (progress != null) {
            progress.setRefreshing(false);
        }
    }

    /**
     * Loads the unfiltered or filtered listing for typeSearch. It does nothing while a load is
     * running or while a query is set. The FRIEND_PLAY_GAME, USER_PLAY_GAME and CONTACTS requests
     * use the given offset and a size of 15, so scrolling fetches the next page.
     */
    private void doSearchWithFilter(int offset) {

        // The connectivity check comes before the loading guard, so the offline message appears
        // even while a load is pending. The query is named in it only when it has more than two
        // characters.
        if (!Util.hasInternet(getContext())) {

            showEmptyLayout(getString(R.string.nothing_found_event_thing, query != null && query.length() > 2 ? query : ""), true);
            return;
        }

        if (mIsLoading) {
            return;
        }
        if (query != null && !query.isEmpty()) {
            return;
        }

        if (progress != null) {
            progress.setRefreshing(true);
        }

        mIsLoading = true;

        // Only the "people" entry is overwritten. Other keys are never added by this file, and
        // searchPeople clears the map itself.
        map.put("people", "");
        final int generation = searchGeneration;

        Callback callback = new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object value) {
                // A reply to a request made before the last reset is discarded, leaving the newer
                // state alone.
                if (generation != searchGeneration) {
                    return;
                }
                mIsLoading = false;
                try {
                    if (progress != null) {
                        progress.setRefreshing(false);
                    }
                    System.out.println(value.toString());
                    // The value is serialized back to JSON so its "result" entry can be read as
                    // text and parsed by Gson into a User array.
                    JSONObject object = new JSONObject(gson.toJson(value));
                    User[] users = gson.fromJson(object.getString("result"), User[].class);
                    setupList(users);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (generation != searchGeneration) {
                    return;
                }
                mIsLoading = false;
                // On any error the shown list is emptied, not kept stale.
                adapter.getList().clear();
                adapter.notifyDataSetChanged();

                if (progress != null) {
                    progress.setRefreshing(false);
                }

                // A 401 renews the token, stores it and repeats the same page load. If renewal
                // fails, the user is logged out. Status 0 is reported as a connectivity error.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            doSearchWithFilter(offset);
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
        };

        Log.i("tag01", "game id:" + gameId);
        Log.i("tag01", "groupId:" + groupId);
        Log.i("tag01", "platform id:" + platformId);

        WaspRequest request = null;
        Log.i("tag01","type:"+typeSearch);
        // Exactly one branch matches each enum value. ALL posts the map without a page size, and
        // the other three request pages of 15 filtered by the group, game and platform IDs.
        if (typeSearch.equals(TYPE_SEARCH.ALL)) {
            request = service.search(offset, GoGameApp.getLanguage(), map, GoGameApp.getToken(), callback);
        }
        if (typeSearch.equals(TYPE_SEARCH.FRIEND_PLAY_GAME)) {
            request = service.listFriendsGame(offset, 15, groupId, gameId, platformId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        if (typeSearch.equals(TYPE_SEARCH.USER_PLAY_GAME)) {
            request = service.listUsersGameNotFriendsWithGroupId(offset, 15, groupId, gameId, platformId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        if (typeSearch.equals(TYPE_SEARCH.CONTACTS)) {
            request = service.getFriendsGame(offset, 15, groupId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        GoGameApp.getInstance().getRequestManager().addRequest(request);
    }

    /**
     * Switches the listing type and reloads from offset 0. The list is emptied first, so the new
     * results do not append to the old type's rows.
     */
    public void doSearchWithGameId(TYPE_SEARCH typeSearch) {
        adapter.getList().clear();
        adapter.notifyDataSetChanged();
        this.typeSearch = typeSearch;
        doSearchWithFilter(0);
    }

    @Override
    public void onStart() {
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
     * Appends a page of users. The founder ID from GroupActivity is skipped, and so is any user
     * already in data by User.equals. For example, 15 rows plus a reply of 15 with one duplicate
     * and the founder inserts 13 rows at position 15.
     */
    public void setupList(User[] users) {
        System.out.println("setupList");
        // Responses can arrive after the fragment is detached, and then the views must not be
        // touched.
        if (isDetached())
            return;

        if (progress != null)
            progress.setRefreshing(false);
        int start = data.size();
        for (User user : users) {
            if (GroupActivity.Companion.getFounderId() != null && GroupActivity.Companion.getFounderId().equals(user.getId()))
                continue;
            if (!data.contains(user))
                data.add(user);
        }
        Log.i("tag01", "####################################");
        // The count argument here is the number of rows added.
        adapter.notifyItemRangeInserted(start, data.size() - start);
        mIsLoading = false;

        // The empty state is shown only when the whole list is empty, not when a later page adds
        // nothing. Its text includes the current query.
        if (data.size() == 0) {
            if (empty != null) {
                empty.setVisibility(View.VISIBLE);
                TextView emp_txt = empty.findViewById(R.id.emp_msg);

                if (getContext() != null && getContext().getAssets() != null) {
                    emp_txt.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto_Regular.ttf"));
                    emp_txt.setText(getString(R.string.nothing_found_people_thing, query));
                    if (empty_src != null) {
                        empty_src.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_ids));
                    }
                }

            }
        } else {
            if (empty != null) {
                empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onStart, so no events are delivered to a fragment without
        // views.
        EventBus.getDefault().unregister(this);
        registred = false;
    }

    /**
     * EventBus entry point for a new text search. It resets the list, invalidates older replies
     * and always starts at offset 0, even with an empty query.
     */
    @Subscribe
    public void doSearch(GoGameSearch model) {
        System.out.println("doSearch");
        data.clear();
        searchGeneration++;
        adapter.notifyDataSetChanged();
        query = model.getQuery();
        consoleLabel = model.getConsoleFilter();
        if (query == null) {
            query = "";
        }

        if (consoleLabel == null) {
            consoleLabel = "";
        }

        searchPeople(query, consoleLabel, 0);
    }

    /**
     * Runs a query-based search and appends results to the list. Scrolling calls it again with the
     * current item count as the offset. For every type, the request is handed to the request
     * manager.
     */
    private void searchPeople(final String query, final String console, final int offset) {

        // Here the query parameter shadows the field. The offline message uses the field, and the
        // request uses the parameter.
        if (!Util.hasInternet(getContext())) {

            showEmptyLayout(getString(R.string.nothing_found_people_thing, this.query != null && this.query.length() > 2 ? this.query : ""), true);
            return;
        }

        System.out.println("searchPeople  - " + query + offset);

        if (progress != null) {
            progress.setRefreshing(true);
        }

        mIsLoading = true;
        map.clear();
        map.put("people", query);
        final int generation = searchGeneration;

        Callback callback = new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object value) {
                if (generation != searchGeneration) {
                    return;
                }

                // Loading and the spinner are reset first, so a null value or a JSON failure does
                // not leave scroll paging blocked.
                mIsLoading = false;
                if (progress != null) {
                    progress.setRefreshing(false);
                }
                if (value != null) {
                    try {
                        System.out.println(value.toString());
                        JSONObject object = new JSONObject(gson.toJson(value));
                        User[] users = gson.fromJson(object.getString("result"), User[].class);
                        setupList(users);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(WaspError waspError) {
                if (generation != searchGeneration) {
                    return;
                }
                mIsLoading = false;
                adapter.getList().clear();
                adapter.notifyDataSetChanged();

                if (progress != null) {
                    progress.setRefreshing(false);
                }

                // Token renewal retries with the same query, console and offset. The retry is made
                // after the generation check, so it is not tied to a newer search.
                if (waspError.getResponse().getStatusCode() == 401) {
                    GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                        @Override
                        public void onSuccess(Response response, GoGameToken goGameToken) {
                            GoGameApp.setToken(goGameToken.getResult());
                            searchPeople(query, console, offset);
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
        };

        WaspRequest request = null;

        // For ALL, the console filter and the map with the query are sent. The other types ignore
        // both the query and the console and send the same requests as doSearchWithFilter.
        if (typeSearch.equals(TYPE_SEARCH.ALL)) {
            request = service.searchWithConsole(offset, console, GoGameApp.getLanguage(), map, GoGameApp.getToken(), callback);
        }

        if (typeSearch.equals(TYPE_SEARCH.FRIEND_PLAY_GAME)) {
            request = service.listFriendsGame(offset, 15, groupId, gameId, platformId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        if (typeSearch.equals(TYPE_SEARCH.USER_PLAY_GAME)) {
            request = service.listUsersGameNotFriendsWithGroupId(offset, 15, groupId, gameId, platformId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        if (typeSearch.equals(TYPE_SEARCH.CONTACTS)) {
            request = service.getFriendsGame(offset, 15, groupId, GoGameApp.getLanguage(), GoGameApp.getToken(), callback);
        }

        GoGameApp.getInstance().getRequestManager().addRequest(request);
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
        Log.i("tag11", "requestCode fragment: " + requestCode);
    }

    /**
     * The setters only store the ID. It takes effect on the next request, and no reload is
     * started.
     */
    public void setGroupId(String groupId) {
        Log.i("tag01", "fragment group id: " + groupId);
        this.groupId = groupId;
    }

    public void setGameId(String gameId) {
        Log.i("tag01", "fragment game id: " + gameId);
        this.gameId = gameId;
    }

    public void setPlatformId(String platformId) {
        Log.i("tag01", "fragment platform id: " + platformId);
        this.platformId = platformId;
    }
}
