/*
 * Checks the first start with no saved user: the launcher activity must hand off to
 * StartLoginSignUpActivity and finish itself, and that next screen must then build without
 * throwing. After each test the application's process-wide singletons are cleared.
 */
package evlebex.com.br.gogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evlebex.com.br.gogame.di.GoGameApplication;
import evlebex.com.br.gogame.ui.view.login.StartLoginSignUpActivity;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @org.junit.After
    public void endProcess() throws Exception {
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    @Test
    public void withNoSavedUserTheAppStartsOnStartLoginSignUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoGameApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity launcher = Robolectric.buildActivity(launcherClass(launch), launch).setup().get();
        // The launcher starts the next screen during its own setup, so the intent is read from the
        // launcher's queue.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(StartLoginSignUpActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
        // No assertion follows: the test only needs setup of the started screen to throw nothing.
        Robolectric.buildActivity(StartLoginSignUpActivity.class, next).setup();
    }

    /**
     * A missing class is rethrown as AssertionError so the test fails without declaring a checked
     * exception.
     */
    private static Class<? extends Activity> launcherClass(Intent launch) {
        try {
            return Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
