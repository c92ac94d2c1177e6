package evlebex.com.br.gogame.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.di.GoGameApp;
import evlebex.com.br.gogame.ui.activities.MainActivity;
import evlebex.com.br.gogame.ui.view.login.LoginActivity;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @org.junit.After
    public void endProcess() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** J04: "I have an account", e-mail and password, then the checks lead to the main screen. */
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
}
