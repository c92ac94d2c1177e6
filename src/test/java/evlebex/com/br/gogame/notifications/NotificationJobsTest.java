/*
 * Robolectric tests drive the app's notification list and its messaging service against a local
 * backend, then check both the screens and what the server stored. Other accounts made through
 * Screens follow the signed-in user or invite it to a group, and that gives the rows which
 * NotificationActivity loads asynchronously, so each test waits in Screens.settle before reading
 * the adapter. Push messages are built as bundles and handed straight to a freshly created
 * GoGameMessagingService. The notifications it posts are read back from the shadow
 * NotificationManager. endApp runs after each test.
 */
package evlebex.com.br.gogame.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.Group;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.service.GoGameMessagingService;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.adapters.MainActivityViewPagerAdapter;
import evlebex.com.br.gogame.ui.groups.activities.GroupActivity;
import evlebex.com.br.gogame.ui.view.login.LoginActivity;
import evlebex.com.br.gogame.ui.view.notification.NotificationActivity;
import evlebex.com.br.gogame.ui.view.notification.NotificationViewHolder;
import evlebex.com.br.gogame.ui.view.settings.SettingsActivity;
import evlebex.com.br.gogame.util.AppPreference;

/** Notification history, push messages and the mute switches they obey. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** A follow by another user shows as a row; the row opens that profile; the check follows back. */
    @Test
    public void followerRowOpensProfileAndFollowsBack() throws Exception {
        // Signing in first makes the follow below target this user and gives following() a token
        // to read with.
        User me = Screens.signIn("NoteMia");
        JsonObject fan = follower(me, "NoteFan");
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.chat_list);
        // The list fills from the server after setup returns, so the count is polled instead of
        // read once.
        Screens.settle("the follower's row", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        NotificationViewHolder row = row(list, 0);
        assertEquals("@NoteFan", row.who.getText().toString());
        assertTrue(row.what.getText().toString().startsWith(screen.getString(R.string.followed_you)));

        // The click records the started profile intent on the activity's shadow;
        // getNextStartedActivity removes it, so a second call would not return it again.
        row.itemView.performClick();
        Intent profile = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(fan.get("id").getAsString(), profile.getStringExtra(AppPreference.USER_ID));

        row.check.performClick();
        // The id is wrapped in quotes so that, for example, id 12 does not match inside a
        // following list that holds only 123.
        Screens.settle("the follow back", () -> following(me).contains("\"" + fan.get("id").getAsString() + "\""));
    }

    /** Coming back to the list fetches only what is new since the newest row, and puts it on top. */
    @Test
    public void newNotificationsComeOnTopWhenTheListReturns() throws Exception {
        User me = Screens.signIn("NoteLeo");
        follower(me, "NoteOne");
        follower(me, "NoteTwo");
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.chat_list);
        Screens.settle("the two rows", () -> list.getAdapter().getItemCount() >= 2);
        // Lays the list out so both rows are bound before the third follow; the returned holder is
        // not used.
        row(list, 1);
        follower(me, "NoteThree");
        // Pausing and resuming stands in for leaving the screen and coming back, which starts the
        // fetch of newer rows.
        controller.pause().resume();
        Screens.settle("the new row", () -> list.getAdapter().getItemCount() > 2);
        // Exactly three after the wait shows the refresh added one row without loading the first
        // two again.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("@NoteThree", row(list, 0).who.getText().toString());
    }

    /** A group invitation opens that group. */
    @Test
    public void groupInviteRowOpensTheGroup() throws Exception {
        User me = Screens.signIn("NoteGil");
        JsonObject founder = Screens.account("NoteBoss");
        // The founder creates the group with this user in its member list, which gives this user
        // the invitation row.
        Screens.http("POST", "groups/creategroup", founder.get("token").getAsString(),
                Map.of("name", "Night Raid", "game_id", "101", "platform_id", "1", "users", List.of(me.getId())));
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.chat_list);
        Screens.settle("the invitation row", () -> list.getAdapter().getItemCount() > 0);
        row(list, 0).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(GroupActivity.class.getName(), next.getComponent().getClassName());
        // The group travels as a Parcelable extra under GROUP_KEY, so its name shows the intent
        // carries the created group.
        assertEquals("Night Raid", ((Group) next.getParcelableExtra(Group.GROUP_KEY)).getName());
    }

    /** With general notifications unmuted in settings, a follower push and a store-link push each post a
     *  notification; tapping the follower's opens Main on the notifications tab. */
    @Test
    public void unmutedPushOpensMainOnTheNotificationsTab() throws Exception {
        Screens.signIn("NoteSet");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        SwitchCompat general = settings.findViewById(R.id.checkbox_general);
        // The switch starts checked; clicking it must write false under the mute key.
        assertTrue(general.isChecked());
        general.performClick();
        // The read uses a default of true, so a key that was never written also fails this check.
        assertFalse(AppPreference.getBooleanPrefValue(settings, AppPreference.GENERAL_NOTIFICATIONS_MUTE, true));

        // The "u" entry carries a JSON payload whose custom type marks a follower push; the next
        // push carries only a link entry.
        push(Map.of("title", "NoteAna started following you", "u", "{\"custom\":{\"type\":\"follower\"}}"));
        push(Map.of("title", "A new version is out", "l", "https://store.example/gogame"));
        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        // The notification is found by its ticker text, so the order of posting does not matter;
        // send() fires its PendingIntent, which the shadow application records as a started
        // activity.
        posted.stream().filter(n -> "NoteAna started following you".contentEquals(n.tickerText)).findFirst().get().contentIntent.send();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // Main is built with the intent from the notification so its extras can pick the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals(MainActivityViewPagerAdapter.NOTIFICATION, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
    }

    /** A chat push while chat notifications stay muted (the default) posts nothing. */
    @Test
    public void mutedChatPushPostsNothing() throws Exception {
        // Only the backend is started; no one signs in, and the chat mute preference keeps its
        // default.
        BackendServer.start();
        push(Map.of("notification_type", "chat", "message", "hi", "dialog_id", "7",
                "user", "{\"id\":\"42\",\"nickname\":\"NoteBob\"}"));
        // An empty list shows the service returned before posting anything.
        assertTrue(notifications().isEmpty());
    }

    /** Signing in registers the device for push on the server. */
    @Test
    public void loginRegistersTheDeviceForPush() throws Exception {
        // The e-mail and password typed below must be the ones Screens.account gave this account.
        String id = Screens.account("NotePush").get("id").getAsString();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("notepush@mail.example");
        ((EditText) login.findViewById(R.id.sign_pass)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        // Registration happens in the background after login, so the server's device list is
        // polled until it holds this user's id.
        Screens.settle("the device registration", () -> {
            try {
                // The absolute URL reaches a route on the backend that lists the registered push
                // devices.
                JsonElement push = Screens.http("GET", "https://backend.example/_push", null, null);
                return push.getAsJsonObject().get("devices").toString().contains("\"user_id\":\"" + id + "\"");
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so a failed request becomes an
                // AssertionError that ends the test.
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Creates another account and follows the given user with that account's token; returns the
     * new account's JSON, from which callers read "id".
     */
    private static JsonObject follower(User me, String nick) throws Exception {
        JsonObject fan = Screens.account(nick);
        Screens.http("GET", "v1/Users2/follow/1/" + me.getId(), fan.get("token").getAsString(), null);
        return fan;
    }

    private static String following(User me) {
        try {
            // Reads with the signed-in user's token and returns the raw JSON text, which callers
            // search for a quoted id.
            return Screens.http("GET", "v1/Users2/following/" + me.getId(),
                    evlebex.com.br.gogame.di.GoGameApp.getToken(), null).toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The row as laid out on screen. */
    private static NotificationViewHolder row(RecyclerView list, int position) {
        // A RecyclerView creates view holders only during layout, so without this measure and
        // layout pass findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Returns null for a position with no laid-out row; the cast expects the adapter to bind
        // NotificationViewHolder rows.
        return (NotificationViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Delivers a push message to the app's messaging service as FCM does. */
    private static void push(Map<String, String> data) throws Exception {
        Bundle bundle = new Bundle();
        // Every entry becomes a string in the bundle that RemoteMessage reads its data from.
        data.forEach(bundle::putString);
        // A new service instance is made for each push; create() runs its onCreate before the
        // message arrives.
        GoGameMessagingService service = Robolectric.buildService(GoGameMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(bundle));
    }

    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow keeps every notification posted during the test; the list is empty when none
        // was posted.
        return shadowOf(manager).getAllNotifications();
    }
}
