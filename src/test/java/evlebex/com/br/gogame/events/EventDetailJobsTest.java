/*
 * Drives EventDetailsActivity under Robolectric against the test backend: owner, players and
 * countdown shown, joining and leaving, cancelling, editing with an invite, opening the event chat
 * and dropping a pending invitee. Events are created straight on the server with event(); the
 * screen is then reached through fromMyEvents, which opens the single row of the signed-in user's
 * EventsActivity, or through feedIntent, which carries only the event id. open waits until the
 * founder's nickname shows, so callers can read loaded details right away. Each UI action is
 * checked against the server with status, myEvents or the details endpoint, polled by
 * Screens.settle.
 */
package evlebex.com.br.gogame.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;
import evlebex.com.br.gogame.ui.event.activities.EventsActivity;
import evlebex.com.br.gogame.ui.view.chat.ChatActivity;

/** The event details screen (EventDetailsActivity / EventDetailFragment). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventDetailJobsTest {

    @After
    public void endApp() throws Exception {
        BackendServer.endProcess();
    }

    /**
     * The owner opens the event from "My events"; the details show the owner, both players and the countdown in days.
     * Another event, opened next from its feed card, shows its own one player.
     */
    @Test
    public void detailsShowOwnerAndPlayers() throws Exception {
        // Only the guest's token is taken from the account JSON; the device then signs in as
        // EvDetMe, so the session belongs to the owner.
        String guest = Screens.account("EvDetGuest").get("token").getAsString();
        User me = Screens.signIn("EvDetMe");
        String id = event(GoGameApp.getToken(), "Duo night");
        // The guest joins through the API with its own token, giving the event two players.
        Screens.http("GET", "events/takeAction/allset/" + id, guest, null);
        // fromMyEvents waits for exactly one row, so the owner's list is opened before the second
        // event exists.
        EventDetailsActivity details = fromMyEvents(me.getNickname());
        RecyclerView players = details.findViewById(R.id.some_players);
        assertEquals(View.VISIBLE, players.getVisibility());
        assertEquals(2, players.getAdapter().getItemCount());
        assertEquals("2 jogadores", ((TextView) details.findViewById(R.id.players_count)).getText().toString());
        assertEquals("Star Drift", ((TextView) details.findViewById(R.id.game)).getText().toString());
        View counter = details.findViewById(R.id.counter);
        // START is 10 days, 5 hours and 30 minutes ahead when the class loads, so the counter
        // reads 10 days and 05 hours; the extra 30 minutes keep the hour at 05 while the tests
        // run.
        assertEquals("10", ((TextView) counter.findViewById(R.id.tvDay)).getText().toString());
        assertEquals("05", ((TextView) counter.findViewById(R.id.tvHour)).getText().toString());

        // The second event is opened from a feed intent because the owner's list now holds two
        // rows.
        EventDetailsActivity solo = open(feedIntent(event(GoGameApp.getToken(), "Solo run")), me.getNickname());
        assertEquals("1 jogadores", ((TextView) solo.findViewById(R.id.players_count)).getText().toString());
        assertEquals(1, ((RecyclerView) solo.findViewById(R.id.some_players)).getAdapter().getItemCount());
    }

    /** A second player opens the event from a feed card and joins; from their list they leave it. */
    @Test
    public void playerJoinsAndLeaves() throws Exception {
        JsonObject owner = Screens.account("EvJoinOwner");
        String ownerToken = owner.get("token").getAsString();
        // The owner creates the event before the device signs in as the joining player.
        String id = event(ownerToken, "Open lobby");
        User me = Screens.signIn("EvJoinMe");
        // The founder shown is the owner, not the signed-in player, so open waits for the owner's
        // nickname.
        EventDetailsActivity details = open(feedIntent(id), "EvJoinOwner");
        View enter = details.findViewById(R.id.btn_enter_event);
        // The enter button is shown to a player not yet in the event.
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        // Joining goes through a confirmation dialog whose positive button sends the request.
        confirm();
        // allset is the status the owner's details report for a joined player, the same one the
        // API join sets in the other tests.
        Screens.settle("the join", () -> status(ownerToken, id, me.getId()).equals("allset"));

        // The joined event is now the single row of the player's own list.
        EventDetailsActivity mine = fromMyEvents("EvJoinOwner");
        Menu menu = ((Toolbar) mine.findViewById(R.id.toolbar)).getMenu();
        // The leave action is a toolbar menu item, shown to a joined player.
        assertTrue(menu.findItem(R.id.exit).isVisible());
        shadowOf(mine).clickMenuItem(R.id.exit);
        confirm();
        // Once the player is out of the event's users, status returns the empty string.
        Screens.settle("the leave", () -> status(ownerToken, id, me.getId()).isEmpty());
        Screens.settle("the screen closed", mine::isFinishing);
    }

    /** An event deleted meanwhile (from another device) is not cancelled again: the details stay open. */
    @Test
    public void cancelOfADeletedEventKeepsTheDetails() throws Exception {
        User me = Screens.signIn("EvGoneMe");
        String id = event(GoGameApp.getToken(), "Gone");
        EventDetailsActivity details = open(feedIntent(id), me.getNickname());
        // Deletes the event on the server while the screen still shows its loaded details.
        Screens.http("GET", "events/deleteEvent/" + id, GoGameApp.getToken(), null);
        details.findViewById(R.id.tvCancelEvent).performClick();
        confirm();
        // A fixed wait instead of a condition, because the expected outcome is that nothing
        // changes.
        Screens.idleFor(500);
        assertFalse(details.isFinishing());
    }

    /** The owner cancels from "My events" the event a player joined; the list then shows the event left. */
    @Test
    public void ownerCancelsEvent() throws Exception {
        String guest = Screens.account("EvCancelGuest").get("token").getAsString();
        User me = Screens.signIn("EvCancelMe");
        // Created first so that one event remains in the list after the cancel.
        event(GoGameApp.getToken(), "Still on");
        String id = event(GoGameApp.getToken(), "Called off");
        Screens.http("GET", "events/takeAction/allset/" + id, guest, null);
        EventsActivity list = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvEvents);
        Screens.settle("the two rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Row 0 must be Called off, the later-created event, since the remaining row is later
        // asserted to be Still on.
        Screens.row(rows, 0).findViewById(R.id.mainLayout).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        EventDetailsActivity details = open(opened, me.getNickname());
        View cancel = details.findViewById(R.id.tvCancelEvent);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        confirm();
        // myEvents counts the owner's events on the server: 2 drops to 1 once the cancel is
        // stored.
        Screens.settle("the event gone", () -> myEvents(GoGameApp.getToken(), me.getId()) == 1);
        Screens.settle("the screen closed", details::isFinishing);
        // The details finish with result code 10002, which is handed to the list on the next line.
        assertEquals(10002, shadowOf(details).getResultCode());
        // The two activities were built separately, so the details' result is delivered to the
        // list by hand with the intent that opened them.
        shadowOf(list).receiveResult(opened, 10002, shadowOf(details).getResultIntent());
        // Lets the list handle the result on the main looper before its rows are polled.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.settle("the row left", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        assertEquals("Still on", ((TextView) Screens.row(rows, 0).findViewById(R.id.title)).getText().toString());
    }

    /**
     * The owner edits the title from the details and invites a player from the form; the server keeps both
     * and the details open again. A later edit of another event invites no one.
     */
    @Test
    public void ownerEditsEvent() throws Exception {
        // Only the guest's id is needed, since the invite is made from the owner's device.
        String guestId = Screens.account("EvEditGuest").get("id").getAsString();
        User me = Screens.signIn("EvEditMe");
        String id = event(GoGameApp.getToken(), "Old title");
        EventDetailsActivity details = fromMyEvents(me.getNickname());
        edit(details, "Old title", "New title", "@EvEditGuest");
        // After saving, the form starts the details again for the same event id.
        assertEquals(id, shadowOf(details).getNextStartedActivity().getStringExtra("event_id"));
        JsonObject edited = Screens.http("GET", "events/details/" + id, GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonObject("result");
        assertEquals("New title", edited.get("title").getAsString());
        // usersInvited is a JSON object keyed by user id.
        assertTrue(edited.getAsJsonObject("usersInvited").has(guestId));
        String other = event(GoGameApp.getToken(), "Other night");
        // No player is passed, so this edit skips the player list and usersInvited must stay
        // empty.
        edit(open(feedIntent(other), me.getNickname()), "Other night", "Late night", null);
        assertEquals(0, Screens.http("GET", "events/details/" + other, GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonObject("result").getAsJsonObject("usersInvited").size());
    }

    /** The details' "edit": the form with the event's title, a new title and (when given) a player picked; "save". */
    private static void edit(EventDetailsActivity details, String was, String title, String player) {
        details.findViewById(R.id.btn_edit).performClick();
        // The form counts as loaded when its title field exists and already holds the event's
        // current title.
        Screens.settle("the edit form", () -> details.findViewById(R.id.customNameEvent) != null
                && was.equals(title(details).getText().toString()));
        if (player != null) {
            // Opens the player list inside the same activity, where row looks in R.id.list.
            details.findViewById(R.id.btn_enter_group2).performClick();
            Screens.settle("the player's row", () -> row(details, player) != null);
            row(details, player).findViewById(R.id.switchSelected).performClick();
            // Back leaves the player list for the form; the test then waits for the form's title
            // field.
            details.onBackPressed();
            Screens.settle("the form again", () -> details.findViewById(R.id.customNameEvent) != null);
        }
        title(details).setText(title);
        details.findViewById(R.id.btnCreateEvent).performClick();
        // Saving counts as done once the screen starts an activity, which ownerEditsEvent reads as
        // the reopened details.
        Screens.settle("the details again", () -> shadowOf(details).peekNextStartedActivity() != null);
    }

    /** "see messages" opens the event's chat. */
    @Test
    public void eventChatOpens() throws Exception {
        User me = Screens.signIn("EvChatMe");
        String id = event(GoGameApp.getToken(), "Talkers");
        EventDetailsActivity details = fromMyEvents(me.getNickname());
        details.findViewById(R.id.btn_see_messages).performClick();
        Screens.settle("the chat screen", () -> shadowOf(details).peekNextStartedActivity() != null);
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id is numeric and equals the chat field of the event's server details.
        assertTrue(chat.getStringExtra("chatId").matches("\\d+"));
        assertEquals(Screens.http("GET", "events/details/" + id, GoGameApp.getToken(), null).getAsJsonObject()
                .getAsJsonObject("result").get("chat").getAsString(), chat.getStringExtra("chatId"));
    }

    /** The owner switches off a pending invitee under "remove"; going back drops the invite. */
    @Test
    public void ownerDropsPendingInvitee() throws Exception {
        String guestId = Screens.account("EvDropGuest").get("id").getAsString();
        User me = Screens.signIn("EvDropMe");
        String id = event(GoGameApp.getToken(), "Fewer please");
        // The invite goes through the API, so the guest is invited but has not joined.
        Screens.http("POST", "events/inviteusers/" + id, GoGameApp.getToken(), Map.of("users", List.of(guestId)));
        EventDetailsActivity details = fromMyEvents(me.getNickname());
        details.findViewById(R.id.btn_remove).performClick();
        // Advances the main looper one second so the remove list can load.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.settle("the invitee's row", () -> row(details, "@EvDropGuest") != null);
        android.widget.CompoundButton on = row(details, "@EvDropGuest").findViewById(R.id.switchSelected);
        // Switching the invitee off marks them; leaving the list with back sends the removal.
        on.performClick();
        details.onBackPressed();
        // Once the invitee is out of the event's users, status returns the empty string.
        Screens.settle("the invite dropped", () -> status(GoGameApp.getToken(), id, guestId).isEmpty());
    }

    /**
     * Finds the child of R.id.list whose edit_nickname text equals text, or null while the list or
     * its adapter is not there, so settle can keep polling; only children laid out in the
     * 1000x4000 area are checked, not every adapter position.
     */
    private static View row(android.app.Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.list);
        if (list == null || list.getAdapter() == null) return null;
        // Measuring and laying out binds child rows, so getChildAt has views to check.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView nick = list.getChildAt(i).findViewById(R.id.edit_nickname);
            if (nick != null && text.equals(nick.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    private static android.widget.EditText title(android.app.Activity activity) {
        // The EditText inside the form's customNameEvent field.
        return activity.findViewById(R.id.customNameEvent).findViewById(R.id.editTextValue);
    }

    // ---------------------------------------------------------------- helpers

    /** 10 days, 5 hours and 30 minutes from now, in GMT as the server keeps a start. */
    private static final String START = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(10).plusHours(5)
            .plusMinutes(30).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

    /**
     * Creates an event through the API with game 101, console 1, mode 1, no invited users and a
     * cover URL, and returns result.event_id.
     */
    private static String event(String token, String title) throws Exception {
        return Screens.http("POST", "events/createevent", token, Map.of("title", title, "start_datetime", START,
                "mode", "1", "game_id", "101", "console_id", "1", "users", List.of(),
                "photo", "https://res.cloudinary.com/local/image/upload/v1/events/cover.png")).getAsJsonObject()
                .getAsJsonObject("result").get("event_id").getAsString();
    }

    /** The event's id only, as a feed card or a notification starts the details. */
    private static Intent feedIntent(String id) {
        return new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class).putExtra("event_id", id);
    }

    /** The signed-in user's events list (EventsActivity as the profile starts it), its one row opened. */
    private static EventDetailsActivity fromMyEvents(String founder) {
        EventsActivity list = Robolectric.buildActivity(EventsActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvEvents);
        // Waits for exactly one row, so callers must have a single event in the list at that
        // moment.
        Screens.settle("the event row", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // Lays the list out so a view holder exists for position 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mainLayout).performClick();
        // The row's click starts the details; that intent is replayed into a new activity.
        return open(shadowOf(list).getNextStartedActivity(), founder);
    }

    /** Starts the details with the starter's intent and waits for the founder's nickname. */
    private static EventDetailsActivity open(Intent intent, String founder) {
        // setup() runs create, start and resume, so the details request is already on its way.
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        TextView name = activity.findViewById(R.id.founder);
        Screens.settle("the event's details", () -> founder.equals(name.getText().toString()));
        return activity;
    }

    private static void confirm() {
        // Takes the latest dialog shown; it must be the confirmation opened by the click before
        // the call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the confirmation", dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** A player's status in the event as its owner reads the details ("" when not playing). */
    private static String status(String token, String id, String userId) {
        try {
            // Reads the users of the details as the token's owner sees them and returns the
            // matching user's eventStatus.
            for (JsonElement u : Screens.http("GET", "events/details/" + id, token, null).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonArray("users")) {
                if (u.getAsJsonObject().get("id").getAsString().equals(userId)) {
                    return u.getAsJsonObject().get("eventStatus").getAsString();
                }
            }
            return "";
        } catch (Exception e) {
            // Checked failures are wrapped so the method can run inside settle's conditions.
            throw new IllegalStateException(e);
        }
    }

    private static int myEvents(String token, String userId) {
        try {
            // Counts the entries of the "all" events list for userId as the server returns it.
            return Screens.http("GET", "events/listEvents/all/" + userId, token, null).getAsJsonObject()
                    .getAsJsonArray("result").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
