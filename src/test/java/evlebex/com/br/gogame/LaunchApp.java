/*
 * launch starts the backend, builds a start intent, then follows a chain of at most 8 started
 * activities. Each activity is built and set up, and the main looper is idled so server answers
 * reach it. It is captured on its first visit, and the next intent is then taken from the
 * application's queue of started activities, with the activity's own queue winning. main turns its
 * arguments into the launch properties and runs this class through JUnit. It then stops the server
 * and exits with 0 only if the run passed.
 */
package evlebex.com.br.gogame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;

/**
 * The start command: runs the program in its host, Robolectric, against the replacement server.
 * Starts GoGameApplication and the launcher (or -Dlaunch.activity=FQCN with
 * -Dlaunch.extras=key=value,...), follows the activities they start, and for each screen that
 * opens writes target/run/&lt;Activity&gt;.png and a dump of its view tree, printing their paths.
 * Not a test: surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendServer.start();
        // An empty value, the default, means the package's launcher activity is started.
        String name = System.getProperty("launch.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // If the package has no launcher intent this is null and the loop below does not run.
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), name));
            // Each comma-separated pair is split at its first '=', so "id=7,q=a=b" gives id "7"
            // and q "a=b". Pairs without '=' are skipped, and every value is put as a String.
            for (String pair : System.getProperty("launch.extras", "").split(",")) {
                if (pair.contains("=")) intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        System.out.println("application " + RuntimeEnvironment.getApplication().getClass().getName());
        Set<String> seen = new HashSet<>();
        // The cap of 8 stops screens that keep starting each other from looping forever.
        for (int i = 0; intent != null && i < 8; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            System.out.println("launched: " + cls.getName());
            // Only the first visit of each class is captured, so a revisited screen does not
            // overwrite its files.
            if (seen.add(cls.getName())) capture(activity);
            // getNextStartedActivity takes the intent off its queue, so each started activity is
            // followed at most once.
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent fromActivity = shadowOf(activity).getNextStartedActivity();
            if (fromActivity != null) intent = fromActivity;
        }
    }

    /**
     * Twenty rounds of idling with a 100 ms sleep give answers about 2 seconds to post to the main
     * looper. The last idle runs what arrived during the final sleep.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void capture(Activity activity) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        String base = activity.getClass().getSimpleName();
        View decor = activity.getWindow().getDecorView();
        StringWriter tree = new StringWriter();
        dump(decor, 0, new PrintWriter(tree));
        File txt = new File(dir, base + ".txt");
        try (FileOutputStream out = new FileOutputStream(txt)) {
            out.write(tree.toString().getBytes());
        }
        System.out.print(tree);
        // The bitmap is at least 1x1, so a decor view that was never laid out (0x0) still yields a
        // PNG file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, base + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("view tree: " + txt.getAbsolutePath());
        System.out.println("screenshot: " + png.getAbsolutePath() + " " + bitmap.getWidth() + "x" + bitmap.getHeight());
    }

    /**
     * Writes one line per view, indented two spaces per depth level: class name, id, TextView text
     * in quotes, visible rectangle and visibility. A sample line is TextView #title "Hi" [0,63
     * 1080x84]; children follow in index order, one level deeper.
     */
    private static void dump(View view, int depth, PrintWriter out) {
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // Ids that have no resource entry name are printed as their number.
                id = " #" + view.getId();
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " GONE" : " INVISIBLE";
        out.println("  ".repeat(depth) + view.getClass().getSimpleName() + id + text
                + " [" + r.left + "," + r.top + " " + r.width() + "x" + r.height() + "]" + shown);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
        out.flush();
    }

    public static void main(String[] args) {
        // Set before JUnit starts, as the launch properties are, so the Robolectric run reads it.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) System.setProperty("launch.activity", args[0]);
        if (args.length > 1) System.setProperty("launch.extras", args[1]);
        // The server is stopped here before the exit; stop also runs from the shutdown hook and
        // does nothing once process is null.
        boolean ok = JUnitCore.runClasses(LaunchApp.class).wasSuccessful();
        BackendServer.stop();
        System.exit(ok ? 0 : 1);
    }
}
