/*
 * Robolectric tests that drive the sign-up screens from the e-mail form through the e-mail code,
 * birth date and gender, nickname, and the platform and game pickers. Each test builds an
 * activity, types into its fields and clicks, then waits through awaitStart or Screens.settle for
 * the next started activity or for the screen's state to change. Accounts are brought to a given
 * stage directly over HTTP by newUser and validatedUser, which also put the user and token on
 * GoGameApp, where the screens read them. endTest runs after every test, and awaitStart, type and
 * enterBirthDateAndGender are shared with the other login tests.
 */
package evlebex.com.br.gogame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.login.AdditionalDataActivity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep2Activity;
import evlebex.com.br.gogame.ui.view.login.LoginActivity;
import evlebex.com.br.gogame.ui.view.login.MyGameSearchForSelectionActivity;
import evlebex.com.br.gogame.ui.view.login.MyWelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.login.SignUpActivity;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

/** A new account from sign-up to the platform and game pickers. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
        // Runs even when a test fails halfway, so the next test never starts with clicks still
        // turned off; phone login turns them back on itself between two clicks on the same button.
        evlebex.com.br.gogame.BackendServer.enableClicks();
    }

    /** The sign-up form's Facebook button starts Facebook's own login screen; no Facebook account answers here. */
    @Test
    public void facebookSignUpStartsFacebookLogin() throws Exception {
        // Started by hand here because no account is needed; the helpers that create accounts
        // start it themselves.
        BackendServer.start();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        signUp.findViewById(R.id.facebook_lg).performClick();
        // The test checks nothing else: it passes once this wait sees the Facebook screen's
        // intent.
        awaitStart(com.facebook.FacebookActivity.class);
    }

    /** "first access", e-mail and password twice; the account exists and the code screen opens. */
    @Test
    public void signUpWithEmailOpensTheCodeScreen() throws Exception {
        BackendServer.start();
        StartLoginSignUpActivity start = Robolectric.buildActivity(StartLoginSignUpActivity.class).setup().get();
        start.findViewById(R.id.bt_signup).performClick();
        // awaitStart takes the intent that the click on the start screen recorded, so the form is
        // built with whatever extras that screen put on it.
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, awaitStart(SignUpActivity.class)).setup().get();
        type(signUp, R.id.sign_email, "newbea@mail.example");
        type(signUp, R.id.sign_pass, "secret1");
        type(signUp, R.id.sign_pass_confirm, "secret1");
        signUp.findViewById(R.id.bt_signup).performClick();
        Intent step2 = awaitStart(EmailValidationStep2Activity.class);
        assertEquals("newbea@mail.example", step2.getStringExtra("email"));
        // One click both creates the account and has the server send a code; Screens.code reads
        // the code kept for this address and kind "email".
        assertEquals(6, Screens.code("newbea@mail.example", "email").length());
        assertEquals("newbea@mail.example", GoGameApp.getInstance().getCurrentUser().getEmail());
        // "change e-mail": back on the sign-up form, filled in, which now updates this account
        EmailValidationStep2Activity code = Robolectric.buildActivity(EmailValidationStep2Activity.class, step2).setup().get();
        code.findViewById(R.id.change_email).performClick();
        Intent back = awaitStart(SignUpActivity.class);
        // These two extras are what the code screen hands back to the form, and they are the same
        // extras the next test builds by hand.
        assertEquals("ValStep2", back.getStringExtra("from"));
        assertEquals("newbea@mail.example", back.getStringExtra("email"));
    }

    /** The form sent again for an account whose checks all pass goes on to the nickname, signed in as that account. */
    @Test
    public void signUpOfACheckedAccountGoesOnToTheNickname() throws Exception {
        // validatedUser leaves the e-mail checked, and the update below fills in birth date and
        // gender, so every check for this account passes.
        JsonObject created = validatedUser("newgus");
        // Same date as enterBirthDateAndGender picks (1990, 2, 5), since the picker's month is
        // zero-based: March is 2.
        Screens.http("POST", "v1/Users2/updateuser", created.get("access_token").getAsString(), Map.of("birthday", "1990-03-05", "gender", "1"));
        Intent again = new Intent(RuntimeEnvironment.getApplication(), SignUpActivity.class).putExtra("from", "ValStep2");
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, again).setup().get();
        type(signUp, R.id.sign_email, "newgus@mail.example");
        type(signUp, R.id.sign_pass, "secret1");
        type(signUp, R.id.sign_pass_confirm, "secret1");
        signUp.findViewById(R.id.bt_signup).performClick();
        Intent nickname = awaitStart(FirstAccessNicknameActivity.class);
        // The user arrives as a Parcelable extra; a matching id shows the form signed in the
        // existing account rather than creating a second one.
        assertEquals(created.get("id").getAsString(), ((User) nickname.getParcelableExtra(AppPreference.CURRENT_USER)).getId());
    }

    /** A confirmation that differs from the password is refused before any request; "Log in" opens the login screen. */
    @Test
    public void signUpRefusesADifferentConfirmationAndLinksToLogin() throws Exception {
        BackendServer.start();
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(signUp, R.id.sign_email, "newcai@mail.example");
        type(signUp, R.id.sign_pass, "secret1");
        type(signUp, R.id.sign_pass_confirm, "secret2");
        signUp.findViewById(R.id.bt_signup).performClick();
        // toast() reads the text from the custom toast view, because a CustomToast carries its
        // text in that view and not as plain toast text.
        assertEquals(signUp.getString(R.string.feedback_dissimilar_password), toast());
        // An enabled button means the form can be sent again after the refusal.
        assertTrue(signUp.findViewById(R.id.bt_signup).isEnabled());
        signUp.findViewById(R.id.redirect_login).performClick();
        awaitStart(LoginActivity.class);
    }

    /** A signed-in user without a checked e-mail gives an address and gets the code screen. */
    @Test
    public void emailStep1SavesTheAddressAndOpensStep2() throws Exception {
        JsonObject created = newUser("newdan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailValidationStep1Activity.class);
        intent.putExtra("from", "loggedin");
        intent.putExtra("email", "newdan@mail.example");
        EmailValidationStep1Activity step1 = Robolectric.buildActivity(EmailValidationStep1Activity.class, intent).setup().get();
        // The typed address replaces the one from the extra; both step 2's extra and the server's
        // stored e-mail must show the new address.
        type(step1, R.id.email, "newdan2@mail.example");
        step1.findViewById(R.id.confEmail_button).performClick();
        Intent step2 = awaitStart(EmailValidationStep2Activity.class);
        assertEquals("newdan2@mail.example", step2.getStringExtra("email"));
        assertEquals("newdan2@mail.example", details(created).get("email").getAsString());
    }

    /** A malformed address is refused on the screen. */
    @Test
    public void emailStep1RefusesAMalformedAddress() throws Exception {
        newUser("neweva");
        // Built with no extras, because the refusal happens on the screen before any request is
        // made.
        EmailValidationStep1Activity step1 = Robolectric.buildActivity(EmailValidationStep1Activity.class).setup().get();
        type(step1, R.id.email, "neweva-at-mail");
        step1.findViewById(R.id.confEmail_button).performClick();
        // Checked right after the click with no wait, so the refusal must be shown in the same
        // call.
        assertEquals(step1.getString(R.string.email_invalid), toast());
    }

    /** The code the server sent validates the e-mail; birth date and gender come next. */
    @Test
    public void emailCodeValidatesAndOpensAdditionalData() throws Exception {
        JsonObject created = newUser("newfia");
        EmailValidationStep2Activity step2 = openStep2(created);
        // The code the server generated when openStep2 asked for it.
        type(step2, R.id.code, Screens.code("newfia@mail.example", "email"));
        step2.findViewById(R.id.proceed).performClick();
        awaitStart(AdditionalDataActivity.class);
        assertTrue(check(created, "email"));
    }

    /** A wrong code is refused with the server's answer (610). */
    @Test
    public void emailCodeRefusesAWrongCode() throws Exception {
        JsonObject created = newUser("newgil");
        EmailValidationStep2Activity step2 = openStep2(created);
        String code = Screens.code("newgil@mail.example", "email");
        // Picks 111111 only when the real code happens to be 000000, so the typed code never
        // matches the real one.
        type(step2, R.id.code, code.equals("000000") ? "111111" : "000000");
        step2.findViewById(R.id.proceed).performClick();
        // Waits here, unlike the refusals made on the screen, because this message only comes
        // after the server answers.
        Screens.settle("the wrong-code message", () -> step2.getString(R.string.code_invalid).equals(toast()));
        assertTrue(!check(created, "email"));
    }

    /** A past birth date and a gender are saved; the nickname screen comes next. */
    @Test
    public void additionalDataSavesBirthDateAndGender() throws Exception {
        JsonObject created = validatedUser("newhal");
        // Built without extras; the account it acts on is the one validatedUser put on GoGameApp.
        AdditionalDataActivity data = Robolectric.buildActivity(AdditionalDataActivity.class).setup().get();
        enterBirthDateAndGender(data);
        Intent next = awaitStart(FirstAccessNicknameActivity.class);
        // A default of -1 tells an absent extra apart from step 0.
        assertEquals(0, next.getIntExtra("step", -1));
        assertTrue(check(created, "additional_data"));
    }

    /** Without a birth date nothing is sent. */
    @Test
    public void additionalDataNeedsABirthDate() throws Exception {
        JsonObject created = validatedUser("newido");
        AdditionalDataActivity data = Robolectric.buildActivity(AdditionalDataActivity.class).setup().get();
        data.findViewById(R.id.btnNext).performClick();
        assertEquals(data.getString(R.string.text_birthdate_empty), toast());
        assertTrue(!check(created, "additional_data"));
    }

    /** A free nickname is checked, confirmed and saved; the platform picker comes next. */
    @Test
    public void nicknameIsCheckedAndSaved() throws Exception {
        JsonObject created = validatedUser("newjon");
        FirstAccessNicknameActivity nick = openNickname();
        type(nick, R.id.edit_nickname, "NewJonNick");
        nick.findViewById(R.id.button_check_nickname).performClick();
        // The confirm button only becomes visible after the server has accepted the nickname, so
        // the test polls for it.
        Screens.settle("the nickname check", () -> nick.findViewById(R.id.confirm_nickname).getVisibility() == View.VISIBLE);
        nick.findViewById(R.id.confirm_nickname).performClick();
        awaitStart(MyWelcomeConsolesActivity.class);
        assertEquals("NewJonNick", details(created).get("nickname").getAsString());
    }

    /** A nickname another player has is refused with the server's message. */
    @Test
    public void takenNicknameIsRefused() throws Exception {
        // Made first, so the nickname typed below already belongs to another player.
        Screens.account("TakenKim");
        validatedUser("newkim");
        FirstAccessNicknameActivity nick = openNickname();
        type(nick, R.id.edit_nickname, "TakenKim");
        nick.findViewById(R.id.button_check_nickname).performClick();
        TextView info = nick.findViewById(R.id.info_check_text);
        Screens.settle("the refusal", () -> info.getVisibility() == View.VISIBLE);
        // A loose, case-insensitive match on "use", so small changes in the server's wording still
        // pass; the full text is printed if it fails.
        assertTrue(info.getText().toString(), info.getText().toString().toLowerCase().contains("use"));
        assertEquals(View.GONE, nick.findViewById(R.id.confirm_nickname).getVisibility());
    }

    /** The server's platforms are listed; a ticked one goes on to the game picker. */
    @Test
    public void platformPickerPassesTheTickedPlatform() throws Exception {
        Screens.signIn("PickLeo");
        MyWelcomeConsolesActivity consoles = Robolectric.buildActivity(MyWelcomeConsolesActivity.class).setup().get();
        RecyclerView list = consoles.findViewById(R.id.list);
        // The platforms load asynchronously; the test waits until at least one row is bound before
        // clicking it.
        Screens.settle("the platforms", () -> list.getChildCount() > 0);
        list.getChildAt(0).findViewById(R.id.content).performClick();
        consoles.findViewById(R.id.confirm_alteration).performClick();
        Intent games = awaitStart(MyGameSearchForSelectionActivity.class);
        // The ticked platform ids travel as a Serializable list; with one row ticked the list has
        // exactly one id.
        List<?> ids = (List<?>) games.getSerializableExtra(AppPreference.REF_CONSOLE_ID);
        assertEquals(1, ids.size());
    }

    /** With no platform ticked the picker stays. */
    @Test
    public void platformPickerNeedsOnePlatform() throws Exception {
        Screens.signIn("PickMia");
        MyWelcomeConsolesActivity consoles = Robolectric.buildActivity(MyWelcomeConsolesActivity.class).setup().get();
        RecyclerView list = consoles.findViewById(R.id.list);
        Screens.settle("the platforms", () -> list.getChildCount() > 0);
        consoles.findViewById(R.id.confirm_alteration).performClick();
        assertEquals("Nenhuma plataforma Selecionada!", ShadowToast.getTextOfLatestToast());
        // awaitStart can't be used here because it waits for a start; a null next intent shows
        // that nothing was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Games of the chosen platform are listed; a search shows the matching one; ticked, it is owned after confirming, then main. */
    @Test
    public void gamePickerSavesTheTickedGame() throws Exception {
        User user = Screens.signIn("PickNed");
        MyGameSearchForSelectionActivity games = openGamePicker();
        RecyclerView list = games.findViewById(R.id.list);
        Screens.settle("the games", () -> list.getChildCount() > 0);
        // The SearchView is found by a depth-first walk of the window's views, and passing true
        // submits the query.
        firstOf(games.getWindow().getDecorView(), SearchView.class).setQuery("castle", true);
        // Scrolling while the search is still loading means a page load can overlap it; the wait
        // below still requires exactly one row.
        list.scrollBy(0, list.getHeight()); // swiped while the search loads
        Screens.settle("the search", () -> list.getAdapter().getItemCount() == 1);
        View row = Screens.row(list, 0);
        // The game's title sits in a view whose id is edit_nickname.
        assertEquals("Castle of Embers", ((TextView) row.findViewById(R.id.edit_nickname)).getText().toString());
        // The first CompoundButton in the row is its tick box.
        firstOf(row, CompoundButton.class).setChecked(true);
        shadowOf(games).clickMenuItem(R.id.action_search_ok);
        awaitStart(MainActivity.class);
        JsonObject owned = Screens.http("GET", "v1/Games2/owned/0/" + user.getId(), GoGameApp.getToken(), null).getAsJsonObject();
        // The first owned game is compared by id, and the whole answer is printed if it fails.
        assertEquals(owned.toString(), "102", owned.getAsJsonArray("result").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** Moved to the end of a full page, the picker shows a progress row while the next page loads. */
    @Test
    public void gamePickerShowsProgressWhileLoadingMore() throws Exception {
        Screens.signIn("PickPia");
        // Four platform ids; the wait below treats nine or more rows as a full page.
        MyGameSearchForSelectionActivity games = openGamePicker(1, 2, 3, 4);
        RecyclerView list = games.findViewById(R.id.list);
        Screens.settle("a full page", () -> list.getAdapter().getItemCount() >= 9);
        int last = list.getAdapter().getItemCount();
        // Scrolls far past the end so the list reaches its last row.
        list.scrollBy(0, 100000);
        // Checked with no wait, so the extra row must be added during the scroll itself: one row
        // more than before, the progress row at the old count.
        assertEquals(last + 1, list.getAdapter().getItemCount());
        assertTrue(list.getChildViewHolder(Screens.row(list, last)) instanceof evlebex.com.br.gogame.util.ProgressViewHolder);
    }

    /** Confirming with no game ticked saves nothing. */
    @Test
    public void gamePickerNeedsOneGame() throws Exception {
        Screens.signIn("PickOla");
        MyGameSearchForSelectionActivity games = openGamePicker();
        RecyclerView list = games.findViewById(R.id.list);
        Screens.settle("the games", () -> list.getChildCount() > 0);
        shadowOf(games).clickMenuItem(R.id.action_search_ok);
        // The plain toast text is compared here, not the custom toast view that toast() reads.
        assertEquals("Nenhum jogo selecionado!", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh account as sign-up leaves it (no checked e-mail yet), signed in on the app. */
    private static JsonObject newUser(String name) throws Exception {
        BackendServer.start();
        // Creates the account straight on the server; the "result" object holds the id, the e-mail
        // and access_token.
        JsonObject created = Screens.http("POST", "v1/Users2/createuser", null,
                Map.of("email", name + "@mail.example", "password", "secret1")).getAsJsonObject().getAsJsonObject("result");
        // Puts the user and token on the app before any screen is built, since screens built
        // without extras act on this user.
        GoGameApp.getInstance().setCurrentUser(new Gson().fromJson(created, User.class));
        GoGameApp.setToken(created.get("access_token").getAsString());
        return created;
    }

    /** A fresh account whose e-mail code has been entered. */
    private static JsonObject validatedUser(String name) throws Exception {
        JsonObject created = newUser(name);
        String token = created.get("access_token").getAsString(), email = name + "@mail.example";
        // Asks the server to send a code; it must come before the next request, because
        // Screens.code reads the code this call produced.
        Screens.http("POST", "v1/Users2/checkvalidation/email", token, Map.of("data", email));
        Screens.http("POST", "v1/Users2/checkTokenEmail/" + created.get("id").getAsString(), token,
                Map.of("email", email, "token", Screens.code(email, "email")));
        return created;
    }

    /** Step 2 as SignUpActivity opens it, after the sign-up's e-mail check sent the code. */
    private static EmailValidationStep2Activity openStep2(JsonObject created) throws Exception {
        String email = created.get("email").getAsString();
        // Has the server send a code first, as the sign-up would have done, so step 2 has a code
        // to check.
        Screens.http("POST", "v1/Users2/checkvalidation/email", created.get("access_token").getAsString(), Map.of("data", email));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailValidationStep2Activity.class);
        intent.putExtra("email", email);
        intent.putExtra("password", "secret1");
        // Together with the e-mail and password, these are the extras the sign-up form puts on
        // step 2.
        intent.putExtra("ORIGIN", "PAGE_REGISTER");
        return Robolectric.buildActivity(EmailValidationStep2Activity.class, intent).setup().get();
    }

    /** The nickname screen as AdditionalDataActivity opens it. */
    private static FirstAccessNicknameActivity openNickname() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirstAccessNicknameActivity.class);
        intent.putExtra(AppPreference.CREATING, true);
        intent.putExtra(AppPreference.TOKEN, GoGameApp.getToken());
        // The in-app user is passed as a Parcelable, as the real caller passes it.
        intent.putExtra(AppPreference.CURRENT_USER, GoGameApp.getInstance().getCurrentUser());
        intent.putExtra("step", 0);
        return Robolectric.buildActivity(FirstAccessNicknameActivity.class, intent).setup().get();
    }

    /** The game picker as MyWelcomeConsolesActivity opens it, for these platforms (the first when none). */
    private static MyGameSearchForSelectionActivity openGamePicker(Integer... platforms) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyGameSearchForSelectionActivity.class);
        // With no arguments the list is [1]; openGamePicker(1, 2, 3, 4) passes those four ids. It
        // is copied into an ArrayList to be put as a Serializable extra.
        intent.putExtra(AppPreference.REF_CONSOLE_ID, new ArrayList<>(platforms.length == 0 ? List.of(1) : List.of(platforms)));
        intent.putExtra(AppPreference.SELECTED_CONSOLE, "Consoles");
        intent.putExtra("listage", true);
        intent.putExtra("current_count", 0);
        return Robolectric.buildActivity(MyGameSearchForSelectionActivity.class, intent).setup().get();
    }

    private static JsonObject details(JsonObject created) throws Exception {
        // Reads the account's details with its own token and returns the "result" object.
        return Screens.http("GET", "v1/Users2/details/" + created.get("id").getAsString(),
                created.get("access_token").getAsString(), null).getAsJsonObject().getAsJsonObject("result");
    }

    private static boolean check(JsonObject created, String type) throws Exception {
        // Returns result.checked from checkvalidation for the given kind; the tests pass "email"
        // or "additional_data".
        return Screens.http("POST", "v1/Users2/checkvalidation/" + type, created.get("access_token").getAsString(),
                Map.of("data", "")).getAsJsonObject().getAsJsonObject("result").get("checked").getAsBoolean();
    }

    /** Waits until an activity of this class has been started, dropping the ones started before it. */
    static Intent awaitStart(Class<? extends Activity> cls) {
        // A one-element array, because the lambda below can't assign a local variable.
        Intent[] found = new Intent[1];
        Screens.settle(cls.getSimpleName() + " started", () -> {
            Intent next;
            // Takes every started intent in order; those of other classes are thrown away, so a
            // later awaitStart can't see them either.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                // An intent with no component never matches.
                if (cls.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Picks a past birth date and a gender on the form and goes on. */
    static void enterBirthDateAndGender(AdditionalDataActivity data) {
        data.findViewById(R.id.birth_date_text).performClick();
        // The dialog that the click on the date field has just opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so this sets 5 March 1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) data.findViewById(R.id.spin_affinity)).setSelection(1);
        // Runs the main looper's pending work, so the picked date and the spinner choice are in
        // place before Next is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        data.findViewById(R.id.btnNext).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The description of the latest CustomToast. */
    private static String toast() {
        // Returns null when there is no toast, or when the latest toast has no custom view.
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text_description)).getText().toString();
    }

    private static <V> V firstOf(View view, Class<V> cls) {
        // Checks the view itself first, then its children depth-first in child order, so the first
        // match in that order wins; returns null when nothing matches.
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = firstOf(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
