/*
 * Builds one or three FriendListFragment pages from the intent, passes search queries to them over
 * the EventBus, and gathers checks from every page into one selection. The selection starts from
 * the "friends" extra or empty, changes in onFriendsListReceived and is handed back by deliver,
 * which back, up and the done item all call.
 */
package evlebex.com.br.gogame.ui.view.friends;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.GoGameSearch;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.util.bus.OperationWithUser;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Picks friends to invite to an event or a brag. Tabs of FriendListFragment list the user's
 * friends and, with a "game" extra, the friends and the other players of that game; the users in
 * "friends" start checked. Each check or uncheck goes out on the EventBus as an OperationWithUser
 * (1 add, 0 remove), which the opening screen may act on at once; on leaving, the whole selection
 * is returned under "friends".
 */
public class FriendSearchforInviteActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * The selection returned on leaving; pages only ever receive copies of it.
     */
    private ArrayList<User> selected;
    private final List<Fragment> pages = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private boolean registered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friend_search_invite);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.invite_friends_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // A missing extra gives null, so the selection then starts empty.
        selected = getIntent().getParcelableArrayListExtra("friends");
        if (selected == null) {
            selected = new ArrayList<>();
        }

        // Each page gets its own copy: the adapter keeps and changes the list it is given.
        pages.add(FriendListFragment.newInstance("following", new ArrayList<>(selected)));
        titles.add(getString(R.string.invite_tab_friends));
        Game game = getIntent().getParcelableExtra("game");
        // A game without an id adds no tabs, leaving only the friends tab.
        if (game != null && game.getId() != null) {
            pages.add(FriendListFragment.newInstance(game, "per_game", new ArrayList<>(selected)));
            titles.add(getString(R.string.invite_tab_friends_game));
            pages.add(FriendListFragment.newInstance(game, "players_game", new ArrayList<>(selected)));
            titles.add(getString(R.string.invite_tab_players_game));
        }

        ViewPager viewPager = findViewById(R.id.viewPager);
        TabLayout tabs = findViewById(R.id.profile_tab);
        // With the limit equal to the page count, for example 3 of 3, no page's fragment is
        // destroyed and rebuilt while the user swipes.
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.setAdapter(new Adapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(viewPager);
        // With only the friends page the tab strip is hidden.
        if (pages.size() < 2) {
            tabs.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the screen, and EventBus throws if the same subscriber
        // registers twice, so the flag lets it register only once.
        if (!registered) {
            EventBus.getDefault().register(this);
            registered = true;
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the single registration made in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Keeps the returned selection in step with the checks made in any tab (User equals by id).
     */
    @Subscribe
    public void onFriendsListReceived(OperationWithUser operation) {
        // Null events or events without a user are ignored.
        if (operation == null || operation.getUser() == null) {
            return;
        }
        // 1 adds the user unless already there, 0 removes it, any other value is ignored. Checking
        // the same user on two tabs posts two adds, yet the selection holds it once.
        if (operation.isFollowing == 1) {
            if (!selected.contains(operation.getUser())) {
                selected.add(operation.getUser());
            }
        } else if (operation.isFollowing == 0) {
            selected.remove(operation.getUser());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.invite_friends, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.invite_search_hint));
        searchView.setOnQueryTextListener(this);
        // Closing the search tells the lists to drop it and load their own list again.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                EventBus.getDefault().post(new GoGameSearch(-1));
                return true;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
            // Up and done both return the selection instead of only closing the screen.
            case R.id.action_done:
                deliver();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called; deliver finishes the activity itself after setting the result.
        deliver();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // An empty submit posts nothing; returning false lets SearchView go on with its own
        // handling of the submit.
        if (!TextUtils.isEmpty(query)) {
            EventBus.getDefault().post(new GoGameSearch(query, 0, null, "invite"));
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing searches nothing; only a submit does.
        return false;
    }

    private void deliver() {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("friends", selected);
        // RESULT_OK is set even when the selection did not change.
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * Serves the pages built in onCreate by position, with titles in the same order.
     */
    private class Adapter extends FragmentPagerAdapter {

        Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
