/*
 * Keeps the five bottom-bar items and the five ViewPager pages in step by their shared index in
 * TABS: a swipe checks the matching item, and a tap moves the pager to the matching page. The
 * presenter created in onCreate asks for badge counts and the user's polls, and its answers come
 * back through the MainView methods (configBadge, showAlertPoll, pollDisable, redirectLink). While
 * the screen is started, badge codes posted on the EventBus trigger a new count. A "redirect"
 * extra is handled both when the screen is created and when a new intent reaches it while it is
 * running.
 */
package evlebex.com.br.gogame.ui.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.data.models.Poll;
import evlebex.com.br.gogame.databinding.ActivityMainNavdrawerV2Binding;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.presenter.base.MainPresenter;
import evlebex.com.br.gogame.presenter.base.MainView;
import evlebex.com.br.gogame.ui.activities.tagging.HomeTagging;
import evlebex.com.br.gogame.ui.adapters.MainActivityViewPagerAdapter;
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity;
import evlebex.com.br.gogame.ui.view.base.GoGameBaseActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;
import evlebex.com.br.gogame.ui.view.feed.FeedNotificationDetailActivity;
import evlebex.com.br.gogame.ui.view.group.GroupDetailActivity;
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment;
import evlebex.com.br.gogame.util.AppPreference;

/**
 * The main screen: five tabs (chat, notifications, feed, profile, friends) under a bottom bar, the
 * drawer of GoGameBaseActivity, a floating-button menu (create group, start playing, add game),
 * the badge counts and the poll prompt. Push notifications open it with a "redirect" extra naming
 * the screen to show.
 */
public class MainActivity extends GoGameBaseActivity implements MainView {

    FloatingActionButton group;
    FloatingActionButton started;
    FloatingActionButton addGame;
    LinearLayout add_game_container;
    LinearLayout started_container;
    LinearLayout group_container;
    TextView add_new_game_label;
    TextView started_game_label;
    TextView group_game_label;
    CoordinatorLayout main_coordinator;
    BottomNavigationView bottomBar;
    Toolbar toolbar;

    /**
     * Index i here is both page i of the pager and the matching bottom item, so the order must
     * match the adapter's pages.
     */
    private static final int[] TABS = {R.id.tab_chat, R.id.tab_notifications, R.id.tab_feed, R.id.tab_profile, R.id.tab_friends};

    private ActivityMainNavdrawerV2Binding binding;
    private MainPresenter presenter;
    private final HomeTagging tagging = new HomeTagging();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_navdrawer_v2);
        ButterKnife.bind(this);
        binding = ActivityMainNavdrawerV2Binding.bind(main_coordinator);
        setSupportActionBar(toolbar);
        showHamburgerIcon();
        tagging.tagPage();

        binding.container.setAdapter(new MainActivityViewPagerAdapter(getSupportFragmentManager()));
        // With 5 tabs the limit is 4, so whichever page is current the other four stay created and
        // no tab is rebuilt while swiping.
        binding.container.setOffscreenPageLimit(TABS.length - 1);
        binding.container.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                bottomBar.getMenu().findItem(TABS[position]).setChecked(true);
            }
        });
        // The tapped item's index in TABS picks the page, and setCurrentItem then fires
        // onPageSelected, which checks the same item again; returning true lets the bar show the
        // item as selected.
        bottomBar.setOnNavigationItemSelectedListener(item -> {
            for (int i = 0; i < TABS.length; i++) {
                if (TABS[i] == item.getItemId()) {
                    tagging.tagClick(item.getTitle().toString());
                    binding.container.setCurrentItem(i);
                }
            }
            return true;
        });
        // The bottom item is checked here as well, because if the feed is already the pager's
        // current page, setCurrentItem does not fire onPageSelected.
        showTab(MainActivityViewPagerAdapter.MAIN_FEED);

        // The overlay's visibility serves as the menu's open state, so a tap on the button opens
        // it when hidden and closes it when shown.
        binding.fab.setOnClickListener(v -> showFabMenu(findViewById(R.id.fab_overlay).getVisibility() != View.VISIBLE));
        findViewById(R.id.fab_overlay).setOnClickListener(v -> showFabMenu(false));
        group.setOnClickListener(v -> openFromFab("create_group", new Intent(this, CreateGroupActivity.class)));
        started.setOnClickListener(v -> openFromFab("start_playing", new Intent(this, StartPlayActivity.class)));
        addGame.setOnClickListener(v -> openFromFab("add_game", new Intent(this, UserSummaryFragment.class)
                .putExtra(AppPreference.USER_ID, GoGameApp.getInstance().getCurrentUserId())
                .putExtra(AppPreference.NICK, GoGameApp.getInstance().getCurrentUser().getNickname())
                .putExtra(AppPreference.OPEN_GAMES, true)));
        // The menu starts open only when the launching intent carries firstLogin true; without
        // that extra it starts closed.
        showFabMenu(getIntent().getBooleanExtra("firstLogin", false));

        // The presenter must exist before countNew and userPolls, and before redirect or onBadge
        // can reach it.
        presenter = new MainPresenter(this, this);
        presenter.countNew();
        presenter.userPolls(GoGameApp.getInstance().getCurrentUserId());
        // Handles a push redirect that came with the launching intent, after the tabs are set up
        // so showTab can override the feed default.
        redirect(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For an already running screen the new intent arrives only here; getIntent() is not
        // replaced, so only this intent's extras are read.
        redirect(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so badge codes posted while the screen is
        // stopped do not reach onBadge.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        presenter.clear();
        super.onDestroy();
    }

    /** A push message posts a badge code: the counts are read again from the server. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBadge(Integer code) {
        // Any other integer posted on the bus is ignored; the counts themselves always come from
        // countNew, not from the code.
        if (code.equals(AppPreference.CHAT_BADGE) || code.equals(AppPreference.FEED_BADGE) || code.equals(AppPreference.NOTIFICATION_BADGE)) {
            presenter.countNew();
        }
    }

    /**
     * Sets both the page and the checked item, for the same reason as the call in onCreate.
     */
    private void showTab(int position) {
        binding.container.setCurrentItem(position);
        bottomBar.getMenu().findItem(TABS[position]).setChecked(true);
    }

    private void showFabMenu(boolean show) {
        findViewById(R.id.fab_overlay).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void openFromFab(String component, Intent intent) {
        // The menu is closed before the next screen starts, so it is hidden when the user comes
        // back.
        tagging.tagClick(component);
        showFabMenu(false);
        startActivity(intent);
    }

    /** Opens the screen a push message names: a tab, a feed card, an event, a chat or a link. */
    private void redirect(Intent intent) {
        String redirect = intent.getStringExtra("redirect");
        if (redirect == null) return;
        // A code not listed here does nothing, but the extra is still removed below.
        switch (redirect) {
            case "n_0":
                showTab(MainActivityViewPagerAdapter.NOTIFICATION);
                break;
            case "n_2":
                showTab(MainActivityViewPagerAdapter.MAIN_FEED);
                break;
            case "n_2_1":
                startActivity(new Intent(this, FeedNotificationDetailActivity.class)
                        .putExtra(AppPreference.FEED_ITEM, (Parcelable) intent.getParcelableExtra(AppPreference.FEED_ITEM)));
                break;
            case "n_1":
                startActivity(new Intent(this, GroupDetailActivity.class)
                        .putExtra(AppPreference.EVENT, (Parcelable) intent.getParcelableExtra(AppPreference.EVENT)));
                break;
            case "n_4":
            case "n_5":
                // The chat tab is selected first so that leaving ChatActivity returns to the chat
                // list; the dialog id is passed on under the CHAT_USER_ID key.
                showTab(MainActivityViewPagerAdapter.CHAT);
                startActivity(new Intent(this, ChatActivity.class)
                        .putExtra(AppPreference.CHAT_USER_ID, intent.getStringExtra(AppPreference.DIALOG_ID))
                        .putExtra(AppPreference.USER, (Parcelable) intent.getParcelableExtra(AppPreference.USER)));
                break;
            case "playstore":
                // The link comes from the "url" extra; a missing one makes redirectLink do
                // nothing.
                redirectLink(intent.getStringExtra("url"));
                break;
        }
        // Removing the extra after handling keeps a later pass over the same Intent object from
        // opening the screen again.
        intent.removeExtra("redirect");
    }

    @Override
    public void configBadge(int messages, int friends, int notifications) {
        // Each count goes to its own tab: messages to chat, friends to friends, notifications to
        // notifications; the feed and profile tabs never get a badge.
        setBadge(R.id.tab_chat, messages);
        setBadge(R.id.tab_friends, friends);
        setBadge(R.id.tab_notifications, notifications);
    }

    private void setBadge(int tab, int count) {
        // A count of 3 shows a badge reading 3; 0 or a negative count removes the badge instead of
        // showing zero.
        if (count > 0) {
            BadgeDrawable badge = bottomBar.getOrCreateBadge(tab);
            badge.setNumber(count);
            badge.setVisible(true);
        } else {
            bottomBar.removeBadge(tab);
        }
    }

    @Override
    public void redirectLink(String link) {
        if (link != null) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Override
    public void pollDisable(Poll poll) {
        presenter.pollDisable(poll.getId(), 0);
    }

    @Override
    public void showAlertPoll(Poll poll) {
        // The dialog gets this screen both as its context and as the MainView it reports to.
        new DialogPoll(this, this, poll).show();
    }
}
