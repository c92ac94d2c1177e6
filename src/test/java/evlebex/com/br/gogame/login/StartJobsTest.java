/*
 * These tests check the app's start paths on Robolectric against the test backend that
 * BackendServer starts. Each case either signs up through the screens or builds a saved user with
 * `created` or `Screens.signIn`, then starts the launcher through `launch`. It then waits with
 * `SignUpJobsTest.awaitStart` for the screen the app routes to. Cases that walk several screens
 * use `open`, which builds each screen from the exact intent the app started it with. The app's
 * current user and token are shared state, so every case sets them before calling `launch`.
 */
package evlebex.com.br.gogame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.cloudinary.android.MediaManager;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.api.repositories.Users2Repository;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.di.GoGameApplication;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.SplashActivity;
import evlebex.com.br.gogame.ui.view.base.GoGameIntroActivity;
import evlebex.com.br.gogame.ui.view.login.AdditionalDataActivity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep2Activity;
import evlebex.com.br.gogame.ui.view.login.MyGameSearchForSelectionActivity;
import evlebex.com.br.gogame.ui.view.login.MyWelcomeConsolesActivity;
import evlebex.com.br.gogame.ui.view.login.OnboardingActivity;
import evlebex.com.br.gogame.ui.view.login.SignUpActivity;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;
import evlebex.com.br.gogame.ui.view.profile.FirstAccessNicknameActivity;
import evlebex.com.br.gogame.util.AppPreference;

import kotlin.jvm.JvmClassMappingKt;

/** App start, intro and onboarding, auto-route with a saved user, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        // @After runs even when a test fails, so these two calls are reached after every case.
        evlebex.com.br.gogame.BackendServer.endProcess();
        evlebex.com.br.gogame.BackendServer.enableClicks();
    }

    /** The application starts Cloudinary, Koin and the push registration. */
    @Test
    public void applicationStartsItsServices() throws Exception {
        // The backend starts before the checks because the application's services are looked up
        // only afterwards.
        BackendServer.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoGameApplication);
        assertNotNull(MediaManager.get());
        // The Koin lookup takes the Kotlin class with no qualifier and no parameters, and must
        // return a registered Users2Repository.
        assertNotNull(GlobalContext.INSTANCE.get().get(JvmClassMappingKt.getKotlinClass(Users2Repository.class), null, null));
        // The push registration's answer counts as arrived once at least one log line has the tag
        // "fcm"; `settle` keeps waiting until then.
        Screens.settle("the push registration's answer", () -> !ShadowLog.getLogsForTag("fcm").isEmpty());
    }

    /** The declared intro's Start opens onboarding; its pages end on the login / sign-up choice. */
    @Test
    public void introLeadsThroughOnboardingToTheChoice() throws Exception {
        BackendServer.start();
        // getActivityInfo throws NameNotFoundException when the activity is not declared in the
        // manifest, which is what makes the intro "declared".
        RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), GoGameIntroActivity.class), 0);
        GoGameIntroActivity intro = Robolectric.buildActivity(GoGameIntroActivity.class).setup().get();
        intro.findViewById(R.id.start).performClick();
        Intent toOnboarding = SignUpJobsTest.awaitStart(OnboardingActivity.class);
        // Start must send action "4", and the same intent is handed to the onboarding screen
        // below.
        assertEquals("4", toOnboarding.getAction());
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class, toOnboarding).setup().get();
        // There is one Next click per entry in onboarding_titles; with three titles, three clicks
        // leave the last page for the choice screen.
        int pages = onboarding.getResources().getStringArray(R.array.onboarding_titles).length;
        for (int i = 0; i < pages; i++) onboarding.findViewById(R.id.next).performClick();
        SignUpJobsTest.awaitStart(StartLoginSignUpActivity.class);
        // The onboarding screen has to finish itself when it hands over to the choice screen.
        assertTrue(onboarding.isFinishing());
    }

    /** Skip leaves onboarding for the choice at once. */
    @Test
    public void onboardingSkipGoesToTheChoice() throws Exception {
        BackendServer.start();
        OnboardingActivity onboarding = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        onboarding.findViewById(R.id.skip).performClick();
        SignUpJobsTest.awaitStart(StartLoginSignUpActivity.class);
    }

    /** After a sign-up made in the app (e-mail, code, birth date, nickname, platform, game), the next start goes straight to the main screen. */
    @Test
    public void restartAfterSignUpInTheAppGoesToMain() throws Exception {
        BackendServer.start();
        // With no saved user yet, the splash screen routes to the login / sign-up choice, which
        // `open` then builds.
        launch();
        open(StartLoginSignUpActivity.class).findViewById(R.id.bt_signup).performClick();
        SignUpActivity signUp = open(SignUpActivity.class);
        SignUpJobsTest.type(signUp, R.id.sign_email, "routeada@mail.example");
        SignUpJobsTest.type(signUp, R.id.sign_pass, "secret1");
        SignUpJobsTest.type(signUp, R.id.sign_pass_confirm, "secret1");
        signUp.findViewById(R.id.bt_signup).performClick();
        EmailValidationStep2Activity code = open(EmailValidationStep2Activity.class);
        // Screens.code returns the code the backend issued for this address on the "email"
        // channel.
        SignUpJobsTest.type(code, R.id.code, Screens.code("routeada@mail.example", "email"));
        code.findViewById(R.id.proceed).performClick();
        AdditionalDataActivity data = open(AdditionalDataActivity.class);
        SignUpJobsTest.enterBirthDateAndGender(data);
        FirstAccessNicknameActivity nick = open(FirstAccessNicknameActivity.class);
        SignUpJobsTest.type(nick, R.id.edit_nickname, "RouteAda");
        nick.findViewById(R.id.button_check_nickname).performClick();
        // The confirm button is clicked only after it turns visible, which happens after the
        // nickname check answers.
        Screens.settle("the nickname check", () -> nick.findViewById(R.id.confirm_nickname).getVisibility() == View.VISIBLE);
        nick.findViewById(R.id.confirm_nickname).performClick();
        MyWelcomeConsolesActivity platforms = open(MyWelcomeConsolesActivity.class);
        RecyclerView platformList = platforms.findViewById(R.id.list);
        // Both lists fill in the background, so each wait lasts until at least one row exists;
        // then the first row is picked.
        Screens.settle("the platforms", () -> platformList.getChildCount() > 0);
        platformList.getChildAt(0).findViewById(R.id.content).performClick();
        platforms.findViewById(R.id.confirm_alteration).performClick();
        MyGameSearchForSelectionActivity games = open(MyGameSearchForSelectionActivity.class);
        RecyclerView gameList = games.findViewById(R.id.list);
        Screens.settle("the games", () -> gameList.getChildCount() > 0);
        ((CompoundButton) gameList.getChildAt(0).findViewById(R.id.check)).setChecked(true);
        // The game choice is confirmed from the toolbar menu item, which the shadow clicks
        // directly.
        shadowOf(games).clickMenuItem(R.id.action_search_ok);
        SignUpJobsTest.awaitStart(MainActivity.class);

        // the next start: a new process has only the stored copy of the user
        User stored = new Gson().fromJson(AppPreference.getStringPrefValue(RuntimeEnvironment.getApplication(), AppPreference.CURRENT_USER), User.class);
        // The current user is replaced by the stored JSON copy, as a fresh process would have, so
        // the route below relies only on stored fields.
        GoGameApp.getInstance().setCurrentUser(stored);
        launch();
        SignUpJobsTest.awaitStart(MainActivity.class);
        // The stored copy must hold the nickname typed during sign-up.
        assertEquals("RouteAda", stored.getNickname());
    }

    /** A saved user whose e-mail is not checked goes to the code screen with the address. */
    @Test
    public void savedUserWithUncheckedEmailGoesToTheCode() throws Exception {
        // Passing false leaves the e-mail code unentered, so the saved user still has an unchecked
        // address.
        JsonObject created = created("routebob", false);
        launch();
        Intent next = SignUpJobsTest.awaitStart(EmailValidationStep2Activity.class);
        // The code screen gets the same address the account was created with, as the "email"
        // extra.
        assertEquals(created.get("email").getAsString(), next.getStringExtra("email"));
    }

    /** Checked e-mail but no birth date or gender: the additional-data screen. */
    @Test
    public void savedUserWithoutBirthDateGoesToAdditionalData() throws Exception {
        created("routecid", true);
        launch();
        SignUpJobsTest.awaitStart(AdditionalDataActivity.class);
    }

    /** Birth date and gender but no nickname: the nickname screen. */
    @Test
    public void savedUserWithoutNicknameGoesToNickname() throws Exception {
        JsonObject created = created("routedan", true);
        // Only birthday and gender are set, so the nickname is the first missing step.
        Screens.http("POST", "v1/Users2/updateuser", created.get("access_token").getAsString(), Map.of("birthday", "1990-01-01", "gender", "1"));
        launch();
        SignUpJobsTest.awaitStart(FirstAccessNicknameActivity.class);
    }

    /** A finished account with no platforms goes to the platform picker. */
    @Test
    public void savedUserWithoutPlatformsGoesToThePicker() throws Exception {
        JsonObject created = created("routeeve", true);
        // The nickname is added too but no platform is chosen, so routing stops at the platform
        // picker.
        Screens.http("POST", "v1/Users2/updateuser", created.get("access_token").getAsString(),
                Map.of("birthday", "1990-01-01", "gender", "1", "nickname", "RouteEve"));
        launch();
        SignUpJobsTest.awaitStart(MyWelcomeConsolesActivity.class);
    }

    /** A saved session the server no longer accepts (401) goes to the login / sign-up choice. */
    @Test
    public void expiredSessionGoesToTheChoice() throws Exception {
        Screens.signIn("RouteFay");
        // The test backend is told to reject this token, so the start-up check meets the 401.
        Screens.http("POST", "https://backend.example/_expire", null, Map.of("token", GoGameApp.getToken()));
        launch();
        SignUpJobsTest.awaitStart(StartLoginSignUpActivity.class);
    }

    /** "logout" in the drawer clears the saved user and returns to the login / sign-up choice. */
    @Test
    public void logoutFromTheDrawerClearsTheSavedUser() throws Exception {
        Screens.signIn("LogoutGus");
        // The platform picker serves only as a screen that carries the drawer.
        MyWelcomeConsolesActivity screen = Robolectric.buildActivity(MyWelcomeConsolesActivity.class).setup().get();
        NavigationView nav = screen.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.logout, 0);
        // Main-looper time advances 400 ms so that work posted by the drawer action runs before
        // the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = SignUpJobsTest.awaitStart(StartLoginSignUpActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops the signed-in screens, so Back cannot return to them.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        String saved = AppPreference.getStringPrefValue(RuntimeEnvironment.getApplication(), AppPreference.CURRENT_USER);
        // Either null or an empty string counts as cleared, and the failure message shows what was
        // left.
        assertTrue(saved, saved == null || saved.isEmpty());
        assertNull(GoGameApp.getInstance().getCurrentUser());
        assertTrue(GoGameApp.getToken() == null || GoGameApp.getToken().isEmpty());
    }

    // ------------------------------------------------------------------ helpers

    /** The next screen, as the app started it. */
    private static <A extends Activity> A open(Class<A> cls) {
        // Building from the awaited intent keeps its extras and action, which the next screen may
        // read.
        return Robolectric.buildActivity(cls, SignUpJobsTest.awaitStart(cls)).setup().get();
    }

    /** Starts the launcher as the system does. */
    private static Activity launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher entry must be SplashActivity, so a manifest change to the launcher fails
        // here rather than later.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    }

    /** A new account saved as the app's user; with emailChecked its e-mail code has been entered. */
    private static JsonObject created(String name, boolean emailChecked) throws Exception {
        BackendServer.start();
        String email = name + "@mail.example";
        JsonObject created = Screens.http("POST", "v1/Users2/createuser", null,
                Map.of("email", email, "password", "secret1")).getAsJsonObject().getAsJsonObject("result");
        String token = created.get("access_token").getAsString();
        if (emailChecked) {
            // The code is first requested for the address and then submitted with checkTokenEmail,
            // matching what the code screen does.
            Screens.http("POST", "v1/Users2/checkvalidation/email", token, Map.of("data", email));
            Screens.http("POST", "v1/Users2/checkTokenEmail/" + created.get("id").getAsString(), token,
                    Map.of("email", email, "token", Screens.code(email, "email")));
        }
        // The user is built from the details call rather than from the create answer, so it
        // carries the same fields the server returns for a saved user.
        JsonObject details = Screens.http("GET", "v1/Users2/details/" + created.get("id").getAsString(), token, null)
                .getAsJsonObject().getAsJsonObject("result");
        // Setting both the user and the token is what `launch` treats as a saved session.
        GoGameApp.getInstance().setCurrentUser(new Gson().fromJson(details, User.class));
        GoGameApp.setToken(token);
        return created;
    }
}
