/*
 * Robolectric tests that sign a player in through Screens, drive the help and contact screens by
 * clicking their views, and check the outcome in started intents, the latest toast or the
 * backend's contact outbox. Steps that wait on a server answer go through Screens.settle, which
 * polls a condition until it holds, instead of a single assertion. In the offline test the server
 * is stopped first. The test then runs the retry service by hand from the intent the app started,
 * and broadcasts a connectivity change so the held message can be delivered.
 */
package evlebex.com.br.gogame.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import evlebex.com.br.gogame.BackendServer;
import evlebex.com.br.gogame.R;
import evlebex.com.br.gogame.Screens;
import evlebex.com.br.gogame.service.FailedRequestsService;
import evlebex.com.br.gogame.ui.view.feedback.ContactActivity;
import evlebex.com.br.gogame.ui.view.feedback.HelpActivity;

/** Help links, the contact form and the resending of contact messages that failed. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJobsTest {

    /** The app's start sets up Cloudinary and Koin once per process; each test starts the app anew. */
    @After
    public void endApp() throws Exception {
        // JUnit runs @After methods even when the test fails, so the process is ended whatever the
        // outcome.
        evlebex.com.br.gogame.BackendServer.endProcess();
    }

    /** The help screen opens the licences page for the app's language, the store page, and a share. */
    @Test
    public void helpLinksOpenTheirPages() throws Exception {
        Screens.signIn("HelpAna");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        help.findViewById(R.id.licences).performClick();
        // The page name carries the language, and Robolectric's default English locale makes the
        // -en page the expected one.
        assertEquals("https://www.studio.example/EULA/GoGame/licenses-en.html",
                shadowOf(help).getNextStartedActivity().getDataString());
        // getNextStartedActivity consumes one intent per call, and draining the looper between
        // clicks lets each click finish first, so each assertion reads the intent of the click
        // just before it.
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.rate).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=evlebex.com.br.gogame",
                shadowOf(help).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        help.findViewById(R.id.share).performClick();
        // The share button starts a chooser, and the send intent itself is the chooser's wrapped
        // EXTRA_INTENT.
        Intent share = shadowOf(help).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }

    /** A subject and a message reach the server. */
    @Test
    public void contactMessageReachesTheServer() throws Exception {
        Screens.signIn("HelpBia");
        ContactActivity contact = send("Suggestion", "More racing games please");
        // The success toast only appears after the server answers, so the outbox is read once it
        // is shown.
        Screens.settle("the confirmation", () -> contact.getString(R.string.send_success).equals(ShadowToast.getTextOfLatestToast()));
        // contacts() returns the whole outbox JSON as text, so a substring check finds the
        // message.
        assertTrue(contacts().contains("More racing games please"));
    }

    /** An empty message is refused before anything is sent. */
    @Test
    public void emptyMessageIsRefused() throws Exception {
        Screens.signIn("HelpCai");
        ContactActivity contact = send("Suggestion", "");
        // Checked straight after the click with no settle, so the refusal must be shown before any
        // network work.
        assertEquals(contact.getString(R.string.nothing_send_empty_text), ShadowToast.getTextOfLatestToast());
    }

    /** The subject placeholder does not count as a subject. */
    @Test
    public void placeholderSubjectIsRefused() throws Exception {
        Screens.signIn("HelpDan");
        // With null, send never calls setSelection, so the spinner stays on its first item, the
        // placeholder.
        ContactActivity contact = send(null, "Hello");
        assertEquals(contact.getString(R.string.select_a_subject), ShadowToast.getTextOfLatestToast());
    }

    /** A message sent while the server is down is kept, and sent once the connection returns. */
    @Test
    public void messageSentWhileServerIsDownArrivesWhenItIsBack() throws Exception {
        Screens.signIn("HelpEva");
        // Stopping the server makes the send fail, which shows the error toast and starts
        // FailedRequestsService.
        BackendServer.stop();
        ContactActivity contact = send("Problem report", "Sent while offline");
        Application app = RuntimeEnvironment.getApplication();
        Screens.settle("the failure", () -> contact.getString(R.string.error_not_send_message).equals(ShadowToast.getTextOfLatestToast()));
        // peekNextStartedService looks without consuming, so getNextStartedService below still
        // returns this same intent.
        Screens.settle("the retry service", () -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FailedRequestsService.class.getName(), started.getComponent().getClassName());
        // Robolectric does not run a started service on its own, so it is built from the captured
        // intent and onStartCommand is called with flags 0 and start id 1.
        Robolectric.buildService(FailedRequestsService.class, started).create().startCommand(0, 1);

        // A fresh sign-in comes before the connectivity broadcast, and the outbox is only read
        // after both.
        Screens.signIn("HelpEvb");
        // EXTRA_NO_CONNECTIVITY false reports the network as available again, the moment at which
        // the held message is expected to be resent.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        // Polls the outbox until the message kept during the outage is there.
        Screens.settle("the message on the server", () -> contacts().contains("Sent while offline"));
    }

    /** Opens the contact form, picks the subject (null: leave the placeholder), types and sends. */
    private static ContactActivity send(String subject, String message) {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before they are looked up.
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class).setup().get();
        Spinner subjects = contact.findViewById(R.id.spinner_options);
        // The loop does not stop at a match, so a subject listed twice ends on its later position.
        // A subject that is not listed leaves the selection as it was, just like null.
        for (int i = 0; subject != null && i < subjects.getCount(); i++) {
            if (subject.equals(subjects.getItemAtPosition(i))) subjects.setSelection(i);
        }
        ((EditText) contact.findViewById(R.id.edit_message)).setText(message);
        contact.findViewById(R.id.button_send).performClick();
        return contact;
    }

    /**
     * Asks the backend outbox for contact messages without a token. Any failure is rethrown as
     * AssertionError, so the method can be used inside settle lambdas without declaring checked
     * exceptions.
     */
    private static String contacts() {
        try {
            JsonElement outbox = Screens.http("GET", "https://backend.example/_outbox?kind=contact", null, null);
            return outbox.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
