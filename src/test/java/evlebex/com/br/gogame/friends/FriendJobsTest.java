/*
 * Robolectric tests for following. Accounts are created and linked directly through Screens.http,
 * then a signed-in player drives the profile, follower list, main tabs, game details and
 * find-friends screens. Each screen is opened from the intent the previous one started, through
 * next and open, so a test walks the same chain of screens a user would. Outcomes are checked on
 * screen by polling RecyclerView rows with Screens.settle, and on the server through the following
 * endpoint. The contacts test registers its own ContentProvider under the contacts authority, so
 * the app reads a known phone number.
 */
package evlebex.com.br.gogame.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.Game;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.view.friends.FriendListActivity;
import evlebex.com.br.gogame.ui.view.friends.adapter.FriendsAdapter;
import evlebex.com.br.gogame.ui.view.games.GameDetailActivity;
import evlebex.com.br.gogame.ui.view.login.FriendsManagementActivity;
import evlebex.com.br.gogame.util.AppPreference;

/** The followers/following tab, the player lists and find friends. */
@RunWith(RobolectricTestRunner.class)
public class FriendJobsTest {

    /**
     * Ends the backend process after each test, so the next test starts the app anew.
     */
    @After
    public void endApp() throws Exception {
        BackendServer.endProcess();
    }

    /**
     * A player followed from another player's follower list shows on the main screen's
     * following tab; unfollowing them there (after the dialog) takes them off it and off the server.
     */
    @Test
    public void followFromListShowsOnFollowingTabAndUnfollowRemoves() throws Exception {
        // Screens.account returns the player's JSON. Here only the id is kept, while the token
        // taken below lets requests act as that player.
        String other = Screens.account("FrTarget").get("id").getAsString();
        String fan = Screens.account("FrFan").get("token").getAsString();
        Screens.http("POST", "v1/Users2/setprofileimage", fan, Map.of("pics", "1"));
        // The fan follows the target through the API, so the target's followers list opens with
        // exactly this one row.
        Screens.http("GET", "v1/Users2/follow/1/" + other, fan, null);
        // Signed in last, so GoGameApp's token belongs to FrMe and following(me.getId()) reads
        // FrMe's follows.
        User me = Screens.signIn("FrMe");

        FriendListActivity list = followersOf(other, "FrTarget");
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // nick returns "" until row 0 is a bound player row, so settle keeps polling through
        // loading.
        Screens.settle("the fan in the list", () -> nick(rows, 0).equals("@FrFan"));
        View follow = Screens.row(rows, 0).findViewById(R.id.follow);
        // The follow button shows because FrMe does not follow the fan yet.
        assertEquals(View.VISIBLE, follow.getVisibility());
        follow.performClick();
        // Exactly one follow on the server shows that the click stored this follow and nothing
        // else.
        Screens.settle("the follow stored", () -> following(me.getId()).size() == 1);

        MainActivity main = open(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottomBar)).setSelectedItemId(R.id.tab_friends);
        ViewPager pager = main.findViewById(R.id.container);
        // instantiateItem hands back the fragment the pager holds at position 4, the page this
        // test reads as the following tab, without any swiping.
        Fragment tab = (Fragment) pager.getAdapter().instantiateItem(pager, 4);
        RecyclerView friends = tab.getView().findViewById(R.id.friends);
        // The row's nickname is shown with an @, which is stripped before comparing.
        Screens.settle("the fan on the following tab", () -> friends.getAdapter().getItemCount() == 1
                && "FrFan".equals(text(Screens.row(friends, 0), R.id.edit_nickname).replace("@", "")));
        ViewGroup state = Screens.row(friends, 0).findViewById(R.id.follow_state);
        // The first child of follow_state is the control that asks to unfollow. Its dialog only
        // exists after the looper runs.
        state.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the unfollow dialog", dialog);
        // The positive button confirms the unfollow. The tab should then empty and the server
        // should list no follows.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.settle("the fan off the tab", () -> friends.getAdapter().getItemCount() == 0);
        assertEquals(0, following(me.getId()).size());
    }

    /**
     * A game's "other players" list (from the game's details); the checked player is followed
     * by "follow selected", which closes the list.
     */
    @Test
    public void otherPlayersOfAGameFollowSelected() throws Exception {
        JsonObject player = Screens.account("FrPlayer");
        // FrPlayer owns game 101, so they show up among that game's other players.
        Screens.http("POST", "v1/Games2/manage/1", player.get("token").getAsString(), Map.of("1", java.util.List.of("101")));
        User me = Screens.signIn("FrGamer");
        // The game is fetched from the details endpoint and parsed with Gson, so the screen gets a
        // Game object as newIntent expects.
        Game game = new Gson().fromJson(Screens.http("GET", "v1/Games2/details/101/1", GoGameApp.getToken(), null)
                .getAsJsonObject().get("result"), Game.class);
        GameDetailActivity detail = open(GameDetailActivity.class, GameDetailActivity.newIntent(GoGameApp.getInstance(), "1", game));
        detail.findViewById(R.id.all_players).performClick();
        FriendListActivity list = open(FriendListActivity.class, next(detail));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        Screens.settle("the player in the list", () -> nick(rows, 0).equals("@FrPlayer"));
        // The check box marks the row as the selection that the menu action below acts on.
        Screens.row(rows, 0).findViewById(R.id.check).performClick();
        shadowOf(list).clickMenuItem(R.id.action_follow_friends);
        // isFinishing turns true once finish() has been called, so the method reference works as
        // the settle condition.
        Screens.settle("the list closed", list::isFinishing);
        // FrGamer followed nobody before, so index 0 is the only follow.
        assertEquals(player.get("id").getAsString(),
                following(me.getId()).get(0).getAsJsonObject().get("id").getAsString());
    }

    /**
     * Another player's empty followers list shows its message and a "Follow" button under the
     * list; following from there lists me.
     */
    @Test
    public void emptyFollowersListOffersFollow() throws Exception {
        String other = Screens.account("FrAlone").get("id").getAsString();
        Screens.signIn("FrVisitor");
        FriendListActivity list = followersOf(other, "FrAlone");
        View empty = list.findViewById(R.id.empty_layout);
        TextView message = empty.findViewById(R.id.emp_msg);
        // The empty layout must be visible and must show the forever-alone string, so the test
        // checks which empty state it is and not just that one is shown.
        Screens.settle("the empty message", () -> empty.getVisibility() == View.VISIBLE
                && list.getString(R.string.user_is_forever_alone).equals(message.getText().toString()));
        TextView follow = empty.findViewById(R.id.empty_action);
        assertEquals(View.VISIBLE, follow.getVisibility());
        // The literal "Follow" ties this check to the English string.
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // After following from the empty state, FrVisitor is expected in row 0 of the same list.
        Screens.settle("me among the followers", () -> nick(rows, 0).equals("@FrVisitor"));
    }

    /** A player's followers list pages on to the end: twelve followers, each listed once. */
    @Test
    public void followersListPagesOn() throws Exception {
        String other = Screens.account("FrPopular").get("id").getAsString();
        // Twelve new accounts each follow FrPopular. The first load is only awaited for nine rows,
        // so the rest has to come from paging.
        for (int i = 0; i < 12; i++) {
            Screens.http("GET", "v1/Users2/follow/1/" + other, Screens.account("FrPager" + i).get("token").getAsString(), null);
        }
        Screens.signIn("FrReader");
        RecyclerView rows = followersOf(other, "FrPopular").findViewById(R.id.recycler_view);
        // Waits only for a first batch of at least nine rows; the page size is not fixed here.
        Screens.settle("the first page", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 9);
        // Scrolling to the last loaded row is the user action that should bring in further pages,
        // and settle waits for them below.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        Screens.settle("all twelve, once each", () -> {
            List<User> listed = ((FriendsAdapter) rows.getAdapter()).getList();
            // Size 12 together with 12 distinct nicknames rules out both a missing page and a page
            // loaded twice. Null entries are skipped before the distinct count.
            return listed.size() == 12 && listed.stream().filter(u -> u != null).map(User::getNickname).distinct().count() == 12;
        });
    }

    /**
     * Find friends from the drawer; the contacts tab asks for the permission, then lists the
     * player whose number is among the device's contacts.
     */
    @Test
    public void contactsTabFindsPlayerByNumber() throws Exception {
        String token = Screens.account("FrContact").get("token").getAsString();
        // The server keeps the number in international form, while the device contact below stores
        // it in a local format. The match therefore has to survive the different formatting.
        Screens.http("POST", "v1/Users2/updateuser", token, Map.of("phone_number", "+5511987654321"));
        Screens.signIn("FrFinder");
        // Registers Contacts under ContactsContract.AUTHORITY, so the app's contact queries in
        // this test reach it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        MainActivity main = open(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.friends, 0);
        // idleFor advances the paused main looper by 400 ms, so work the drawer click posts with a
        // delay runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        FriendsManagementActivity find = open(FriendsManagementActivity.class, next(main));
        ViewPager pager = find.findViewById(R.id.viewPager);
        // Page 1 of the pager is the contacts tab. Its empty-state action is what asks for the
        // permission.
        View contacts = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        contacts.findViewById(R.id.empty_action).performClick();
        // Robolectric records the request but does not answer it; the result is delivered by hand
        // below.
        ShadowActivity.PermissionsRequest asked = shadowOf(find).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Both steps are needed: the grant makes later permission checks pass, and the callback
        // call is what the activity reacts to.
        shadowOf(find.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        find.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        RecyclerView rows = contacts.findViewById(R.id.recycler);
        Screens.settle("the contact in the list", () -> nick(rows, 0).equals("@FrContact"));
    }

    /** The device's contacts: one number, written as a person would store it. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports that the provider loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI, projection or selection, gets this one-row cursor
            // with only the phone-number column.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"(11) 98765-4321"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type and no writes are served; insert, delete and update change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The player's profile, then its followers list as the profile's "followers" opens it. */
    private static FriendListActivity followersOf(String userId, String nickname) {
        UserProfileActivity profile = open(UserProfileActivity.class,
                new Intent(GoGameApp.getInstance(), UserProfileActivity.class).putExtra(AppPreference.USER_ID, userId));
        TextView shown = profile.findViewById(R.id.edit_nickname);
        // Waits for the profile to show the nickname, so the followers click below acts on a
        // loaded profile.
        Screens.settle("the profile", () -> shown.getText().toString().contains(nickname));
        profile.findViewById(R.id.user_followers).performClick();
        return open(FriendListActivity.class, next(profile));
    }

    /**
     * Builds the activity from the intent and runs it to the resumed, visible state.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Consumes the next started intent. The assertion gives a clear message instead of a later
     * NullPointerException.
     */
    private static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a started screen", next);
        return next;
    }

    /**
     * Uses GoGameApp's current token, which belongs to the last player signed in. Failures become
     * IllegalStateException, so the method can be called inside settle lambdas.
     */
    private static JsonArray following(String userId) {
        try {
            return Screens.http("GET", "v1/Users2/following/" + userId, GoGameApp.getToken(), null)
                    .getAsJsonObject().getAsJsonArray("result");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The view with that id must be a TextView; a missing id ends in a NullPointerException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The nickname shown in a FriendsAdapter row, or "" while the row is not there. */
    private static String nick(RecyclerView list, int position) {
        // Only rows whose view type is 1 are read. An adapter that is absent, a list too short or
        // a row of any other type gives "", so callers keep polling.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() <= position
                || list.getAdapter().getItemViewType(position) != 1) return "";
        return text(Screens.row(list, position), R.id.edit_nickname);
    }
}
