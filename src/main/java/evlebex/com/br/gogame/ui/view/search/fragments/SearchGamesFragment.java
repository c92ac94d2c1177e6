/*
 * Shows a paged list of game search results backed by an HTTP service. When the view is created it
 * builds the service, the list and swipe-to-refresh, then runs a first search. Later searches
 * arrive as GoGameSearch events on the default EventBus; each one empties the list and fetches
 * offset 0. Scrolling near the end asks for the next page. A generation counter, raised by every
 * offset-0 search, makes responses from older searches drop their results.
 */
package evlebex.com.br.gogame.ui.view.search.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;
import com.orhanobut.wasp.utils.LogLevel;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.view.feedback.ContactActivity;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesAdapter;
import evlebex.com.br.gogame.ui.widget.GoGameCustomItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGamesFragment extends Fragment{

    private Gson gson;
    private GoGameAPI.GeneralOperation service;

    private SwipeRefreshLayout refreshLayout;
    private RecyclerView games;
    /**
     * Handed to the adapter at setup, and every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<Object> gamesList;
    private GamesAdapter adapter;
    /**
     * Guards against registering twice with EventBus. It is reset in onDestroyView so the next
     * onStart registers again.
     */
    private boolean registred;
    /**
     * Last search received by doSearch. It stays null until the first event, and searchGames then
     * sends an empty games term.
     */
    private GoGameSearch query;

    LinearLayoutManager mLayoutManager;
    /**
     * Set by the scroll listener before a page request and cleared when results load or the
     * request fails, so one page is fetched at a time.
     */
    private boolean isLoading = false;
    /**
     * Raised on each offset-0 search. Callbacks capture it when they are created and ignore
     * responses once it has moved on.
     */
    private int searchGeneration = 0;
    /**
     * Both this flag and selectGameListener are read only when the adapter is built in
     * setupRecyclerView, so they must be set before the view is created.
     */
    public boolean openDetail = true;


    public GamesAdapter.SelectGameListener selectGameListener;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.search_games_layout, container, false);

        gson = new Gson();

        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: searchGames needs the service, the list and adapter, and refreshLayout,
        // all created by these three calls.
        setupService();
        setupRecyclerView(view);
        setupSwipeRefresh(view);

       // On first creation query is null, so this fetches with an empty term. After the view is
       // recreated, it repeats the kept query.
       searchGames(query,0);

    }

    private void openContactsActivity() {
        GoGameApp.getInstance().reportNotFoundGame();

        Intent it = new Intent(getActivity(), ContactActivity.class);
        // With no query yet, the contact screen still gets the extra, as an empty string.
        if(query!= null){
            it.putExtra("game_bundle", query.getQuery());
        }else{
            it.putExtra("game_bundle", "");
        }

        startActivity(it);
    }

    private void setupSwipeRefresh(View view){
        refreshLayout = view.findViewById(R.id.activity_fragment_container_swipe);
        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(view.getContext(), R.color.primary),
                ContextCompat.getColor(getContext(), R.color.primary_dark),
                ContextCompat.getColor(getContext(), R.color.accent));

        refreshLayout.setOnRefreshListener(() -> {
            // Clears the old rows first; the offset-0 search then bumps the generation, so any
            // in-flight page response is discarded.
            gamesList.clear();
            adapter.notifyDataSetChanged();

            searchGames(query, 0);
        });
    }

    /**
     * Loads the trending "games" list at the given offset and feeds it to setupLoadedGames, the
     * same sink that search results use.
     */
    private void getGamesTrends(final int offset){
        adapter.setGameButtonVisible(false);
        refreshLayout.setRefreshing(true);
        service.trends(offset,"games",GoGameApp.getLanguage(), GoGameApp.getToken(), new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object obj) {
                refreshLayout.setRefreshing(false);

               try {
                    // The parsed response object is turned back into JSON text so its "result"
                    // field can be read and parsed as a Game array. A missing field throws
                    // JSONException.
                    JSONObject jsonObj = new JSONObject(gson.toJson(obj));
                    Game[] gameList = gson.fromJson(jsonObj.getString("result"), Game[].class);

                    setupLoadedGames(gameList);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(WaspError error) {
                error.printStackTrace();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void setupLoadedGames(Game[] gameList) {
        // Clearing the flag lets the scroll listener ask for another page.
        isLoading = false;

        Collections.addAll(gamesList, gameList);

        adapter.notifyDataSetChanged();

        //Se retorno zero jogos exibe botão cadastro
        int count = gameList.length;
        // An empty page shows the adapter's game button. It is posted so it runs on a later pass
        // of the UI thread, after the data change above.
        if(count == 0){
            games.post(() -> adapter.setGameButtonVisible(true));
        }
    }

    private void setupRecyclerView(View view) {
        games = view.findViewById(R.id.search_games_list);
        gamesList = new ArrayList<>();

        adapter = new GamesAdapter(gamesList, view.getContext(), getActivity(), selectGameListener, openDetail);
        adapter.setHasGameButton();

        adapter.setGameNotFoundClick(view1 -> openContactsActivity());

        mLayoutManager = new LinearLayoutManager(getActivity());
        games.setLayoutManager(mLayoutManager);

        games.setAdapter(adapter);
        games.addItemDecoration(new GoGameCustomItemDecoration(view.getContext(), 80));

        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // lastItemPosition is also the offset sent for the next page, so a list of 20 rows
                // asks for offset 19.
                int lastItemPosition = mLayoutManager.getItemCount() - 1;
                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                // Next page is requested when the last visible row is third from the end. For
                // example, with 20 rows lastItemPosition is 19, so this fires when row 17 shows
                // and asks for offset 19. isLoading blocks repeat requests until the page request
                // completes.
                if (!isLoading && lastVisibleItem == lastItemPosition-2) {
                    isLoading = true;

                    searchGames(query, lastItemPosition);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Hides the soft keyboard whenever scrolling comes to rest.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    toggleKeyboard();
                }
            }
        };
        games.addOnScrollListener(scrollListener);
    } //setupRecyclerView

    private void setupService() {
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setLogLevel(LogLevel.FULL)
                .setEndpoint("https://backend.example/index.php")
                .build()
                .create(GoGameAPI.GeneralOperation.class);
    } //setupService

    private void toggleKeyboard(){
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token, so nothing is hidden.
        if(getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
    }

    public static SearchGamesFragment newInstance() {
        Bundle args = new Bundle();
        SearchGamesFragment fragment = new SearchGamesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {

        // onStart runs on every start, and EventBus throws if an object is registered twice.
        if(!registred){
            EventBus.getDefault().register(this);
            registred = true;
        }

        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistered with the view because doSearch touches the list and refresh views.
        EventBus.getDefault().unregister(this);
        registred = false;
    }

    @Subscribe
    public void doSearch(GoGameSearch query){
        this.refreshLayout.setRefreshing(false);
        this.adapter.setGameButtonVisible(true);
        this.gamesList.clear();

        this.adapter.notifyDataSetChanged();

        this.query = query;

        searchGames(query, 0);
    }

    private void searchGames(GoGameSearch query, int offset) {
        // Offset 0 means a new search. Page requests keep the current generation, so their
        // responses are still accepted.
        if (offset == 0) {
            searchGeneration++;
        }

        refreshLayout.setRefreshing(true);

        Map<String,String> queries = new HashMap<>();
        // If a query exists but its text is null, no games entry is sent at all.
        if (query != null && query.getQuery() != null) {
            queries.put("games", this.query.getQuery());
        } else if (query == null) {
            queries.put("games", "");
        }

        //Se tiver filtro de console adiciona,
        String console = "";
        // The console filter is sent only when non-empty; otherwise an empty string goes out.
        if(query != null && query.getConsoleFilter() != null && query.getConsoleFilter().length() > 0){
            console = this.query.getConsoleFilter();
        }
        service.searchWithConsole(offset, console, GoGameApp.getLanguage(), queries, GoGameApp.getToken(), getGameLoadedCallback());

    }

    private Callback<Object> getGameLoadedCallback() {
        // Captured now and compared when the response arrives. For example, if "a" starts
        // generation 1 and "b" starts generation 2 before "a" returns, the "a" callback sees 1 ≠ 2
        // and returns.
        final int generation = searchGeneration;
        return new Callback<Object>() {
            @Override
            public void onSuccess(Response response, Object obj) {
                // A stale response leaves the spinner and isLoading to the newer request.
                if (generation != searchGeneration) {
                    return;
                }

                refreshLayout.setRefreshing(false);
                try {

                    JSONObject jsonObj = new JSONObject(gson.toJson(obj));
                    Game[] gameList = gson.fromJson(jsonObj.getString("result"), Game[].class);

                    setupLoadedGames(gameList);

                } catch (Exception e) {
                    e.printStackTrace();
                    isLoading = false;
                }
            }

            @Override
            public void onError(WaspError error) {
                error.printStackTrace();
                // Errors are logged even for stale requests, but only the current search updates
                // the spinner and the flag.
                if (generation != searchGeneration) {
                    return;
                }
                refreshLayout.setRefreshing(false);
                isLoading = false;
            }
        };
    }
}
