package evlebex.com.br.gogame;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import evlebex.com.br.gogame.data.models.user.User;
import evlebex.com.br.gogame.di.GoGameApp;

/**
 * Test support: waits for the app's network answers on the main looper, and prepares accounts on
 * the replacement server (stubs/server) the way a user who finished sign-up has one; shared screen
 * steps of the job tests.
 */
public final class Screens {

    static final String PHP = "https://backend.example/index.php/";

    private Screens() {
    }

    /** Runs the main looper for this long, letting answers in flight arrive. */
    public static void idleFor(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds; the app's callbacks arrive there. */
    public static void settle(String what, BooleanSupplier done) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** A request to the replacement server; returns the parsed JSON answer. */
    public static JsonElement http(String method, String url, String token, Object body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url.startsWith("http") ? url : PHP + url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", token);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The last code the server "sent" to this address (dev route /_outbox). */
    public static String code(String to, String kind) throws Exception {
        JsonElement list = http("GET", "https://backend.example/_outbox?kind=" + kind + "&to=" + to, null, null);
        JsonObject last = list.getAsJsonArray().get(list.getAsJsonArray().size() - 1).getAsJsonObject();
        return last.get("code").getAsString();
    }

    /**
     * Creates an account that has passed every sign-up step (e-mail code, birth date, gender,
     * nickname, one platform; password "secret1", e-mail nickname@mail.example) and returns its
     * details with its token.
     */
    public static JsonObject account(String nickname) throws Exception {
        BackendServer.start();
        String email = nickname.toLowerCase() + "@mail.example";
        JsonObject created = http("POST", "v1/Users2/createuser", null,
                java.util.Map.of("email", email, "password", "secret1")).getAsJsonObject().getAsJsonObject("result");
        String token = created.get("access_token").getAsString();
        String id = created.get("id").getAsString();
        http("POST", "v1/Users2/checkvalidation/email", token, java.util.Map.of("data", email));
        http("POST", "v1/Users2/checkTokenEmail/" + id, token, java.util.Map.of("email", email, "token", code(email, "email")));
        http("POST", "v1/Users2/updateuser", token, java.util.Map.of("birthday", "1990-01-01", "gender", "1", "nickname", nickname,
                "consoles", java.util.List.of("1")));
        JsonObject details = http("GET", "v1/Users2/details/" + id, token, null).getAsJsonObject().getAsJsonObject("result");
        details.addProperty("token", token);
        return details;
    }

    /** An account as {@link #account} makes it, signed in: the app's current user and token. */
    public static User signIn(String nickname) throws Exception {
        JsonObject details = account(nickname);
        User user = new Gson().fromJson(details, User.class);
        GoGameApp.getInstance().setCurrentUser(user);
        GoGameApp.setToken(details.get("token").getAsString());
        return user;
    }

    /** A one-pixel PNG picture (Base64): what the tests' gallery hands out. */
    public static final String PNG =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    /** Lays the list out on a phone-sized screen and returns the row at the position. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The device's job scheduler runs Cloudinary's upload job (android-job); here the test plays it to its end. */
    public static void runUploadJob() {
        settle("the upload job", () -> !com.evernote.android.job.JobManager.instance().getAllJobRequests().isEmpty());
        java.util.List<Thread> jobs = new java.util.ArrayList<>();
        for (com.evernote.android.job.JobRequest request : com.evernote.android.job.JobManager.instance().getAllJobRequests()) {
            jobs.add(new Thread(() -> new com.evernote.android.job.JobProxy.Common(org.robolectric.RuntimeEnvironment.getApplication(),
                    new com.evernote.android.job.util.JobCat("test"), request.getJobId()).executeJobRequest(request, null)));
        }
        jobs.forEach(Thread::start);
        settle("the upload", () -> jobs.stream().noneMatch(Thread::isAlive));
    }
}
