/*
 * Runs the search screen: a collapsing platform picker, four result tabs and a toolbar SearchView.
 * Searches are not run here. doSearch packs the query, the current tab index and the console
 * filter into a GoGameSearch and posts it on the default EventBus. The platform list is loaded
 * from the API once the enter transition ends, and the tabs are built at that point too. Before
 * that, onCreate binds the views. onCreateOptionsMenu sets searchView and filter, which later
 * handlers use without a null check. The isExpanded, called and consoleFilter fields are shared
 * between the toolbar callbacks, the picker listener and the filter screen result.
 */
package evlebex.com.br.gogame.ui.view.search.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.wasp.Callback;
import com.orhanobut.wasp.Response;
import com.orhanobut.wasp.Wasp;
import com.orhanobut.wasp.WaspError;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.GoGameAPI;
import evlebex.com.br.gogame.data.GoGameResponse;
import evlebex.com.br.gogame.data.GoGameToken;
import evlebex.com.br.gogame.data.models.Console;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.view.search.adapter.PlatformsSelectAdapter;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventsFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGamesFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchGroupsFragment;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchUsersFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends GoGameBaseActivity implements SearchView.OnQueryTextListener {

  /**
   * FILTER_REQUEST is the request code used to start FilterActivity. Only a reply that has
   * FILTER_RESULT as its result code updates consoleFilter.
   */
  public static int FILTER_REQUEST = 10;
  public static int FILTER_RESULT = 11;
  public static String FILTER_EXTRA = "FILTER_EXTRA";
  @BindView(R.id.collapsing_toolbar) CollapsingToolbarLayout collapsingToolbar;
  @BindView(R.id.filter_list) RecyclerView filterList;
  @BindView(R.id.app_bar_layout) AppBarLayout appBarLayout;
  @BindView(R.id.clean) Button clean;
  @BindView(R.id.profile_tab) TabLayout profileTab;
  @BindView(R.id.viewPager) ViewPager viewPager;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.content_) RelativeLayout content;
  @BindView(R.id.search_container) CoordinatorLayout searchContainer;
  private SearchView searchView;
  private MenuItem filter;
  /**
   * Mirrors whether the platform panel is shown. changeFilterState flips it, while showView and
   * hideView force it to true or false.
   */
  private boolean isExpanded = false;
  private PlatformsSelectAdapter adapter;
  private FragmentAdapter pageAdapter;
  private RecyclerView.LayoutManager layoutManager;
  /**
   * The same list instance is handed to PlatformsSelectAdapter, so setupAdapter fills it in place
   * and then only needs to notify the adapter.
   */
  private List<Console> data;
  private ChangedValues listener;
  private boolean snap;
  /**
   * A null value means no platform filter and shows the "off" icon. Any non-null value, even an
   * empty one, shows the "on" icon.
   */
  private String consoleFilter;
  /**
   * Index of the selected tab, sent as the search type. The tab order set in FragmentAdapter is
   * groups 0, events 1, users 2, games 3.
   */
  private int type;
  /**
   * Guards the one-time loading of platforms and tabs, because both the shared-element callback
   * and onEnterAnimationComplete try to start it.
   */
  private boolean loadingDone;
  private Menu menu;
  private GoGameAPI.GameOperations service;
  /**
   * Set on the first submit so repeated submit events for the same text run one search. Text
   * changes, expanding the search item and closing the SearchView clear it again.
   */
  private boolean called = false;

  /**
   * Hides the pager and collapses the platform panel before the normal back handling finishes the
   * activity.
   */
  @Override public void onBackPressed() {
    viewPager.setVisibility(View.INVISIBLE);
    hideView(true);
    super.onBackPressed();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // The callback is registered before setContentView so that it is already in place when the
      // enter shared-element transition runs.
      setEnterSharedElementCallback(new SharedElementCallback() {
        @Override public void onSharedElementEnd(List<String> sharedElementNames,
            List<View> sharedElements, List<View> sharedElementSnapshots) {
          super.onSharedElementEnd(sharedElementNames, sharedElements, sharedElementSnapshots);
          if (!loadingDone) {
            getConsoles();
            setupTabs();
            loadingDone = true;
            if (searchView != null) {
              // After 300 ms, the search passed in the "query" extra is replayed. The console
              // filter is refreshed first so that the posted search carries the current selection.
              searchView.postDelayed(() -> {
                if (getIntent().hasExtra("query")) {
                  updateConsoleSelected();
                  doSearch(getIntent().getStringExtra("query"));
                  searchView.setQuery(getIntent().getStringExtra("query"), true);
                  // The extra is removed so that a later pass through this code does not run the
                  // same search again.
                  getIntent().removeExtra("query");
                }
              }, 300);
            }
          }
        }
      });
    }
    setContentView(R.layout.fragment_search_v2);
    // Must come before the listener, adapter and button setup below, because they all use the
    // bound views.
    ButterKnife.bind(this);
    setupToolbar();

    // Called by the platform adapter and by the clean button. A null console means the selection
    // was cleared. Either way the panel state is toggled, and a non-empty query is searched again
    // with the new filter.
    listener = console -> {
      // This path resets the hint and clears the adapter selection. It toggles the panel only when
      // there is a query, while the non-null path always toggles it.
      if (console == null) {
        searchView.setQueryHint(getString(R.string.search_hint));
        adapter.clearSelected();
        consoleFilter = null;
        if (searchView.getQuery().length() > 0) {
          updateConsoleSelected();
          doSearch(searchView.getQuery().toString());
          changeFilterState();
        }
      } else {

        if (searchView != null) {
          searchView.setQueryHint(getString(R.string.searching_hint_thing, console.getLabel()));
          changeFilterState();
          if (searchView.getQuery().length() > 0) {
            updateConsoleSelected();
            doSearch(searchView.getQuery().toString());
          }
        }
      }
    };
    // Four rows that scroll sideways, so platforms fill a horizontal strip four items high.
    layoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.HORIZONTAL);

    data = new ArrayList<>();
    adapter = new PlatformsSelectAdapter(data, true, listener);

    filterList.setHasFixedSize(true);

    adapter.notifyDataSetChanged();
    filterList.setAdapter(adapter);
    adapter.clearSelected();
    // The clean button reuses the listener's null path to drop the platform selection.
    clean.setOnClickListener(view -> listener.onValueChanged(null));

    service =
        new Wasp.Builder(GoGameApp.getInstance().getmContext()).setEndpoint("https://api.example/index.php")
            .build()
            .create(GoGameAPI.GameOperations.class);

    filterList.setLayoutManager(layoutManager);
  }

  /**
   * Runs the same one-time setup as the shared-element callback. Whichever of the two fires first
   * does the work, and loadingDone stops the other.
   */
  @Override public void onEnterAnimationComplete() {
    if (!loadingDone) {
      getConsoles();
      setupTabs();
      loadingDone = true;
      if (searchView != null) {
        searchView.postDelayed(() -> {
          if (getIntent().hasExtra("query")) {
            updateConsoleSelected();
            doSearch(getIntent().getStringExtra("query"));
            searchView.setQuery(getIntent().getStringExtra("query"), true);
            getIntent().removeExtra("query");
          }
        }, 300);
      }
    }
    super.onEnterAnimationComplete();
  }

  /**
   * Relies on filter and searchView, which onCreateOptionsMenu sets. A filter result refreshes the
   * icon and re-runs the current query with the new consoleFilter.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == FILTER_REQUEST && resultCode == FILTER_RESULT) {
      consoleFilter = data.getStringExtra(FILTER_EXTRA);
      if (consoleFilter == null) {
        filter.setIcon(R.drawable.ic_filtro_off);
      } else {
        filter.setIcon(R.drawable.ic_filtro_on);
      }

      doSearch(searchView.getQuery().toString());
    }
    // A result for request code 2117 closes this screen, whatever its result code.
    if (requestCode == 2117) {
      finish();
    }
  }

  private void setupTabs() {
    pageAdapter = new FragmentAdapter(getSupportFragmentManager());
    ViewPager viewPager = findViewById(R.id.viewPager);
    // A limit of 3 with four pages keeps every tab's fragment alive, so no tab is destroyed when
    // the user switches tabs.
    viewPager.setOffscreenPageLimit(3);
    viewPager.setAdapter(pageAdapter);
    profileTab.setupWithViewPager(viewPager);

    profileTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override public void onTabSelected(TabLayout.Tab tab) {
        SearchActivity.this.viewPager.setCurrentItem(tab.getPosition(), true);
        // Only the tab index is stored. The current query is not searched again when the tab
        // changes.
        type = tab.getPosition();
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    int page = getIntent().getIntExtra("", 0);
    viewPager.setCurrentItem(page, true);
  }

  /**
   * An empty query is still posted. The close button uses this to send a cleared search.
   */
  public void doSearch(String query) {
    GoGameSearch search = new GoGameSearch();
    search.setQuery(query);
    search.setType(type);
    search.setConsoleFilter(consoleFilter);
    EventBus.getDefault().post(search);
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // For example, two submit events for "zelda" with no edit in between report the click and
    // search only once.
    if (!called) {
      called = true;
      GoGameApp.getInstance().reportClickDoneSearch();
      updateConsoleSelected();
      doSearch(query);
    }
    return true;
  }

  @Override public boolean onQueryTextChange(String s) {
    // Emptying the text also refreshes the filter icon from the adapter's current selection.
    called = false;
    if (TextUtils.isEmpty(s)) {
      updateConsoleSelected();
    }
    return false;
  }

  public void circleReveal(int viewID, int posFromRight, boolean containsOverflow,
      final boolean isShow) {
    final View myView = findViewById(viewID);
    int width = myView.getWidth();

    if (posFromRight > 0) {
      // Moves the reveal centre left from the right edge. With posFromRight 1 and a minimum button
      // width of 48px, width drops by 48 - 24 = 24, so a 1080px view reveals from x = 1056.
      width -= (posFromRight * getResources().getDimensionPixelSize(
          R.dimen.abc_action_button_min_width_material)) - (getResources().getDimensionPixelSize(
          R.dimen.abc_action_button_min_width_material) / 2);
    }
    if (containsOverflow) {
      width -= getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_overflow_material);
    }

    // The same width value is used both as the centre x and as the full radius.
    int cx = width;
    int cy = myView.getHeight() / 2;

    Animator anim;
    // Showing grows the circle from radius 0 to width, and hiding shrinks it from width to 0.
    if (isShow) {
      anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, width);
    } else {
      anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, width, 0);
    }

    anim.setDuration(220);

    // make the view invisible when the animation is done
    anim.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // Only a hide animation makes the view invisible at its end. A show animation leaves the
        // visibility set before it started.
        if (!isShow) {
          super.onAnimationEnd(animation);
          myView.setVisibility(View.INVISIBLE);
        }
      }
    });

    // make the view visible and start the animation
    if (isShow) {
      myView.setVisibility(View.VISIBLE);
    }

    // start the animation
    anim.start();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.filter:
        Intent intent = new Intent(this, FilterActivity.class);
        startActivityForResult(intent, FILTER_REQUEST);
        return true;
    }
    return true;
  }

  private void changeFilterState() {
    // Each call flips between expanded and collapsed, so two calls in a row restore the original
    // state.
    isExpanded = !isExpanded;
    appBarLayout.setExpanded(isExpanded);

    if (isExpanded) {
      showView();
    } else {
      hideView(false);
    }
  }

  private void showView() {
    content.setVisibility(View.VISIBLE);
    // Both views are scaled back to 1 after a 200 ms delay, which undoes the scale of 0 set by
    // hideView.
    content.animate().scaleX(1).scaleY(1).setStartDelay(200).setDuration(40).start();
    filterList.animate().scaleX(1).scaleY(1).setStartDelay(200).setDuration(40).start();
    isExpanded = true;
  }

  private void setupToolbar() {
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    // The up arrow starts MainActivity rather than calling finish, so this activity stays on the
    // back stack.
    toolbar.setNavigationOnClickListener(v -> {
      startActivity(new Intent(getBaseContext(), MainActivity.class));
    });
  }

  private void hideView(boolean closing) {
    // The scale-down starts, but visibility becomes INVISIBLE right away below, without waiting
    // for the 50 ms animation.
    content.animate().scaleX(0).scaleY(0).setDuration(50).start();
    filterList.animate().scaleX(0).scaleY(0).setDuration(50).withEndAction(new Runnable() {
      @Override public void run() {

      }
    }).start();
    content.setVisibility(View.INVISIBLE);
    isExpanded = false;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu_search, menu);

    // Associate searchable configuration with the SearchView
    searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    searchView.setOnQueryTextListener(this);
    this.menu = menu;
    filter = menu.findItem(R.id.filter);

    // The search field opens expanded as soon as the menu is built. Expanding it runs the circular
    // reveal in the expand listener below.
    menu.findItem(R.id.action_search).expandActionView();
    ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);

    // Clears both the text field and the SearchView query without submitting, then posts an empty
    // search so the results are cleared.
    closeButton.setOnClickListener(view -> {
      ((EditText) findViewById(R.id.search_src_text)).setText("");
      searchView.setQuery("", false);
      doSearch("");
    });

    MenuItemCompat.setOnActionExpandListener(menu.findItem(R.id.action_search),
        new MenuItemCompat.OnActionExpandListener() {
          @Override public boolean onMenuItemActionExpand(MenuItem item) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
              circleReveal(R.id.toolbar, 1, false, true);
            }
            called = false;
            return false;
          }

          // Collapsing the search item goes through onBackPressed, which hides the panels and
          // leaves the screen.
          @Override public boolean onMenuItemActionCollapse(MenuItem item) {
            onBackPressed();
            return false;
          }
        });

    searchView.setOnCloseListener(new SearchView.OnCloseListener() {
      @Override public boolean onClose() {
        called = false;
        return false;
      }
    });

    return true;
  }

  private void getConsoles() {
    // Fetches the platform list asynchronously. A non-null result is appended to the shared list
    // through setupAdapter.
    service.availablePlatforms(new Callback<GoGameResponse<Console[]>>() {
      @Override public void onSuccess(Response response, GoGameResponse<Console[]> consoles) {
        if (consoles.getResult() != null) {
          setupAdapter(Arrays.asList(consoles.getResult()));
        }
      }

      @Override public void onError(WaspError error) {
        // On 401 the token is renewed and saved, and the request is retried. If the renewal fails,
        // the user is logged out. Status 0 is reported as a connection error.
        if (error.getResponse().getStatusCode() == 401) {
          GoGameApp.getInstance().renewToken(new Callback<GoGameToken>() {
            @Override public void onSuccess(Response response, GoGameToken token) {
              GoGameApp.setToken(token.getResult());
              getConsoles();
            }

            @Override public void onError(WaspError error) {
              GoGameApp.getInstance().logout(true);
            }
          });
        } else if (error.getResponse().getStatusCode() == 0) {
          GoGameApp.sendInternetError();
        }
      }
    });
  }

  private void setupAdapter(List<Console> list) {
    // Adds to any items already in the list, so each successful load appends to it.
    data.addAll(list);
    adapter.notifyDataSetChanged();

    // The snap flag makes sure only one LinearSnapHelper is attached, even if this method runs
    // more than once.
    if (!snap) {
      LinearSnapHelper snapOne = new LinearSnapHelper();
      snapOne.attachToRecyclerView(filterList);
      snap = true;
    }

    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      @Override public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

      }
    });
  }

  private void updateConsoleSelected() {
    if (adapter != null) {
      // Takes the label of the first selected console. When nothing is selected, consoleFilter
      // keeps its previous value, for example one set by the filter screen.
      if (adapter.getSelected().size() > 0 && adapter.getSelected().get(0) != null) {
        consoleFilter = adapter.getSelected().get(0).getLabel();
      }
    } else {
      // Only reached when no adapter exists yet. The empty string is non-null, so the icon still
      // shows as "on".
      consoleFilter = "";
    }

    if (consoleFilter == null) {
      filter.setIcon(R.drawable.ic_filtro_off);
    } else {
      filter.setIcon(R.drawable.ic_filtro_on);
    }
  }

  public interface ChangedValues {
    void onValueChanged(Console newSelected);
  }

  /**
   * Holds the four search fragments for the tabs. getCount comes from the title array, so that
   * array must not have more entries than the fragment list.
   */
  public class FragmentAdapter extends FragmentPagerAdapter {

    private String[] tabTitles = getResources().getStringArray(R.array.events_event_filter);
    private ArrayList<Fragment> search_types = new ArrayList<>();

    FragmentAdapter(FragmentManager fm) {
      super(fm);

      // This static is set before the users fragment is created, so the new instance sees the
      // value.
      SearchUsersFragment.ADAPTER_MODE = FriendsAdapter.NORMAL_MODE;

      // This order sets the meaning of the tab index sent as the search type: groups, events,
      // users, games.
      search_types.add(SearchGroupsFragment.Companion.newInstance());
      search_types.add(SearchEventsFragment.newInstance());
      search_types.add(SearchUsersFragment.newInstance());
      search_types.add(SearchGamesFragment.newInstance());
    }

    @Override public Fragment getItem(int position) {
      return this.search_types.get(position);
    }

    @Override public int getCount() {
      return tabTitles.length;
    }

    @Override public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
