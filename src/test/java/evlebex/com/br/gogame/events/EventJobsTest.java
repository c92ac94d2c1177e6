/*
 * Covers the events list, event creation, invitations and the legacy GroupDetailActivity screen
 * under Robolectric against the test backend. Events are made through the API by event(), their
 * server state is read back by details and invited, and screens are opened with intents built as
 * the app's starters build them: openDetails for EventDetailsActivity, legacyIntent for
 * GroupDetailActivity. Rows are found by visible text: row(activity, text) searches the laid-out
 * children of R.id.list, while row(activity, listId, text) scrolls through every adapter position.
 * Assertions poll with Screens.settle so UI actions can be checked against what the server stored.
 */
package evlebex.com.br.gogame.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.ui.view.search.fragments.SearchEventUsersFragment;
import evlebex.com.br.gogame.MyNewIntentService;
import evlebex.com.br.gogame.MyReceiver;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.Event;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.event.activities.EventDetailsActivity;
import evlebex.com.br.gogame.ui.event.activities.EventsActivity;
import evlebex.com.br.gogame.ui.view.group.GroupDetailActivity;
import evlebex.com.br.gogame.util.AppPreference;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class EventJobsTest {

    /**
     * The start used by most events here; the tests that need another start pass their own.
     */
    private static final String START = "2030-05-01 20:00:00";

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** An event of the token's owner on the server, starting at START; returns its id. */
    private static String event(String token, String title, String gameId) throws Exception {
        return event(token, title, gameId, START);
    }

    /** An event of the token's owner on the server; returns its id. */
    private static String event(String token, String title, String gameId, String start) throws Exception {
        // No photo is sent; the cover-upload test sets one through the form instead.
        return Screens.http("POST", "events/createevent", token, Map.of("title", title, "start_datetime", start,
                "mode", "1", "game_id", gameId, "console_id", "1", "users", List.of())).getAsJsonObject()
                .getAsJsonObject("result").get("event_id").getAsString();
    }

    private static JsonObject details(String token, String id) throws Exception {
        // Returns the whole answer; callers take result themselves.
        return Screens.http("GET", "events/details/" + id, token, null).getAsJsonObject();
    }

    /** EventDetailsActivity as the events list starts it, for an event of the signed-in user. */
    private static EventDetailsActivity openDetails(String id, String status) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventDetailsActivity.class);
        intent.putExtra("event_id", id);
        // event_status is passed as the list passes it; the callers here pass admin for the owner.
        intent.putExtra("event_status", status);
        EventDetailsActivity activity = Robolectric.buildActivity(EventDetailsActivity.class, intent).setup().get();
        TextView founder = activity.findViewById(R.id.founder);
        // the owner is the signed-in user; the details may already be in by the end of setup()
        String owner = GoGameApp.getInstance().getCurrentUser().getNickname();
        Screens.settle("the event's details", () -> owner.equals(founder.getText().toString()));
        return activity;
    }

    /** The legacy event screen's intent, with the event as the signed-in user reads its details. */
    private static Intent legacyIntent(String id) throws Exception {
        // Reads the details through the API and turns result into an Event, so GroupDetailActivity
        // gets the Event under AppPreference.EVENT rather than an id.
        Event event = new Gson().fromJson(details(GoGameApp.getToken(), id).get("result"), Event.class);
        return new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra(AppPreference.EVENT, event);
    }

    private static void confirm() {
        // The click before the call must have opened an AlertDialog; its positive button confirms.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Another player's profile, "events": the list shows that player's event and its start (half past noon, UTC); tapping it opens its details. */
    @Test
    public void playersEventsListOpensDetails() throws Exception {
        JsonObject host = Screens.account("EvListHost");
        // The start is given in GMT; the row must show it in the device's zone and short format.
        String id = event(host.get("token").getAsString(), "Friday raid", "101", "2030-05-03 12:30:00");
        Screens.signIn("EvListMe");
        // Opens the host's profile by id, as another player would see it.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserProfileActivity.class).putExtra(AppPreference.USER_ID, host.get("id").getAsString())).setup().get();
        TextView nickname = profile.findViewById(R.id.edit_nickname);
        Screens.settle("the profile", () -> nickname.getText().toString().contains("EvListHost"));
        profile.findViewById(R.id.user_events).performClick();
        // The intent the profile started is replayed into a new EventsActivity, so the list is
        // built for the host.
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rvEvents);
        Screens.settle("the event row", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Friday raid", ((TextView) row.findViewById(R.id.title)).getText().toString());
        // The expected text is 12:30 GMT formatted with the default short date-time format, so the
        // check holds in whatever zone the test runs.
        Calendar start = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        start.clear();
        start.set(2030, Calendar.MAY, 3, 12, 30);
        assertEquals(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(start.getTime()),
                ((TextView) row.findViewById(R.id.tvInfoTimeStart)).getText().toString());
        row.findViewById(R.id.mainLayout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("event_id"));
    }

    /** A player's events list pages on when scrolled to its end: twelve events, all listed. */
    @Test
    public void eventsListPagesOn() throws Exception {
        JsonObject host = Screens.account("EvPageHost");
        // Twelve events, two more than the first page of ten.
        for (int i = 0; i < 12; i++) event(host.get("token").getAsString(), "Night " + i, "101");
        Screens.signIn("EvPageMe");
        // visible() attaches the window, so the later scroll acts on a laid-out view.
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                EventsActivity.class).putExtra("idUser", host.get("id").getAsString())).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rvEvents);
        // The first load stops at ten rows.
        Screens.settle("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        ((NestedScrollView) activity.findViewById(R.id.content)).scrollTo(0, 100000);
        // Scrolling the NestedScrollView to its far end asks for the next page, which brings the
        // last two rows.
        Screens.settle("all twelve", () -> list.getAdapter().getItemCount() == 12);
    }

    /** The owner's legacy event screen sets the reminders; one fired posts its notification. */
    @Test
    public void reminderAlarmPostsNotification() throws Exception {
        Screens.signIn("EvRemindMe");
        String id = event(GoGameApp.getToken(), "Reminded", "101");
        // The reminders are scheduled while setup() creates and resumes the screen.
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).setup().get();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE));
        // One event gets three scheduled alarms.
        assertEquals(3, alarms.getScheduledAlarms().size());
        // The earliest alarm's PendingIntent holds the intent that targets MyReceiver.
        Intent fired = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MyReceiver.class.getName(), fired.getComponent().getClassName());
        // The receiver is called directly with that intent; the alarm itself is not fired.
        new MyReceiver().onReceive(screen, fired);
        // The receiver starts MyNewIntentService; that intent is taken and run next.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), service.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread.
        Robolectric.buildIntentService(MyNewIntentService.class, service).create().handleIntent();
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service posts under notification id 1, titled with the event title.
        Notification posted = shadowOf(manager).getNotification(1);
        assertNotNull(posted);
        assertEquals("Reminded", shadowOf(posted).getContentTitle().toString());
    }

    /** A player who joined an event a day ahead gets the three reminders from the legacy event screen, as its owner does. */
    @Test
    public void joinedPlayerGetsReminders() throws Exception {
        String owner = Screens.account("EvRemindHost").get("token").getAsString();
        // A start one day ahead, in UTC.
        String start = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(1)
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        String id = event(owner, "Tomorrow", "101", start);
        Screens.signIn("EvRemindGuest");
        // The guest joins with the device's own token, so the signed-in user is a joined player,
        // not the owner.
        Screens.http("GET", "events/takeAction/allset/" + id, GoGameApp.getToken(), null);
        // the screen's onCreate sets them
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).create().get();
        // Only create() has run, yet all three alarms are already scheduled.
        assertEquals(3, shadowOf((AlarmManager) screen.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
    }

    /** Counts the platforms that the platform list posts. */
    public static class PlatformPosts {
        /**
         * Number of PlatformModel posts seen while registered.
         */
        int count;

        /**
         * EventBus calls this for each PlatformModel posted while the instance is registered.
         */
        @org.greenrobot.eventbus.Subscribe
        public void onPlatform(evlebex.com.br.gogame.ui.groups.model.PlatformModel platform) {
            count++;
        }
    }

    private static EditText eventName(Activity activity) {
        return activity.findViewById(R.id.customNameEvent).findViewById(R.id.editTextValue);
    }

    /** A new event with a title but no game cannot be sent. */
    @Test
    public void createEventWithoutGameStaysDisabled() throws Exception {
        Screens.signIn("EvNoGame");
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        // The create button first opens the creation form; the same id is then the form's send
        // button, checked below.
        activity.findViewById(R.id.btnCreateEvent).performClick();
        eventName(activity).setText("No game night");
        // With a title and no game the send button stays disabled.
        assertFalse(activity.findViewById(R.id.btnCreateEvent).isEnabled());
    }

    /** Title, game, platform, date and an uploaded cover; "create" shows the success page, then the details. */
    @Test
    public void createEventWithGamePlatformDateAndCover() throws Exception {
        User me = Screens.signIn("EvMakeMe");
        EventsActivity activity = Robolectric.buildActivity(EventsActivity.class).setup().get();
        activity.findViewById(R.id.btnCreateEvent).performClick();
        eventName(activity).setText("Full night");
        activity.findViewById(R.id.gamesLayout).performClick();
        // The game list loads asynchronously; the row is matched by its text.
        Screens.settle("the game row", () -> row(activity, R.id.search_games_list, "Star Drift") != null);
        row(activity, R.id.search_games_list, "Star Drift").performClick();
        activity.findViewById(R.id.platformLayout).performClick();
        Screens.settle("the platform row", () -> row(activity, R.id.rvPlatforms, "PC") != null);
        // Registered only around the platform click, so count covers that one pick alone.
        PlatformPosts posts = new PlatformPosts();
        org.greenrobot.eventbus.EventBus.getDefault().register(posts);
        row(activity, R.id.rvPlatforms, "PC").findViewById(R.id.selected).performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(posts);
        assertEquals("posts of the one pick", 1, posts.count);
        // Back leaves the platform list for the form.
        activity.onBackPressed();
        activity.findViewById(R.id.dateEvent).performClick();
        // The date field opens a DatePickerDialog; month 4 is May, since its months count from 0.
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2030, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date pick open the time picker, taken as the latest
        // dialog next.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(20, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btnImageEvent).performClick();
        // The image button starts an activity for a result; that intent is answered with a content
        // URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        android.net.Uri picture = android.net.Uri.parse("content://gallery.example/images/8");
        // The content resolver returns the Screens.PNG bytes for that URI, so the app has an image
        // to read.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picture,
                () -> new java.io.ByteArrayInputStream(java.util.Base64.getDecoder().decode(Screens.PNG)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // The cover upload is run here; the create button is then waited on until it enables.
        Screens.runUploadJob();
        View create = activity.findViewById(R.id.btnCreateEvent);
        Screens.settle("the create button", create::isEnabled);
        create.performClick();
        // btnEventList exists only on the success page.
        Screens.settle("the success page", () -> activity.findViewById(R.id.btnEventList) != null);
        activity.findViewById(R.id.btnEventList).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EventDetailsActivity.class.getName(), next.getComponent().getClassName());
        JsonObject made = details(GoGameApp.getToken(), next.getStringExtra("event_id")).getAsJsonObject("result");
        assertEquals("Full night", made.get("title").getAsString());
        assertEquals("Star Drift", made.getAsJsonObject("game").get("name").getAsString());
        assertEquals("PC", made.getAsJsonObject("console").get("name").getAsString());
        // The cover is stored as an https URL.
        assertTrue(made.get("photo").getAsString().startsWith("https://"));
        assertEquals(me.getNickname(), made.getAsJsonObject("user").get("nickname").getAsString());
    }


    /** The row of a list that shows the text, scrolled to and laid out. */
    private static View row(Activity activity, int listId, String text) {
        // Scrolls to and lays out each adapter position in turn, so rows beyond the first screen
        // are bound before the text check; returns null while the list or adapter is missing, so
        // settle keeps polling.
        RecyclerView list = activity.findViewById(listId);
        if (list == null || list.getAdapter() == null) return null;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(0, 0);
            list.layout(0, 0, 1000, 4000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && hasText(holder.itemView, text)) return holder.itemView;
        }
        return null;
    }

    /**
     * The owner picks a player in the invite list; going back sends the invite. The player declines; the
     * "Contatos" filter lists the owner's contact alone, picked and sent on the second back press, which leaves
     * the player who declined uninvited.
     */
    @Test
    public void ownerInvitesPlayer() throws Exception {
        JsonObject guest = Screens.account("EvInvGuest");
        String friend = Screens.account("EvInvFriend").get("id").getAsString();
        Screens.signIn("EvInvMe");
        // EvInvMe follows EvInvFriend, making the friend a contact for the Contatos filter.
        Screens.http("GET", "v1/Users2/follow/1/" + friend, GoGameApp.getToken(), null);
        String id = event(GoGameApp.getToken(), "Invites", "101");
        EventDetailsActivity details = openDetails(id, "admin");
        details.findViewById(R.id.btn_invite).performClick();
        Screens.settle("the guest's row", () -> row(details, "@EvInvGuest") != null);
        // findSwitch takes the first visible CompoundButton in the row.
        findSwitch(row(details, "@EvInvGuest")).performClick();
        details.onBackPressed();
        Screens.settle("the invite", () -> invited(id).has(guest.get("id").getAsString()));
        // The guest declines through the API with its own token.
        Screens.http("GET", "events/takeAction/no/" + id, guest.get("token").getAsString(), null);
        TextView founder = details.findViewById(R.id.founder);
        // Waits for the details to show again after the invite list closed.
        Screens.settle("the details again", () -> "EvInvMe".equals(founder.getText().toString()));
        details.findViewById(R.id.btn_invite).performClick();
        Screens.settle("the filter", () -> details.findViewById(R.id.state) != null);
        ((android.widget.Spinner) details.findViewById(R.id.state)).setSelection(1);
        // Position 1 of the state spinner is the Contatos filter: only the followed friend is
        // listed, not the declined guest.
        Screens.settle("the contact's row alone", () -> row(details, "@EvInvFriend") != null && row(details, "@EvInvGuest") == null);
        findSwitch(row(details, "@EvInvFriend")).performClick();
        details.onBackPressed();
        Screens.settle("the second invite", () -> invited(id).has(friend));
        // The second invite leaves the guest who declined uninvited.
        assertFalse(invited(id).has(guest.get("id").getAsString()));
    }

    /** "Contatos" picked while the full list loads again lists the owner's contact alone. */
    @Test
    public void filterPickedWhileTheListLoads() throws Exception {
        Screens.account("EvRaceGuest");
        String friend = Screens.account("EvRaceFriend").get("id").getAsString();
        Screens.signIn("EvRaceMe");
        Screens.http("GET", "v1/Users2/follow/1/" + friend, GoGameApp.getToken(), null);
        EventDetailsActivity details = openDetails(event(GoGameApp.getToken(), "Race", "101"), "admin");
        details.findViewById(R.id.btn_invite).performClick();
        Screens.settle("the full list", () -> details.findViewById(R.id.list) != null
                && ((RecyclerView) details.findViewById(R.id.list)).getAdapter().getItemCount() > 0);
        // Asks for the full list again and, before it answers, for contacts; the contacts list
        // must still be what stays shown.
        usersList(details.getSupportFragmentManager()).doSearchWithGameId(SearchEventUsersFragment.TYPE_SEARCH.ALL);
        usersList(details.getSupportFragmentManager()).doSearchWithGameId(SearchEventUsersFragment.TYPE_SEARCH.CONTACTS);
        Screens.settle("the contact's row", () -> row(details, "@EvRaceFriend") != null);
        // A fixed wait lets the full list's answer arrive before the count is checked.
        Screens.idleFor(500); // the full list's answer too
        // Only the contact stays listed.
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    private static SearchEventUsersFragment usersList(androidx.fragment.app.FragmentManager manager) {
        // Searches fragments depth-first, through each child fragment manager too, so a list
        // fragment nested inside another fragment is found.
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (fragment instanceof SearchEventUsersFragment) return (SearchEventUsersFragment) fragment;
            SearchEventUsersFragment inner = usersList(fragment.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /** The event's invitees (usersInvited, by id) as its owner reads the details. */
    private static JsonObject invited(String id) {
        try {
            return details(GoGameApp.getToken(), id).getAsJsonObject("result").getAsJsonObject("usersInvited");
        } catch (Exception e) {
            // Failures become AssertionError so the method can run inside settle's conditions.
            throw new AssertionError(e);
        }
    }

    /**
     * Searches only the children laid out in the 1000x4000 area, not every adapter position; null
     * while the list or adapter is missing.
     */
    private static View row(Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.list);
        if (list == null || list.getAdapter() == null) return null;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; a partial match does not
     * count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static View findSwitch(View view) {
        // Only a visible CompoundButton is returned, so a hidden one earlier in the row is
        // skipped.
        if (view instanceof CompoundButton && view.getVisibility() == View.VISIBLE) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** On the legacy event screen the owner taps a player and bans them. */
    @Test
    public void legacyScreenOwnerBansPlayer() throws Exception {
        String guest = Screens.account("EvBanGuest").get("token").getAsString();
        Screens.signIn("EvBanMe");
        String id = event(GoGameApp.getToken(), "No trolls", "101");
        Screens.http("GET", "events/takeAction/allset/" + id, guest, null);
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).setup().get();
        // The legacy screen lists the joined players in friends_list.
        Screens.settle("the player's row", () -> row(screen, R.id.friends_list, "@EvBanGuest") != null);
        // Tapping the player opens a dialog of options.
        row(screen, R.id.friends_list, "@EvBanGuest").performClick();
        android.widget.ListView options = ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog
                .getLatestDialog()).getListView();
        assertEquals(2, options.getAdapter().getCount());
        // performItemClick needs an item view, so one is built from the adapter for position 1,
        // the ban.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        Screens.settle("the ban", () -> {
            try {
                // Read with the guest's token, the guest's user_status becomes banned.
                return "banned".equals(details(guest, id).getAsJsonObject("result").get("user_status").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** The legacy event screen's chat button opens the event's chat, the one the newer event screen opens. */
    @Test
    public void legacyScreenOpensEventChat() throws Exception {
        Screens.signIn("EvOldChatMe");
        String id = event(GoGameApp.getToken(), "Old chat", "101");
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).setup().get();
        View chatButton = screen.findViewById(R.id.fab_action);
        // The test waits until the button has a click listener before clicking it.
        Screens.settle("the chat button", chatButton::hasOnClickListeners);
        chatButton.performClick();
        Screens.settle("the chat screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(evlebex.com.br.gogame.ui.view.chat.ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id equals the chat field of the server's details, the same one
        // EventDetailsActivity opens.
        assertEquals(details(GoGameApp.getToken(), id).getAsJsonObject("result").get("chat").getAsString(), chat.getStringExtra("chatId"));
    }

    /** The legacy screen's "edit" opens the older form; a new title is saved and the success dialog follows. */
    @Test
    public void legacyFormEditsTitle() throws Exception {
        BackendServer.enableClicks();
        Screens.signIn("EvOldEditMe");
        String id = event(GoGameApp.getToken(), "Old form", "101");
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).setup().get();
        // The edit menu item starts CreateEventActivity, whose intent builds the form next.
        shadowOf(screen).clickMenuItem(R.id.edit);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        evlebex.com.br.gogame.ui.view.event.CreateEventActivity form = Robolectric.buildActivity(
                evlebex.com.br.gogame.ui.view.event.CreateEventActivity.class, edit).setup().get();
        ((EditText) form.findViewById(R.id.title)).setText("New form");
        form.findViewById(R.id.create_event).performClick();
        // Success shows as the start of TimeDialogActivity.
        Screens.settle("the success dialog", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(evlebex.com.br.gogame.ui.view.base.TimeDialogActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertEquals("New form", details(GoGameApp.getToken(), id).getAsJsonObject("result").get("title").getAsString());
    }

    /** The legacy event screen shares the event's link through the system chooser. */
    @Test
    public void legacyScreenSharesLink() throws Exception {
        Screens.signIn("EvShareMe");
        String id = event(GoGameApp.getToken(), "Shared", "101");
        GroupDetailActivity screen = Robolectric.buildActivity(GroupDetailActivity.class, legacyIntent(id)).setup().get();
        screen.findViewById(R.id.copy).performClick();
        // The copy button starts the system chooser, which wraps the sharing intent in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text holds this event's event_id parameter.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("event_id=" + id));
    }
}
