/*
 * Lets the user search games for one console, page through the results and pick several, then
 * returns the picks to the caller. The console id comes from the launching intent; it is sent with
 * every search and echoed back in the result. doSearch asks the backend for a page, and on success
 * setData appends only games not already listed; the adapter's load-more callback asks for further
 * pages based on the current list size. Confirming sends the selection back with result code 11,
 * while collapsing the search box with games picked first asks whether to save them.
 */
package evlebex.com.br.gogame.ui.view.login;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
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
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.games.adapter.GamesLoadMoreAdapter;
import evlebex.com.br.gogame.util.AppPreference;
import evlebex.com.br.gogame.util.OnLoadMoreListener;
import evlebex.com.br.gogame.util.general.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class GameSearchForSelectionActivity extends GoGameBaseActivity {

	@BindView(R.id.list)
    RecyclerView list;
    private GamesLoadMoreAdapter<Game> loadMore;
    private LinearLayoutManager mLayoutManager;

	private ArrayList<Game> data;
	private ArrayList<Game> dataInit;
	private boolean isLoading;
    private String query;

	private GoGameAPI.GeneralOperation service;
	private HashMap<String,String> map;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.toolbar_background));
        setContentView(R.layout.games_search_selection);
        ButterKnife.bind(this);
		map = new HashMap<>();
		service = new Wasp.Builder(GoGameApp.getInstance().getmContext()).setLogLevel(LogLevel.FULL).setEndpoint("https://api.backend.example/index.php").build().create(GoGameAPI.GeneralOperation.class);
		setupAdapter();
		setupLoadMore();
		// Runs after setupAdapter and setupLoadMore because doSearch touches the adapter and the
		// list; an empty query on page 0 starts the first load as soon as the screen opens.
		doSearch("",0);
    }


	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		// Only the confirm item sends a result; any other item, such as search, falls through to
		// the default handling.
		if (menuItem.getItemId() == R.id.action_search_ok) {
			sendData();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	private void sendData() {
		// Every game in the adapter's report list is reported to the app by id and name before the
		// result is built.
		for (Game game : loadMore.getSelectedGamesReports()){
			GoGameApp.getInstance().reportGameAddList(game.getId(),game.getName());
		}
		Intent intent = new Intent();
		intent.putParcelableArrayListExtra("games",loadMore.getSelectedGames());
		intent.putExtra(AppPreference.REF_CONSOLE_ID,getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID));
		// The caller receives the selected games under the key games, together with the same
		// console id it sent in.
		setResult(11, intent);
		finish();
	}

	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the options menu from XML
        getMenuInflater().inflate(R.menu.game_search, menu);

        // Get the SearchView and set the searchable configuration
        MenuItem searchItem = menu.findItem(R.id.action_search);
		SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchItem.getActionView();

        searchView.setQueryHint(getString(R.string.search_hint));
		searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				doSearch(query,0);
				// Returning false leaves the submit to SearchView's default handling as well,
				// after the search has already been started here.
				return false;
			}

            @Override
            public boolean onQueryTextChange(String newText) {
				return false;
            }
        });
		// The search box opens expanded, so collapsing it later is what triggers the leave-or-ask
		// check below.
		searchItem.expandActionView();
		MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search), new MenuItemCompat.OnActionExpandListener() {

			@Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
				// Ask before leaving when games are selected
				if (loadMore.getSelectedGames().size() > 0) {
					showExitDialog();
				} else {
					finish();
				}
                return false; // Return true to collapse action view
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return false; // Return true to expand action view
            }
        });
        return super.onCreateOptionsMenu(menu);

	}

	private void showExitDialog() {
		CharSequence items[];
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogThemeDefault);
		builder.setTitle(getString(R.string.games_have_been_thing, String.valueOf(loadMore.getSelectedGames().size())));

		items = new CharSequence[]{getString(R.string.yes), getString(R.string.no)};
		// Option 0 is yes: it sends the selection and finishes the screen. Option 1 leaves through
		// back navigation without sending the selection.
		builder.setItems(items, (dialogInterface, i) -> {
			if (i == 0) {
				saveChanges();
			} else {
				onBackPressed();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	private void saveChanges() {
		sendData();
	}

	
	
 	private void doSearch(String query,int currentPage) {
 		// A further page is not asked for while a request is in flight; offline, the internet
 		// error is shown instead of sending the request.
 		if (isLoading && currentPage > 0) {
 			return;
 		}
 		// Stored so that load-more requests reuse the last submitted text.
 		this.query = query;
 		if (!Util.hasInternet(this)){
			GoGameApp.getInstance().showCustomToast(getString(R.string.internet_error));
			loadMore.setLoaded();
 		}else {
 			isLoading = true;
 			// Page 0 means a new search: old results are cleared and the list is redrawn before
 			// the request goes out. dataInit is left as it is.
 			if (currentPage == 0) {
 				if (data!=null){
 					data.clear();
 					loadMore.notifyDataSetChanged();
 				}
 			}
			// The query travels in the map under the key games, while page, console id, language
			// and token are passed as separate arguments.
			map.put("games",query);
 			GoGameApp.getInstance().getRequestManager().addRequest(service.searchWithConsoleGameModel(currentPage,getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), GoGameApp.getLanguage(), map, GoGameApp.getToken(), new Callback<GoGameResponse<Game[]>>() {
				@Override
				public void onSuccess(Response response, GoGameResponse<Game[]> searchResponse) {
					isLoading = false;
					// An empty page still goes to setData when games are already listed, and there
					// it only ends loading. For example, 12 listed games followed by an empty
					// later page keep the list, while an empty first page shows the no-results
					// layout.
					if (searchResponse.getResult() != null && (searchResponse.getResult().length != 0  ||  data.size() !=0)) {
						hideMasterEmptyLayout();
						setData(searchResponse.getResult());
					} else {
						showMasterEmptyLayout(R.string.no_results, 0, R.drawable.games_svg,null, R.color.white, R.color.white);
					}
				}

				@Override
				public void onError(WaspError error) {
					System.out.println("Response call - error");
					isLoading = false;
					// Only 401 is handled: the token is renewed and the same query and page are
					// retried; if renewal fails the user is logged out. Any other error stops
					// loading and shows an error message.
					if (error.getResponse().getStatusCode()==401){
						GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
							@Override
							public void onSuccess(Response response, GoGameToken result) {
								GoGameApp.setToken(result.getResult());
								// The retry uses this call's own query and page, not whatever was
								// searched since.
								doSearch(query,currentPage);
							}

							@Override
							public void onError(WaspError error) {
								GoGameApp.getInstance().logout(true);
							}
						});
					} else {
						loadMore.remProgressBar();
						loadMore.setLoaded();
						GoGameApp.getInstance().showCustomToast(getString(R.string.internet_error));
					}
				}
			}));
		}
	}

	private void setData(Game[] gamesResults) {

        // Duplicates are skipped by equals; each new game is reported as inserted at its real
        // index at the end of the list.
        for (Game g : gamesResults) {
            if (!data.contains(g)) {
                data.add(g);
                dataInit.add(g);
                loadMore.notifyItemInserted(data.size() - 1);
            }
        }
        // Called even when every returned game was already listed.
        loadMore.remProgressBar();
        loadMore.setLoaded();
    }

    private void setupAdapter() {
        // Created before the adapter, which is given data at construction; setData and doSearch
        // then change data and notify the adapter.
        data = new ArrayList<Game>();
        dataInit = new ArrayList<>();
		mLayoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(mLayoutManager);
		loadMore = new GamesLoadMoreAdapter<Game>(list,getIntent().getStringExtra(AppPreference.REF_CONSOLE_ID), data,this);
		loadMore.setSelectionMode(true, null);
		list.setAdapter(loadMore);
        list.setHasFixedSize(true);
    }

    private void setupLoadMore() {
        if (loadMore != null) {
            loadMore.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // With fewer than 9 listed games, no further page is asked for. The page
                    // argument is the last index: with 10 games it is 9, or 7 when
                    // hasAndRemoveFavoriteSections(false) returns true.
                    if (data.size()>=9) {
                        try {
                            // A failure adding the progress row is printed, and the request still
                            // goes out.
                            loadMore.addProgressBar();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        int last_position = data.size() - 1;
                        doSearch(query,loadMore.hasAndRemoveFavoriteSections(false) ? last_position - 2 : last_position);
                    }
                }
            });
        }
    }

}
