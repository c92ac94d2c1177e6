package evlebex.com.br.gogame.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.activities.PhoneLoginActivity;
import evlebex.com.br.gogame.ui.view.SplashActivity;
import evlebex.com.br.gogame.ui.view.login.EmailValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.LoginActivity;
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep1Activity;
import evlebex.com.br.gogame.ui.view.login.PhoneValidationStep2Activity;

/**
 * Phone validation of an account and phone login, through the firebase-auth stand-in
 * (it logs the text message's code under the tag "PhoneAuthProvider") and firebase/phoneauth.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endTest() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
        evlebex.com.br.gogame.BackendServer.enableClicks();
    }

    /** The number is accepted by the server, the SMS code is typed, the phone is the account's. */
    @Test
    public void phoneValidationSavesTheNumber() throws Exception {
        User user = Screens.signIn("PhoneIda");
        PhoneValidationStep2Activity step2 = step2For("119876500011");
        type(step2, R.id.code, smsCode());
        step2.findViewById(R.id.proceed).performClick();
        SignUpJobsTest.awaitStart(MainActivity.class);
        JsonObject details = Screens.http("GET", "v1/Users2/details/" + user.getId(), GoGameApp.getToken(), null)
                .getAsJsonObject().getAsJsonObject("result");
        assertTrue(details.toString(), details.toString().contains("119876500011"));
    }

    /** A wrong SMS code is refused and the user stays. */
    @Test
    public void phoneValidationRefusesAWrongCode() throws Exception {
        Screens.signIn("PhoneJan");
        PhoneValidationStep2Activity step2 = step2For("119876500022");
        String code = smsCode();
        type(step2, R.id.code, code.equals("000000") ? "111111" : "000000");
        step2.findViewById(R.id.proceed).performClick();
        Screens.settle("the refusal", () -> ShadowToast.getLatestToast() != null);
        assertTrue(!step2.isFinishing());
    }

    /** "phone" on the login screen, number, SMS code: the account with that phone is signed in. */
    @Test
    public void phoneLoginSignsInTheAccountWithThatNumber() throws Exception {
        JsonObject account = Screens.account("PhoneKai");
        Screens.http("POST", "firebase/phoneauth", account.get("token").getAsString(), Map.of("phone", "+55119876500033"));
        PhoneLoginActivity phone = openPhoneLogin();
        type(phone, R.id.number, "119876500033");
        phone.findViewById(R.id.button_verify_number).performClick();
        Screens.settle("the code field", () -> phone.findViewById(R.id.button_verify_token).isShown());
        type(phone, R.id.code, smsCode());
        phone.findViewById(R.id.button_verify_token).performClick();
        SignUpJobsTest.awaitStart(MainActivity.class);
        assertEquals(account.get("id").getAsString(), GoGameApp.getInstance().getCurrentUser().getId());
    }

    /**
     * A wrong SMS code is refused and the number can be sent again; the right code signs up the
     * new number, which has no e-mail: the e-mail form opens, and again on the next start.
     */
    @Test
    public void phoneLoginRefusesAWrongCode() throws Exception {
        Screens.account("PhoneLia");
        PhoneLoginActivity phone = openPhoneLogin();
        type(phone, R.id.number, "119876500044");
        phone.findViewById(R.id.button_verify_number).performClick();
        Screens.settle("the code field", () -> phone.findViewById(R.id.button_verify_token).isShown());
        String code = smsCode();
        type(phone, R.id.code, code.equals("000000") ? "111111" : "000000");
        phone.findViewById(R.id.button_verify_token).performClick();
        Screens.settle("the refusal", () -> phone.findViewById(R.id.button_verify_number).isShown());
        assertNotNull(ShadowToast.getLatestToast());

        evlebex.com.br.gogame.BackendServer.enableClicks();
        phone.findViewById(R.id.button_verify_number).performClick();
        Screens.settle("the code field", () -> phone.findViewById(R.id.button_verify_token).isShown());
        type(phone, R.id.code, smsCode());
        phone.findViewById(R.id.button_verify_token).performClick();
        SignUpJobsTest.awaitStart(EmailValidationStep1Activity.class);
        Robolectric.buildActivity(SplashActivity.class).setup();
        SignUpJobsTest.awaitStart(EmailValidationStep1Activity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Step 1 as the start router opens it, the number sent; returns step 2 as step 1 opens it. */
    private static PhoneValidationStep2Activity step2For(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneValidationStep1Activity.class);
        intent.putExtra("from", "loggedin");
        PhoneValidationStep1Activity step1 = Robolectric.buildActivity(PhoneValidationStep1Activity.class, intent).setup().get();
        type(step1, R.id.number, number);
        step1.findViewById(R.id.proceed).performClick();
        Intent toStep2 = SignUpJobsTest.awaitStart(PhoneValidationStep2Activity.class);
        assertEquals(6, smsCode().length());
        return Robolectric.buildActivity(PhoneValidationStep2Activity.class, toStep2).setup().get();
    }

    /** The phone login screen as the login screen's "phone" button opens it. */
    private static PhoneLoginActivity openPhoneLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.phone_lg).performClick();
        Intent intent = SignUpJobsTest.awaitStart(PhoneLoginActivity.class);
        assertEquals("login", intent.getStringExtra("origin"));
        return Robolectric.buildActivity(PhoneLoginActivity.class, intent).setup().get();
    }

    /** The code of the last text message the firebase-auth stand-in "sent". */
    private static String smsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("PhoneAuthProvider");
        String msg = logs.get(logs.size() - 1).msg;
        return msg.substring(msg.length() - 6);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
