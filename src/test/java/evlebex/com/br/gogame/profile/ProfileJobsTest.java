/*
 * Robolectric tests open the profile screens, act on them as a user would, and read each result
 * back from the backend's details endpoint with the signed-in user's token. Screens are started
 * with open, which runs the full setup lifecycle. A screen launched by a click is reached by
 * taking the next started intent from the launching activity's shadow and opening it in turn.
 * Asynchronous results are awaited with Screens.settle, on a view's state, the latest toast or a
 * snackbar's text.
 */
package evlebex.com.br.gogame.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.StartPlayActivity;
import evlebex.com.br.gogame.ui.activities.UserProfileActivity;
import evlebex.com.br.gogame.ui.view.profile.ProfileCustomizationActivity;
import evlebex.com.br.gogame.ui.view.profile.UserAccountDetailsActivity;
import evlebex.com.br.gogame.ui.view.profile.UserEmailActivity;
import evlebex.com.br.gogame.ui.view.profile.UserIDEditActivity;
import evlebex.com.br.gogame.ui.view.profile.UserPasswordActivity;
import evlebex.com.br.gogame.ui.view.profile.UserSummaryFragment;
import evlebex.com.br.gogame.util.AppPreference;

/** The profile screens, each change read back from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /**
     * Returns only the "result" object of the details answer; callers read fields such as
     * is_following, email or status from it.
     */
    private static JsonObject details(String id) throws Exception {
        return Screens.http("GET", "v1/Users2/details/" + id, GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonObject("result");
    }

    /**
     * setup() runs create, start and resume, so the screen's first load has begun when this
     * returns.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Takes and removes the oldest intent started from the activity; returns null when none is
     * left.
     */
    private static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    private static void settleSnack(Activity on, String text) {
        Screens.settle("the message \"" + text + "\"", () -> {
            // The snackbar's text view is looked up in the activity's own view tree and is null
            // until a snackbar shows there.
            TextView snack = on.findViewById(com.google.android.material.R.id.snackbar_text);
            return snack != null && text.equals(snack.getText().toString());
        });
    }

    private static void settleToast(String text) {
        // Only the latest toast is compared, so an earlier toast with this text no longer counts
        // once another has replaced it.
        Screens.settle("the message \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The profile tab shows the nickname, counters and the linked accounts read from the server. */
    @Test
    public void ownProfileShowsNicknameCountersAndAccounts() throws Exception {
        User me = Screens.signIn("ProfOwn");
        // Setting one gaming ID gives the profile exactly one linked account, which the count of 1
        // below expects.
        Screens.http("POST", "v1/Users2/updateuser", GoGameApp.getToken(), Map.of("psn_id", "OwnPsn"));
        String fan = Screens.account("ProfOwnFan").get("token").getAsString();
        Screens.http("POST", "v1/Users2/setprofileimage", fan, Map.of("pics", "1")); // the notification row shows it
        // This follow gives the signed-in user the one follower shown as "1" on the profile.
        Screens.http("GET", "v1/Users2/follow/1/" + me.getId(), fan, null);

        MainActivity main = open(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class));
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.bottomBar))
                .setSelectedItemId(R.id.tab_profile);
        View profile = main.findViewById(R.id.refresh_layout);
        TextView followers = profile.findViewById(R.id.followersL_count);
        RecyclerView accounts = profile.findViewById(R.id.account_list);
        // Both values come from the server after the tab opens, so they are polled together.
        Screens.settle("the counters and accounts", () -> "1".equals(followers.getText().toString())
                && accounts.getAdapter().getItemCount() == 1);
        assertEquals("@ProfOwn", ((TextView) profile.findViewById(R.id.edit_nickname)).getText().toString());
    }

    /** Another player's profile; follow, then unfollow, each stored on the server; "games" opens that player's games. */
    @Test
    public void otherProfileFollowAndUnfollow() throws Exception {
        User me = Screens.signIn("ProfFollow");
        JsonObject target = Screens.account("ProfTarget");
        String other = target.get("id").getAsString();
        // Adding game 101 for console 1 to the target's list gives the single card, with a game
        // count of 1, checked at the end.
        Screens.http("POST", "v1/Games2/manage/1", target.get("token").getAsString(), Map.of("console_id", "1", "game_id", "101"));
        UserProfileActivity profile = open(UserProfileActivity.class,
                new Intent(GoGameApp.getInstance(), UserProfileActivity.class).putExtra(AppPreference.USER_ID, other));
        View on = profile.findViewById(R.id.userFollowSetOn);
        View off = profile.findViewById(R.id.userFollowSetOff);
        TextView nickname = profile.findViewById(R.id.edit_nickname);
        // Waiting for the off state and the nickname makes sure the profile has loaded before the
        // follow button is pressed.
        Screens.settle("the profile", () -> off.getVisibility() == View.VISIBLE && nickname.getText().toString().contains("ProfTarget"));

        // The same button both follows and unfollows; which state view is visible shows what the
        // last press did.
        profile.findViewById(R.id.btn_follow).performClick();
        Screens.settle("following", () -> on.getVisibility() == View.VISIBLE);
        // The server reports is_following as "1" or "0", as seen from the signed-in user.
        assertEquals("1", isFollowing(other));
        profile.findViewById(R.id.btn_follow).performClick();
        Screens.settle("not following", () -> off.getVisibility() == View.VISIBLE);
        assertEquals("0", isFollowing(other));

        profile.findViewById(R.id.user_games).performClick();
        Intent toGames = next(profile);
        assertEquals(other, toGames.getStringExtra(AppPreference.USER_ID));
        // The intent started by "games" is opened as a screen of its own, and its console list is
        // polled until it holds one card.
        RecyclerView cards = open(UserSummaryFragment.class, toGames).findViewById(R.id.console_summary);
        Screens.settle("the player's PC card", () -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1
                && "1".equals(((TextView) Screens.row(cards, 0).findViewById(R.id.games_count)).getText().toString()));
    }

    /**
     * Reads whether the signed-in user follows the given id, from that id's details.
     */
    private static String isFollowing(String id) throws Exception {
        return details(id).get("is_following").getAsString();
    }

    /** Name and place are saved from the drawer's personal data and shown again when it reopens; a birth date in the future is refused. */
    @Test
    public void editPersonalData() throws Exception {
        User me = Screens.signIn("ProfData");
        MainActivity main = open(MainActivity.class, new Intent(GoGameApp.getInstance(), MainActivity.class));
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.perfil, 0);
        // Advances the main looper by 400 ms so work the menu action posts with a delay has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        ProfileCustomizationActivity data = open(ProfileCustomizationActivity.class, next(main));

        EditText birth = data.findViewById(R.id.date_birth);
        birth.performClick();
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // A date one year ahead lies in the future, so the form must refuse it and leave the field
        // empty.
        picker.updateDate(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1, 0, 1);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", birth.getText().toString());

        ((EditText) data.findViewById(R.id.name)).setText("Ana Lima");
        ((EditText) data.findViewById(R.id.local)).setText("Recife");
        data.findViewById(R.id.btn_update_user).performClick();
        // The save is checked first by its success toast and then by the name the server returns.
        settleToast(data.getString(R.string.success_updateuser));
        JsonObject stored = details(me.getId());
        assertEquals("Ana Lima", stored.get("name").getAsString());

        // the drawer reads the user again from the server as it opens; its "perfil" reopens the form
        data.finish();
        ((androidx.drawerlayout.widget.DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(androidx.core.view.GravityCompat.START, false);
        // The city is read from the app's current user, which the drawer replaces with the
        // server's copy.
        Screens.settle("the user read again", () -> "Recife".equals(GoGameApp.getInstance().getCurrentUser().getCity()));
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.perfil, 0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        // The reopened form fills its fields from the refreshed current user, so it shows the
        // saved city.
        ProfileCustomizationActivity again = open(ProfileCustomizationActivity.class, next(main));
        assertEquals("Recife", ((EditText) again.findViewById(R.id.local)).getText().toString());
    }

    /** Gaming IDs typed in and saved from the menu reach the server. */
    @Test
    public void gamingIdsAreSaved() throws Exception {
        User me = Screens.signIn("ProfIds");
        UserIDEditActivity edit = open(UserIDEditActivity.class,
                new Intent(GoGameApp.getInstance(), UserIDEditActivity.class).putExtra("drawer", true));
        ((EditText) edit.findViewById(R.id.steam)).setText("MySteam");
        // Saving is the toolbar's confirm item; clicking it through the shadow runs the activity's
        // menu handler.
        shadowOf(edit).clickMenuItem(R.id.action_search_ok);
        // A failed read counts as not yet saved here, so the poll keeps trying instead of ending
        // the test at once.
        Screens.settle("the saved IDs", () -> {
            try {
                return "MySteam".equals(details(me.getId()).get("steam_id").getAsString());
            } catch (Exception e) {
                return false;
            }
        });
    }

    /** A new e-mail is stored; the unchanged one is refused on the screen. */
    @Test
    public void changeEmailAndSameEmailRefused() throws Exception {
        User me = Screens.signIn("ProfMail");
        UserAccountDetailsActivity options = open(UserAccountDetailsActivity.class,
                new Intent(GoGameApp.getInstance(), UserAccountDetailsActivity.class).putExtra("drawer", true));
        options.findViewById(R.id.pref_email).performClick();
        UserEmailActivity mail = open(UserEmailActivity.class, next(options));
        EditText email = mail.findViewById(R.id.email);
        // This address is treated as the account's current one, so the screen refuses it with the
        // same-email message.
        email.setText("profmail@mail.example");
        mail.findViewById(R.id.button).performClick();
        settleSnack(mail, mail.getString(R.string.same_email));

        email.setText("newmail@mail.example");
        mail.findViewById(R.id.button).performClick();
        settleSnack(mail, mail.getString(R.string.email_success));
        // After the success message the server's stored address must be the new one.
        assertEquals("newmail@mail.example", details(me.getId()).get("email").getAsString());
    }

    /** The password changes with the right current one and is refused with a wrong one. */
    @Test
    public void changePasswordAndWrongCurrentRefused() throws Exception {
        Screens.signIn("ProfPass");
        UserAccountDetailsActivity options = open(UserAccountDetailsActivity.class,
                new Intent(GoGameApp.getInstance(), UserAccountDetailsActivity.class).putExtra("drawer", true));
        options.findViewById(R.id.pref_pass).performClick();
        UserPasswordActivity pass = open(UserPasswordActivity.class, next(options));
        ((EditText) pass.findViewById(R.id.oldpassword)).setText("wrong99");
        ((EditText) pass.findViewById(R.id.newpassword)).setText("newpass2");
        ((EditText) pass.findViewById(R.id.passwordconfirm)).setText("newpass2");
        pass.findViewById(R.id.button).performClick();
        // A wrong current password ends in a toast, while success below ends in a snackbar, so
        // each is awaited its own way.
        settleToast(pass.getString(R.string.password_change_error));

        ((EditText) pass.findViewById(R.id.oldpassword)).setText("secret1");
        pass.findViewById(R.id.button).performClick();
        settleSnack(pass, pass.getString(R.string.password_change_success));
        // Logging in with the new password and no token shows the change reached the server; a
        // refused login has no "result" object.
        JsonObject login = Screens.http("POST", "v1/Users2/login2", null,
                Map.of("login", "profpass@mail.example", "password", "newpass2")).getAsJsonObject();
        // The response text is the assertion message, so a failure shows what the server answered.
        assertTrue(login.toString(), login.has("result") && login.get("result").isJsonObject());
    }

    /** "unavailable" is posted and read back; posting with nothing chosen is refused. */
    @Test
    public void setPlayingStatus() throws Exception {
        User me = Screens.signIn("ProfStatus");
        StartPlayActivity play = open(StartPlayActivity.class,
                new Intent(GoGameApp.getInstance(), StartPlayActivity.class).putExtra("drawer", true));
        play.findViewById(R.id.post_status).performClick();
        // The refusal is checked at once, without waiting, since it comes before any request.
        assertEquals(play.getString(R.string.select_status), ShadowToast.getTextOfLatestToast());

        play.findViewById(R.id.toggle_unavailable).performClick();
        play.findViewById(R.id.post_status).performClick();
        // peekNextStartedActivity leaves the intent in place, so the poll can look at it again and
        // again without removing it.
        Screens.settle("the main screen", () -> {
            Intent next = shadowOf(play).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The stored status sits in a nested "status" object; the test expects "3" after choosing
        // unavailable.
        assertEquals("3", details(me.getId()).getAsJsonObject("status").get("status").getAsString());
    }
}
