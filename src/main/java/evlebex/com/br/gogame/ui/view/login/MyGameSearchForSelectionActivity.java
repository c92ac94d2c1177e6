/*
 * Lets the user search the game catalogue, filtered to the platforms chosen on the previous
 * screen, and mark games to add to their profile. onCreate wires the adapter and the paging
 * listener, then runs an empty-query search. doSearch and setData fill the shared data list, and
 * the search box and load-more callback feed it further. Confirming, or collapsing the search view
 * and agreeing in the dialog, runs sendData, which hands the selection to updateProfile. On
 * success updateProfile opens MainActivity; every exit path without saving returns to
 * MyWelcomeConsolesActivity. Both requests renew the token on a 401 and retry once with the same
 * arguments.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.games.adapter.MyGamesLoadMoreAdapter;
import evlebex.com.br.gogame.ui.view.login.tagging.MyGameSearchForSelectionTagging;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGameSearchForSelectionActivity extends AppCompatActivity {

    @BindView(R.id.list)
    RecyclerView recyclerView;

    @BindView(R.id.loading)
    RelativeLayout loading;

    private LinearLayoutManager mLayoutManager;
    private GoGameAPI.GeneralOperation service;
    private MyGamesLoadMoreAdapter<Game> loadMore;
    /**
     * Backing list that the adapter holds by reference, so setData and doSearch change what the
     * RecyclerView shows directly.
     */
    private ArrayList<Game> data;
    /**
     * Request body reused by every search; its "games" and "platforms" keys are overwritten on
     * each call rather than rebuilt.
     */
    private HashMap<String, Object> map;
    /**
     * Set when a search starts and cleared in both callbacks; doSearch reads it in its offline
     * check.
     */
    private boolean isLoading;
    /**
     * Last query sent, kept so the load-more listener can fetch further pages of the same search.
     */
    private String query;
    private MyGameSearchForSelectionTagging tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        setContentView(R.layout.my_games_search_selection);
        ButterKnife.bind(this);

        tracking = new MyGameSearchForSelectionTagging();

        map = new HashMap<>();
        // Search client built once per activity with full request logging; updateProfile builds
        // its own client for a different API interface.
        service = new Wasp.Builder(GoGameApp.getInstance().getmContext())
                .setLogLevel(LogLevel.FULL)
                .setEndpoint("https://backend.example/index.php").build()
                .create(GoGameAPI.GeneralOperation.class);

        setupToolbar();

        // setupAdapter must run before setupLoadMore, which attaches its listener only when
        // loadMore is non-null, and before the first search, whose callback writes into data.
        setupAdapter();

        setupLoadMore();

        // Initial load lists games for the selected platforms with an empty query from the first
        // page.
        doSearch("", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page view is tagged on every resume, not just on creation.
        tracking.tagPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves for the console selection screen; other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, MyWelcomeConsolesActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupToolbar() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // onBackPressed is overridden below, so the toolbar home button also returns to
                // the console screen.
                onBackPressed();
                return true;
            case R.id.action_search_ok:
                tracking.tagClick(MyGameSearchForSelectionTagging.CONFIRM);
                // Confirm in the menu goes straight to sendData, which shows a toast instead of
                // saving when nothing is selected.
                sendData();
                return true;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.my_game_search, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_search);

        final SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        final SearchView searchView = (SearchView) menuItem.getActionView();
        searchView.setQueryHint(getString(R.string.search_hint));
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                // Each submitted query restarts from offset 0, which makes doSearch clear the
                // current results.
                doSearch(queryText, 0);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return false;
            }
        });

        // The search view opens expanded, so collapsing it is how the user leaves the screen,
        // handled by the listener below.
        menuItem.expandActionView();

        MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuItemCompat.OnActionExpandListener() {

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {

                // If any games are selected, leaving asks whether to save them; with none, the
                // screen closes immediately.
                if (loadMore.getSelectedGames().size() > 0) {
                    showExitDialog();
                } else {
                    onBackPressed();
                }
                return false; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false;
            }
        });


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // Always goes to the console selection screen, whatever activity came before.
        startActivity(new Intent(this, MyWelcomeConsolesActivity.class));
        finish();
    }

    private void sendData() {

        // Every selected game is reported through GoGameApp first, then the whole selection goes
        // to the server in one updateProfile call.
        if (loadMore.getSelectedGames() != null && loadMore.getSelectedGames().size() > 0) {

            for (Game item: loadMore.getSelectedGames()) {
                GoGameApp.getInstance().reportGameAddList(item.getId(), item.getName());
            }

            updateProfile(loadMore.getSelectedGames());
        } else {
            Toast.makeText(this, "Nenhum jogo selecionado!", Toast.LENGTH_LONG).show();
        }
    }

    private void showExitDialog() {
        CharSequence[] items = new CharSequence[2];

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemeDefault);

        // Title string is formatted with the number of selected games, e.g. "3" when three are
        // ticked.
        builder.setTitle(getString(R.string.games_have_been_thing, String.valueOf(loadMore.getSelectedGames().size())));

        items[0] = getString(R.string.yes);
        items[1] = getString(R.string.no);

        builder.setItems(items, (dialog, which) -> {

            // Item 0 is "yes" and saves the selection; item 1 leaves without saving.
            if (which == 0) {
                saveChanges();
            } else {
                onBackPressed();
            }
        });

        final AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void saveChanges() {

        sendData();
    }

    /**
     * Runs one page of the search; offset is the position to continue from, and 0 means a fresh
     * search.
     */
    private void doSearch(final String searchQuery, final int offset) {
        this.query = searchQuery;

        // Without connectivity the offline toast is shown and no request is sent.
        if (!Util.hasInternet(this)) {
            GoGameApp.getInstance().showCustomToast(getString(R.string.internet_error));
            loadMore.setLoaded();
            return;
        }

        isLoading = true;

        // A fresh search drops the old results so the new page replaces them instead of being
        // appended.
        if (offset == 0 && data != null) {
            data.clear();
            loadMore.notifyDataSetChanged();
        }

        // Platform ids come from the launching intent as the Integer list
        // MyWelcomeConsolesActivity puts under REF_CONSOLE_ID.
        ArrayList selectedConsole = (ArrayList) getIntent().getSerializableExtra(AppPreference.REF_CONSOLE_ID);

        map.put("games", searchQuery);
        map.put("platforms", selectedConsole);

        GoGameApp.getInstance().getRequestManager().addRequest(service.searchWithConsoleGameModelInRegister(offset, GoGameApp.getLanguage(),
                map, GoGameApp.getToken(), new Callback<GoGameResponse<Game[]>>() {
                    @Override
                    public void onSuccess(Response response, GoGameResponse<Game[]> objectGoGameResponse) {

                        isLoading = false;

                        if (objectGoGameResponse.getResult() != null) {
                            // An empty page is applied only when the list already has items; then
                            // setData still removes the progress row and resets the loaded flag.
                            if (objectGoGameResponse.getResult().length != 0 || data.size() != 0)
                                setData(objectGoGameResponse.getResult());
                        }
                    }

                    @Override
                    public void onError(WaspError error) {
                        System.out.println("Response call - error");
                        isLoading = false;

                        // On 401 the token is renewed and the same query and offset are retried;
                        // if renewal fails, the user is logged out. Other errors remove the
                        // paging spinner and mark loading finished.
                        if (error.getResponse().getStatusCode() != 401) {
                            loadMore.remProgressBar();
                            loadMore.setLoaded();
                        }
                        if (error.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken goGameToken) {
                                    GoGameApp.setToken(goGameToken.getResult());
                                    doSearch(searchQuery, offset);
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

    /**
     * Appends only games not already in the list, as judged by contains, so pages that overlap do
     * not produce duplicate rows.
     */
    private void setData(Game[] games) {

        for (Game game : games) {
            if (!data.contains(game)) {
                data.add(game);
                loadMore.notifyItemInserted(data.size() - 1);
            }
        }

        // Removes the paging spinner and marks loading finished so the adapter can trigger the
        // next load-more.
        loadMore.remProgressBar();
        loadMore.setLoaded();
    }

    private void setupAdapter() {
        // data is created here and shared with the adapter; the search methods rely on it being
        // non-null.
        data = new ArrayList<>();

        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        loadMore = new MyGamesLoadMoreAdapter<>(recyclerView, data, this);
        // Selection mode lets rows be ticked; getSelectedGames later returns those picks.
        loadMore.setSelectionMode(true, null);

        recyclerView.setAdapter(loadMore);

        recyclerView.setHasFixedSize(true);
    }

    /**
     * Sends the selected game ids to the server grouped by platform, showing the loading overlay
     * while the request runs.
     */
    private void updateProfile(final List<Game> selectedGames) {

        loading.setVisibility(View.VISIBLE);

        // Darkens the action bar to match the loading overlay shown just before.
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.transparent_black_darker)));

        GoGameAPI.GameOperations service = new Wasp.Builder(this.getApplicationContext())
                .setLogLevel(LogLevel.FULL)
                .setEndpoint("https://backend.example/index.php").build()
                .create(GoGameAPI.GameOperations.class);

        // Game ids grouped by platform id
        HashMap params = new HashMap<>();

        // Example: games 10 and 11 on platform "3" and game 20 on platform "5" give {"3": [10,
        // 11], "5": [20]}; a null selection sends an empty map.
        if (selectedGames != null)
            for (Game item : selectedGames) {

                String platformId = item.getPlatform_id();
                List gamesId = (List) params.get(platformId);

                if (gamesId == null)
                    gamesId = new ArrayList<>();

                gamesId.add(item.getId());
                params.put(platformId, gamesId);
            }

        GoGameApp.getInstance().getRequestManager().addRequest(service.manage(GoGameApp.getLanguage(), GoGameApp.getToken(),
                params, new Callback<Object>() {
                    @Override
                    public void onSuccess(Response response, Object objectGoGameResponse) {

                        // Success moves on to the main screen and closes this one, so back does
                        // not return here.
                        startActivity(new Intent(MyGameSearchForSelectionActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onError(WaspError error) {

                        error.printStackTrace();

                        // A 401 renews the token and resends the same selection; other failures
                        // hide the loading overlay, with status 0 reported as a connectivity
                        // error and the rest as a save failure.
                        if (error.getResponse().getStatusCode() == 401) {
                            GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
                                @Override
                                public void onSuccess(Response response, GoGameToken goGameToken) {

                                    GoGameApp.setToken(goGameToken.getResult());
                                    updateProfile(selectedGames);
                                }

                                @Override
                                public void onError(WaspError error) {
                                    GoGameApp.getInstance().logout(true);
                                }
                            });
                        } else {
                            loading.setVisibility(View.GONE);
                            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.toolbar_background)));
                            if (error.getResponse().getStatusCode() == 0) {
                                GoGameApp.sendInternetError();
                            } else {
                                Toast.makeText(MyGameSearchForSelectionActivity.this, "Não foi possível salvar os jogos.", Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }));
    }

    private void setupLoadMore() {

        if (loadMore != null)
            loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {

                    // Paging starts only after at least nine results are loaded, so a short first
                    // page never requests more.
                    if (data.size() >= 9) {

                        try {
                            loadMore.addProgressBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Example: with 12 items the offset is 11, or 9 when
                        // hasAndRemoveFavoriteSections(false) returns true; the search continues
                        // with the stored query.
                        int offset = data.size() - 1;
                        offset = loadMore.hasAndRemoveFavoriteSections(false) ? offset - 2 : offset;
                        doSearch(query, offset);
                    }
                }
            });
    }
}
