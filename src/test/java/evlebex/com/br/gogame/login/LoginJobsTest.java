package evlebex.com.br.gogame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookActivity;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.PhoneLoginActivity;
import evlebex.com.br.gogame.ui.view.ServiceTerms;
import evlebex.com.br.gogame.ui.view.login.ForgotActivity;
import evlebex.com.br.gogame.ui.view.login.LoginActivity;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;

/** E-mail login, forgotten password, terms, and Facebook and Account Kit as far as their SDKs go here. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
        evlebex.com.br.gogame.BackendServer.enableClicks();
    }

    /** "I have an account", e-mail and password, then the checks lead to the main screen. */
    @Test
    public void logInWithEmailAndPasswordOpensMain() throws Exception {
        String id = Screens.account("LoginAna").get("id").getAsString();
        StartLoginSignUpActivity start = Robolectric.buildActivity(StartLoginSignUpActivity.class).setup().get();
        start.findViewById(R.id.bt_login).performClick();
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("loginana@mail.example");
        ((EditText) login.findViewById(R.id.sign_pass)).setText("secret1");
        login.findViewById(R.id.login).performClick();
        Screens.settle("the main screen", () -> {
            Intent next = shadowOf(login).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(id, GoGameApp.getInstance().getCurrentUser().getId());
    }

    /** A wrong password is refused with the server's message; the user stays signed out. */
    @Test
    public void wrongPasswordIsRefused() throws Exception {
        Screens.account("LoginBen");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("loginben@mail.example");
        ((EditText) login.findViewById(R.id.sign_pass)).setText("secret9");
        login.findViewById(R.id.login).performClick();
        Screens.settle("the refusal", () -> toast() != null);
        assertTrue(login.findViewById(R.id.login).isShown());
        assertNull(GoGameApp.getInstance().getCurrentUser());
    }

    /** The auto-login extras (e-mail and password) log in without typing. */
    @Test
    public void autoLoginExtrasOpenMain() throws Exception {
        String id = Screens.account("LoginCid").get("id").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("email", "logincid@mail.example");
        intent.putExtra("password", "secret1");
        Robolectric.buildActivity(LoginActivity.class, intent).setup();
        SignUpJobsTest.awaitStart(MainActivity.class);
        assertEquals(id, GoGameApp.getInstance().getCurrentUser().getId());
    }

    /** "forgot password" takes the typed e-mail along; sending it has the server mail a new password. */
    @Test
    public void forgotPasswordSendsTheResetMail() throws Exception {
        Screens.account("LoginDea");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email)).setText("logindea@mail.example");
        login.findViewById(R.id.forgot_password).performClick();
        Intent intent = SignUpJobsTest.awaitStart(ForgotActivity.class);
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class, intent).setup().get();
        assertEquals("logindea@mail.example", ((EditText) forgot.findViewById(R.id.text_email)).getText().toString());
        forgot.findViewById(R.id.btn_forgot).performClick();
        Screens.settle("the screen to close", forgot::isFinishing);
        JsonArray mails = Screens.http("GET", "https://backend.example/_outbox?kind=password&to=logindea@mail.example", null, null).getAsJsonArray();
        assertEquals(1, mails.size());
    }

    /** A malformed e-mail is marked on the field and nothing is sent. */
    @Test
    public void forgotPasswordRefusesAMalformedEmail() throws Exception {
        Screens.account("LoginEli");
        ForgotActivity forgot = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        ((EditText) forgot.findViewById(R.id.text_email)).setText("loginEli");
        forgot.findViewById(R.id.btn_forgot).performClick();
        assertEquals(forgot.getString(R.string.invalid_email), String.valueOf(((EditText) forgot.findViewById(R.id.text_email)).getError()));
        assertTrue(!forgot.isFinishing());
    }

    /** The terms link on the phone screen opens the terms page in the browser. */
    @Test
    public void termsOpenTheTermsPage() throws Exception {
        Screens.account("LoginFio");
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        phone.findViewById(R.id.text_terms_service).performClick();
        Intent terms = SignUpJobsTest.awaitStart(ServiceTerms.class);
        Robolectric.buildActivity(ServiceTerms.class, terms).setup();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri page = view.getData();
        assertEquals("terms-site.example", page.getHost());
        assertTrue(page.toString(), page.getPath().startsWith("/terms-"));
    }

    /** The Facebook button starts Facebook's own login screen; no Facebook account answers here. */
    @Test
    public void facebookButtonStartsFacebookLogin() throws Exception {
        Screens.account("LoginGia");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.facebook_lg).performClick();
        SignUpJobsTest.awaitStart(FacebookActivity.class);
    }

    /** The permission answer starts Account Kit's phone login; without its answer the login error shows. */
    @Test
    public void accountKitStartsAndAnEmptyAnswerIsRefused() throws Exception {
        Screens.account("LoginHal");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onRequestPermissionsResult(1, new String[0], new int[0]);
        Intent accountKit = SignUpJobsTest.awaitStart(AccountKitActivity.class);
        shadowOf(login).receiveResult(accountKit, 0, null);
        assertEquals(login.getString(R.string.login_error), ShadowToast.getTextOfLatestToast());
    }

    /** The description of the latest CustomToast. */
    private static String toast() {
        if (ShadowToast.getLatestToast() == null || ShadowToast.getLatestToast().getView() == null) return null;
        View text = ShadowToast.getLatestToast().getView().findViewById(R.id.text_description);
        return text == null ? null : ((TextView) text).getText().toString();
    }
}
