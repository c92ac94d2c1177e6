/*
 * Robolectric tests for the group screens, driven against a backend that the test harness
 * provides. Each test creates accounts with Screens, and sets up groups and memberships over
 * direct HTTP calls. It then drives the real activities and checks the outcome both on screen and
 * by reading the server back. The signed-in user's token, read from GoGameApp, is the state the
 * helpers share: signIn must run before any helper that reads it, and accounts made with
 * Screens.account act only through their own tokens. The bottom helpers walk the same paths a user
 * takes, such as profile to groups list to group, or form to gallery to upload.
 */
package evlebex.com.br.gogame.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Base64;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.groups.activities.CreateGroupActivity;
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity;
import evlebex.com.br.gogame.ui.groups.activities.ShowUserGroupActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;
import evlebex.com.br.gogame.util.AppPreference;

/**
 * Every test uses its own nicknames, so the accounts and groups one test makes are not confused
 * with those of another, and each search below matches exactly one player.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        // Being an @After method, this runs even when the test before it failed, so the next test
        // never inherits a started app.
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** "My groups" from the profile lists the groups the user belongs to; a row opens the group. */
    @Test
    public void myGroupsListShowsAndOpensMyGroup() throws Exception {
        // Signing in comes first: the token that newGroup reads next from GoGameApp is this
        // user's, so the group is founded by them.
        User me = Screens.signIn("GrpList1");
        String groupId = newGroup(GoGameApp.getToken(), "Raid Night");
        CreateGroupActivity screen = myGroups(me);
        RecyclerView list = screen.findViewById(R.id.rvGroups);
        // Exactly one row is expected, since this fresh account belongs only to the group just
        // made.
        Screens.settle("my group in the list", () -> list.getAdapter().getItemCount() == 1);
        View row = Screens.row(list, 0);
        assertEquals("Raid Night", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // Robolectric records the started activity instead of launching it, so the intent is read
        // back from the shadow and inspected by hand.
        row.findViewById(R.id.mainLayout).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
        // The group travels as a Parcelable under Group.GROUP_KEY; comparing its id proves the row
        // opened the right group, not just any group.
        assertEquals(groupId, ((Group) next.getParcelableExtra(Group.GROUP_KEY)).getId());
    }

    /** Name and cover (uploaded to the image host), then "create" shows the success page. */
    @Test
    public void createGroupWithNameAndCover() throws Exception {
        User me = Screens.signIn("GrpMake1");
        CreateGroupActivity screen = myGroups(me);
        // On the list screen this id is the button that opens the form; after the click the same
        // id names the form's create button, which is why it is looked up again below.
        screen.findViewById(R.id.btnCreateGroup).performClick();
        ((EditText) screen.findViewById(R.id.gameName)).setText("Squad Alpha");
        pickCover(screen);
        View create = screen.findViewById(R.id.btnCreateGroup);
        // The button turns on only once both a name and the uploaded cover are there, as the
        // nameless test shows, so this wait also covers the upload finishing.
        Screens.settle("the create button", create::isEnabled);
        create.performClick();
        Screens.settle("the success page", () -> screen.findViewById(R.id.btnGroupList) != null);
        // The result is checked on the server, not only on the success page, so the name and photo
        // must really have been saved.
        JsonArray mine = groupsOf(me.getId());
        assertEquals(1, mine.size());
        assertEquals("Squad Alpha", mine.get(0).getAsJsonObject().get("group_name").getAsString());
        // The stored photo must be an https URL ending in .png, i.e. the host's address for the
        // upload rather than the local content URI.
        assertTrue(mine.get(0).getAsJsonObject().get("group_photo").getAsString().matches("https://.*\\.png"));
    }

    /** A cover but no name leaves "create" off. */
    @Test
    public void groupWithoutNameCannotBeCreated() throws Exception {
        User me = Screens.signIn("GrpMake2");
        CreateGroupActivity screen = myGroups(me);
        screen.findViewById(R.id.btnCreateGroup).performClick();
        pickCover(screen);
        // Waiting for the cover to show means the upload has come back, so the disabled button
        // below is due to the missing name and not to an upload still in flight.
        Screens.settle("the cover", () -> screen.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        assertFalse(screen.findViewById(R.id.btnCreateGroup).isEnabled());
    }

    /** Another user's profile lists their groups; opening one and "enter" joins it. */
    @Test
    public void otherUsersGroupIsFoundAndJoined() throws Exception {
        // A second account is made without signing in; the app stays on whoever signs in next,
        // while this owner acts only through its raw token.
        com.google.gson.JsonObject account = Screens.account("GrpOwn1");
        String owner = account.get("token").getAsString(), ownerId = account.get("id").getAsString();
        String groupId = newGroup(owner, "Open Lobby");
        User me = Screens.signIn("GrpJoin1");
        GroupActivity group = openGroupFromProfile(ownerId);
        group.findViewById(R.id.btn_enter_group).performClick();
        Screens.settle("the joined message", () -> ShadowDialog.getLatestDialog() != null);
        // Entering a group leaves the joiner in status INVITED, read here with the joiner's own
        // token.
        assertEquals("INVITED", status(groupId, GoGameApp.getToken()));
        assertTrue(membersOf(groupId).contains(me.getId()));
    }

    /** A member leaves the group from its menu. */
    @Test
    public void memberLeavesGroup() throws Exception {
        com.google.gson.JsonObject account = Screens.account("GrpOwn2");
        String owner = account.get("token").getAsString(), ownerId = account.get("id").getAsString();
        String groupId = newGroup(owner, "Leave Me");
        User me = Screens.signIn("GrpLeave1");
        // Membership is set up over HTTP rather than through the UI, so the test starts from an
        // existing member.
        Screens.http("POST", "groups/joingroup", GoGameApp.getToken(), Map.of("group_id", groupId));
        GroupActivity group = openGroupFromProfile(ownerId);
        shadowOf(group).clickMenuItem(R.id.exit);
        // Leaving asks for confirmation first; confirm presses its positive button.
        confirm();
        // The server's member list is checked before the screen state, so a screen that closed
        // without the leave being saved would still fail.
        Screens.settle("the member gone", () -> !membersOf(groupId).contains(me.getId()));
        Screens.settle("the screen closed", group::isFinishing);
        // Leaving finishes with result code 10003; deleting, below, finishes with 10002.
        assertEquals(10003, shadowOf(group).getResultCode());
    }

    /** A member whose group was deleted meanwhile cannot leave it: the group stays open. */
    @Test
    public void leavingADeletedGroupKeepsItOpen() throws Exception {
        com.google.gson.JsonObject account = Screens.account("GrpOwn4");
        String owner = account.get("token").getAsString();
        String groupId = newGroup(owner, "Gone Soon");
        Screens.signIn("GrpLeave2");
        Screens.http("POST", "groups/joingroup", GoGameApp.getToken(), Map.of("group_id", groupId));
        GroupActivity group = openGroupFromProfile(account.get("id").getAsString());
        // The group is deleted only after its screen has loaded, so the screen still shows a group
        // the server no longer has.
        Screens.http("POST", "groups/deleteGroup/" + groupId, owner, null);
        shadowOf(group).clickMenuItem(R.id.exit);
        confirm();
        // A fixed idle, not settle, because the check is that nothing happens: there is no event
        // to wait for.
        Screens.idleFor(500);
        assertFalse(group.isFinishing());
    }

    /** The founder deletes the group from its menu. */
    @Test
    public void founderDeletesGroup() throws Exception {
        User me = Screens.signIn("GrpDel1");
        newGroup(GoGameApp.getToken(), "Delete Me");
        GroupActivity group = openGroupFromProfile(me.getId());
        shadowOf(group).clickMenuItem(R.id.delete);
        confirm();
        // groupsOf reads with the founder's own token, and an empty array means the delete reached
        // the server.
        Screens.settle("the group gone", () -> groupsOf(me.getId()).size() == 0);
        Screens.settle("the screen closed", group::isFinishing);
        assertEquals(10002, shadowOf(group).getResultCode());
    }

    /** An invited member is offered "leave" but not "delete". */
    @Test
    public void memberIsNotOfferedDelete() throws Exception {
        com.google.gson.JsonObject account = Screens.account("GrpOwn3");
        String owner = account.get("token").getAsString(), ownerId = account.get("id").getAsString();
        String groupId = newGroup(owner, "Members Only");
        Screens.signIn("GrpMem3");
        Screens.http("POST", "groups/joingroup", GoGameApp.getToken(), Map.of("group_id", groupId));
        GroupActivity group = openGroupFromProfile(ownerId);
        Menu menu = ((Toolbar) group.findViewById(R.id.toolbar)).getMenu();
        // The leave item must appear before delete is checked; otherwise delete could look hidden
        // only because the menu had not yet been built from the member's status.
        Screens.settle("the leave item", () -> menu.findItem(R.id.exit) != null && menu.findItem(R.id.exit).isVisible());
        assertFalse(menu.findItem(R.id.delete).isVisible());
    }

    /** "see messages" opens the group's chat. */
    @Test
    public void groupChatOpens() throws Exception {
        User me = Screens.signIn("GrpChat1");
        String groupId = newGroup(GoGameApp.getToken(), "Chatters");
        GroupActivity group = openGroupFromProfile(me.getId());
        group.findViewById(R.id.btn_see_messages).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity call
        // below still returns it.
        Screens.settle("the chat screen", () -> shadowOf(group).peekNextStartedActivity() != null);
        Intent chat = shadowOf(group).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The extra must equal the chat_id that the server's group node holds.
        assertEquals(node(groupId).get("chat_id").getAsString(), chat.getStringExtra("chatId"));
    }

    /** The founder's "edit" on the group opens the form filled in; a new name is saved. */
    @Test
    public void founderEditsGroup() throws Exception {
        User me = Screens.signIn("GrpEdit1");
        String cover = upload();
        // The group gets a real uploaded cover, a game and a platform, so the edit form has saved
        // values to show and the cover can be checked as unchanged afterwards.
        Screens.http("POST", "groups/creategroup", GoGameApp.getToken(),
                Map.of("name", "Old Name", "type", 1, "photo", cover, "game_id", 101, "platform_id", 1));
        CreateGroupActivity screen = myGroups(me);
        RecyclerView list = screen.findViewById(R.id.rvGroups);
        Screens.settle("my group in the list", () -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).findViewById(R.id.mainLayout).performClick();
        Intent toGroup = shadowOf(screen).getNextStartedActivity();
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class, toGroup).setup().get();
        View edit = group.findViewById(R.id.btn_edit);
        Screens.settle("the edit button", () -> edit.getVisibility() == View.VISIBLE);
        edit.performClick();
        // The group screen's result is handed back to the list screen by hand, since Robolectric
        // does not deliver it; this is what fills the form with the old values.
        shadowOf(screen).receiveResult(toGroup, shadowOf(group).getResultCode(), shadowOf(group).getResultIntent());
        EditText name = screen.findViewById(R.id.gameName);
        assertEquals("Old Name", name.getText().toString());
        name.setText("New Name");
        screen.findViewById(R.id.btnCreateGroup).performClick();
        Screens.settle("the new name on the server", () -> "New Name".equals(
                groupsOf(me.getId()).get(0).getAsJsonObject().get("group_name").getAsString()));
        // Only the name was edited, so the cover URL must come back exactly as uploaded.
        assertEquals(cover, groupsOf(me.getId()).get(0).getAsJsonObject().get("group_photo").getAsString());
    }

    /** The founder's "invite" lists players; switching one on and going back (Up, then the back key) invites them. */
    @Test
    public void founderInvitesPlayer() throws Exception {
        String friend = Screens.account("GrpGuest1").get("id").getAsString();
        String second = Screens.account("GrpGuest2").get("id").getAsString();
        User me = Screens.signIn("GrpInv1");
        String groupId = newGroup(GoGameApp.getToken(), "Invite Here");
        GroupActivity group = openGroupFromProfile(me.getId());
        group.findViewById(R.id.btn_invite).performClick();
        searchPlayer(group, "GrpGuest1").findViewById(R.id.switchSelected).performClick();
        // android.R.id.home is the toolbar's Up item; the second round uses the back key, so both
        // ways of leaving the picker are shown to save the invite.
        shadowOf(group).clickMenuItem(android.R.id.home);
        Screens.settle("the invited player", () -> membersOf(groupId).contains(friend));
        // The second invite starts only after the first has reached the server, so each way of
        // leaving is checked on its own.
        group.findViewById(R.id.btn_invite).performClick();
        searchPlayer(group, "GrpGuest2").findViewById(R.id.switchSelected).performClick();
        group.onBackPressed();
        Screens.settle("the player invited on the back key", () -> membersOf(groupId).contains(second));
    }

    /** The founder's "remove" lists the members; switching one off and going back removes them. */
    @Test
    public void founderRemovesMember() throws Exception {
        com.google.gson.JsonObject friend = Screens.account("GrpGone1");
        User me = Screens.signIn("GrpRem1");
        String groupId = newGroup(GoGameApp.getToken(), "Remove Here");
        Screens.http("POST", "groups/joingroup", friend.get("token").getAsString(), Map.of("group_id", groupId));
        GroupActivity group = openGroupFromProfile(me.getId());
        group.findViewById(R.id.btn_remove).performClick();
        Screens.settle("the member list", () -> group.findViewById(R.id.list) != null);
        // Half a second of main-looper time lets the member list finish loading before it is
        // counted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        RecyclerView list = group.findViewById(R.id.list);
        Screens.settle("the member in the list", () -> list.getAdapter().getItemCount() == 1);
        // The member's switch starts on; this click turns it off, marking them for removal.
        Screens.row(list, 0).findViewById(R.id.switchSelected).performClick();
        shadowOf(group).clickMenuItem(android.R.id.home);
        Screens.settle("the member gone", () -> !membersOf(groupId).contains(friend.get("id").getAsString()));
    }

    /** The new group's "players" search finds a player by nickname, who is invited with the group. */
    @Test
    public void searchedPlayerIsInvitedWithNewGroup() throws Exception {
        String friend = Screens.account("GrpFound1").get("id").getAsString();
        // A second account that the search must filter out, so a count of one proves the query
        // narrowed the list.
        Screens.account("GrpOther1");
        User me = Screens.signIn("GrpSrch1");
        CreateGroupActivity screen = myGroups(me);
        screen.findViewById(R.id.btnCreateGroup).performClick();
        ((EditText) screen.findViewById(R.id.gameName)).setText("Found Squad");
        pickCover(screen);
        Screens.settle("the cover", () -> screen.findViewById(R.id.image).getVisibility() == View.VISIBLE);
        // From the form, this button opens the player picker; players chosen there are invited
        // once the group is created.
        screen.findViewById(R.id.btn_enter_group2).performClick();
        searchPlayer(screen, "Found").findViewById(R.id.switchSelected).performClick();
        shadowOf(screen).clickMenuItem(android.R.id.home);
        View create = screen.findViewById(R.id.btnCreateGroup);
        Screens.settle("the create button", create::isEnabled);
        create.performClick();
        Screens.settle("the success page", () -> screen.findViewById(R.id.btnGroupList) != null);
        assertTrue(membersOf(groupsOf(me.getId()).get(0).getAsJsonObject().get("group_id").getAsString()).contains(friend));
    }

    // ---------------------------------------------------------------- helpers

    private static CreateGroupActivity myGroups(User me) {
        // The user id extra tells the screen whose groups to list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateGroupActivity.class)
                .putExtra(AppPreference.USER_ID, me.getId());
        return Robolectric.buildActivity(CreateGroupActivity.class, intent).setup().get();
    }

    /** The profile's "groups" of a user (ShowUserGroupActivity), then the first group opened. */
    /** The player's profile, its "groups" button, then the single group listed there. */
    private static GroupActivity openGroupFromProfile(String userId) {
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserProfileActivity.class).putExtra(AppPreference.USER_ID, userId)).setup().get();
        profile.findViewById(R.id.user_groups).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        ShowUserGroupActivity screen = Robolectric.buildActivity(ShowUserGroupActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvGroups);
        // Callers pass a user with exactly one group; any other count never settles.
        Screens.settle("the user's group", () -> list.getAdapter().getItemCount() == 1);
        Screens.row(list, 0).findViewById(R.id.mainLayout).performClick();
        Intent toGroup = shadowOf(screen).getNextStartedActivity();
        GroupActivity group = Robolectric.buildActivity(GroupActivity.class, toGroup).setup().get();
        // Waits until the swipe layout stops refreshing, i.e. until the group screen's status load
        // has come back, so the buttons and menu shown match the user's role.
        Screens.settle("the group's status", () -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)
                group.findViewById(R.id.swipe)).isRefreshing());
        return group;
    }

    /** The gallery answers with a picture; the form uploads it as the cover. */
    private static void pickCover(Activity screen) throws Exception {
        screen.findViewById(R.id.btnImageGroup).performClick();
        // The cover button must start a pick for result, and its action is checked to be
        // ACTION_PICK before a reply is sent.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The URI has no data behind it; the supplier registered next answers reads of it with the
        // PNG bytes from Screens.
        Uri picture = Uri.parse("content://gallery.example/images/7");
        shadowOf(screen.getContentResolver()).registerInputStreamSupplier(picture, () -> new java.io.ByteArrayInputStream(Base64.getDecoder().decode(Screens.PNG)));
        // RESULT_OK with the URI as data is what the form reads as a chosen picture; runUploadJob
        // then runs the cover upload.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Screens.runUploadJob();
    }

    /** The player picker's first listing (all loaded), then a search for the text: the single player found. */
    private static View searchPlayer(Activity screen, String text) {
        // The first listing must have fully loaded: the list exists, has rows, and its parent
        // swipe layout has stopped refreshing. Otherwise that load could land after the search and
        // overwrite its result.
        Screens.settle("the players listed", () -> screen.findViewById(R.id.list) != null
                && ((RecyclerView) screen.findViewById(R.id.list)).getAdapter().getItemCount() > 0
                && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) screen.findViewById(R.id.list).getParent()).isRefreshing());
        RecyclerView list = screen.findViewById(R.id.list);
        EditText query = ((com.mancj.materialsearchbar.MaterialSearchBar) screen.findViewById(R.id.searchBar)).getSearchEditText();
        query.setText(text);
        // Firing IME_ACTION_SEARCH on the search bar's text field acts as the keyboard's search
        // key, which starts the query.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        Screens.settle("the player found", () -> list.getAdapter().getItemCount() == 1);
        return Screens.row(list, 0);
    }

    /**
     * Presses "yes" on the newest dialog, which must be an AlertDialog, or the cast throws; a
     * missing dialog fails the assertion instead.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the confirmation", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click queued, so callers see the request
        // already sent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A picture on the image host, as an earlier upload left it. */
    private static String upload() throws Exception {
        // The upload goes straight to the image host with no app token, and returns its
        // secure_url, as the app's own upload would have stored it.
        return Screens.http("POST", "https://api.cloudinary.com/v1_1/gogame/image/upload", null,
                Map.of("file", "data:image/png;base64," + Screens.PNG)).getAsJsonObject().get("secure_url").getAsString();
    }

    /**
     * Creates a group with only a name and type 1 under the given token, and returns the new id
     * read from result.group_id.
     */
    private static String newGroup(String token, String name) throws Exception {
        return Screens.http("POST", "groups/creategroup", token, Map.of("name", name, "type", 1))
                .getAsJsonObject().getAsJsonObject("result").get("group_id").getAsString();
    }

    /**
     * The checked exception is wrapped so this can be called inside the conditions given to
     * settle, which do not throw.
     */
    private static JsonArray groupsOf(String userId) {
        try {
            return Screens.http("GET", "groups/show/" + userId, GoGameApp.getToken(), null).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonArray("groups");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fetches the whole group node, which holds its chat_id and its users array; it wraps
     * exceptions for the same reason as groupsOf.
     */
    private static com.google.gson.JsonObject node(String groupId) {
        try {
            return Screens.http("GET", "v2.7.11/groups/" + groupId, GoGameApp.getToken(), null).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the calling user's status in the group, as a plain string under result, using the
     * token passed in rather than the signed-in one.
     */
    private static String status(String groupId, String token) throws Exception {
        return Screens.http("GET", "groups/getuserstatus/" + groupId, token, null).getAsJsonObject()
                .get("result").getAsString();
    }

    /**
     * Collects the id of each entry under users; a group whose users array is empty yields an
     * empty list.
     */
    private static java.util.List<String> membersOf(String groupId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (JsonElement u : node(groupId).getAsJsonArray("users")) ids.add(u.getAsJsonObject().get("id").getAsString());
        return ids;
    }
}
