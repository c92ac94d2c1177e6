/*
 * These tests drive the main screen after a login: bottom-bar tabs and pager pages, badge counts,
 * the floating menu, the drawer and the poll dialog. Each case signs in with Screens.signIn, seeds
 * the test backend over HTTP where needed, and then builds MainActivity through `openMain`.
 * Screens the main screen starts are read one at a time with `started`. Waits on background
 * answers go through Screens.settle.
 */
package evlebex.com.br.gogame.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.StartPlayActivity;
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatListFragment;
import evlebex.com.br.gogame.ui.view.feed.MainFeedFragment;
import evlebex.com.br.gogame.ui.friends.fragments.FriendsFragment;
import evlebex.com.br.gogame.ui.view.notification.NotificationFragment;
import evlebex.com.br.gogame.ui.fragments.CurrentUserProfileFragment;
import evlebex.com.br.gogame.ui.view.profile.ProfileCustomizationActivity;
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment;
import evlebex.com.br.gogame.util.AppPreference;

/** The main screen (tabs, badges, floating menu, drawer) and the poll dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        // @After runs even after a failing case, so the backend process always ends.
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** MainActivity as LoginActivity opens it after a login. */
    private static MainActivity openMain() {
        // firstLogin set to true is what makes the floating menu show at once (checked further
        // down).
        Intent intent = new Intent(GoGameApp.getInstance(), MainActivity.class)
                .putExtra("firstLogin", true).putExtra("from", "loggedin");
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String started(Activity from) {
        // Each call takes the next started intent off the shadow's queue, so successive calls see
        // successive starts; null means nothing was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The five tabs switch from the bottom bar, and the floating menu opens its three screens. */
    @Test
    public void tabsSwitchAndFloatingMenuOpensItsScreens() throws Exception {
        Screens.signIn("MainTabs");
        MainActivity main = openMain();
        ViewPager pager = main.findViewById(R.id.container);
        BottomNavigationView bar = main.findViewById(R.id.bottomBar);
        // The two arrays pair by index: tab i must show pager page i holding a fragment of type
        // shown[i].
        int[] tabs = {R.id.tab_chat, R.id.tab_notifications, R.id.tab_feed, R.id.tab_profile, R.id.tab_friends};
        Class<?>[] shown = {ChatListFragment.class, NotificationFragment.class, MainFeedFragment.class,
                CurrentUserProfileFragment.class, FriendsFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            // Idling lets the selection listener's pager switch and fragment attach run before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // instantiateItem returns the fragment the adapter already holds for that position, so
            // isAdded checks that page itself.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertTrue(shown[i].isInstance(page) && page.isAdded());
        }

        View overlay = main.findViewById(R.id.fab_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility()); // first login shows the menu
        main.findViewById(R.id.event).performClick();
        assertEquals(CreateGroupActivity.class.getName(), started(main));
        // Choosing an entry hides the overlay, so the fab has to be clicked again before each
        // later entry.
        assertEquals(View.GONE, overlay.getVisibility());
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.started).performClick();
        assertEquals(StartPlayActivity.class.getName(), started(main));
        main.findViewById(R.id.fab).performClick();
        main.findViewById(R.id.add_game).performClick();
        assertEquals(UserSummaryFragment.class.getName(), started(main));
    }

    /** The badges show the counts of notifications/countnew, after the last notification seen. */
    @Test
    public void badgesShowTheServerCounts() throws Exception {
        User me = Screens.signIn("MainBadges");
        String[] followers = {"BadgeOne", "BadgeTwo"};
        for (String nick : followers) {
            // Each follower is a separate account, and its token is used for its own calls.
            String token = Screens.account(nick).get("token").getAsString();
            Screens.http("POST", "v1/Users2/setprofileimage", token, Map.of("pics", "1")); // the row shows it
            // Each follow targets the signed-in user and so produces one notification for it.
            Screens.http("GET", "v1/Users2/follow/1/" + me.getId(), token, null);
        }
        String myToken = GoGameApp.getToken();
        // With follow notifications of ids 7 and 8, seen becomes 7, leaving one notification newer
        // than the last seen.
        int seen = Integer.MAX_VALUE; // the older of the two follows counts as seen
        for (com.google.gson.JsonElement n : Screens.http("GET", "notifications/mine/0", myToken, null)
                .getAsJsonObject().getAsJsonArray("result")) {
            seen = Math.min(seen, n.getAsJsonObject().get("id").getAsInt());
        }
        // The last seen notification is stored as a string id, which the badge counts start from.
        GoGameApp.getInstance().setLastNotification(String.valueOf(seen));

        MainActivity main = openMain();
        BottomNavigationView bar = main.findViewById(R.id.bottomBar);
        // Badges appear only after the counts arrive, so the wait lasts until the notifications
        // badge exists.
        Screens.settle("the badges", () -> bar.getBadge(R.id.tab_notifications) != null);
        BadgeDrawable friends = bar.getBadge(R.id.tab_friends);
        assertEquals(1, friends.getNumber());
        assertEquals(1, bar.getBadge(R.id.tab_notifications).getNumber());
        // There is no chat count here, so the chat tab has no badge at all.
        assertEquals(null, bar.getBadge(R.id.tab_chat));
    }

    /** A drawer entry opens its screen (the personal data). */
    @Test
    public void drawerEntryOpensItsScreen() throws Exception {
        Screens.signIn("MainDrawer");
        MainActivity main = openMain();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.perfil, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(ProfileCustomizationActivity.class.getName(), started(main));
    }

    /**
     * A poll the server holds shows; "don't show again" turns it off on the server. A main screen
     * closed before the poll arrives shows none.
     */
    @Test
    public void pollShowsAndDontShowAgainTurnsItOff() throws Exception {
        User me = Screens.signIn("MainPoll");
        // The test backend is told to hold this poll for the next request.
        Screens.http("POST", "https://backend.example/_polls", null,
                Map.of("title", "Which console?", "description", "Tell us", "url", "https://poll.example/1"));
        // This first main screen is destroyed right after creation, before any poll answer, and
        // the idle then lets that answer arrive.
        Robolectric.buildActivity(MainActivity.class).create().destroy();
        Screens.idleFor(1000);
        // A late answer to the destroyed screen must not show a dialog.
        assertNull(ShadowDialog.getLatestDialog());
        openMain();
        Screens.settle("the poll", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog poll = ShadowDialog.getLatestDialog();
        assertEquals("Which console?", ((TextView) poll.findViewById(R.id.text_title)).getText().toString());
        ((CheckBox) poll.findViewById(R.id.check_not_show)).setChecked(true);
        // With the checkbox set, "no" must also turn the poll off on the server, not just close
        // the dialog.
        poll.findViewById(R.id.btn_no).performClick();
        // The poll list is read from the second backend host, keyed by the user's id.
        String polls = "https://node-backend.example/Users/" + me.getId() + "/polls";
        // The wait lasts until the poll's title no longer appears anywhere in the returned list.
        Screens.settle("the poll turned off", () -> {
            try {
                return Screens.http("GET", polls, GoGameApp.getToken(), null).getAsJsonObject()
                        .getAsJsonArray("result").toString().indexOf("Which console?") < 0;
            } catch (Exception e) {
                // The lambda cannot throw the checked exception of Screens.http, so it is rethrown
                // unchecked.
                throw new IllegalStateException(e);
            }
        });
    }
}
