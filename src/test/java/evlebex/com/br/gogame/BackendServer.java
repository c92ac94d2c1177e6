package evlebex.com.br.gogame;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the replacement backend (stubs/server) once per JVM for the tests and the start command,
 * and stops it when the JVM ends. The JVM finds it through -Djdk.net.hosts.file and trusts its
 * certificate through -Djavax.net.ssl.trustStore (both set in the pom to target/server).
 */
public final class BackendServer {

    private static Process process;

    private BackendServer() {
    }

    /** Starts the server, once, and the device-side parts of the start that the host leaves out. */
    public static synchronized void start() throws Exception {
        onDevice();
        installProviders();
        if (process != null) return;
        File dir = new File("target/server");
        // a loopback address of this checkout's own, so that runs in other checkouts don't collide on 443
        String address = "127.0.0." + (2 + Math.floorMod(new File("").getAbsolutePath().hashCode(), 250));
        int setup = new ProcessBuilder("bash", "stubs/server/setup.sh", dir.getPath(), address).inheritIO().start().waitFor();
        if (setup != 0) throw new IllegalStateException("stubs/server/setup.sh failed: " + setup);
        File log = new File(dir, "server.log");
        process = new ProcessBuilder("node", "stubs/server/server.js",
                "--cert", new File(dir, "server.crt").getPath(), "--key", new File(dir, "server.key").getPath(),
                "--host", address)
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        for (int i = 0; i < 300; i++) {
            if (log.exists() && Files.readString(log.toPath()).contains("listening on")) return;
            if (!process.isAlive()) throw new IllegalStateException("server ended: " + Files.readString(log.toPath()));
            Thread.sleep(100);
        }
        throw new IllegalStateException("server did not start: " + Files.readString(log.toPath()));
    }

    private static boolean onDevice;

    /**
     * Retrofit hands its callbacks to the main thread, as the app's LiveData needs, only where it
     * sees Android's VM: let it see one while it picks its platform, as on a device.
     */
    private static void onDevice() {
        if (onDevice) return;
        onDevice = true;
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static android.app.Application withProviders;

    /**
     * A device creates the content providers of the manifest (Facebook's SDK starts in one) before
     * the app runs; Robolectric does not, so this does it once per application.
     */
    private static void installProviders() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        if (app == withProviders) return;
        withProviders = app;
        for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            if (info.name.startsWith("androidx.core")) continue; // the FileProvider starts on first use
            org.robolectric.Robolectric.setupContentProvider(
                    Class.forName(info.name).asSubclass(android.content.ContentProvider.class), info.authority);
        }
    }

    /**
     * After each test: a device runs GoGameApplication once per process, Robolectric once per test
     * in one JVM, so the process-wide singletons its onCreate starts (Cloudinary's MediaManager,
     * Koin) are cleared, as a new process would have them.
     */
    public static void endProcess() throws Exception {
        evlebex.com.br.gogame.di.GoGameApp.getInstance().getRequestManager().cancelAll(); // nor its screens' calls in flight
        java.lang.reflect.Field media = com.cloudinary.android.MediaManager.class.getDeclaredField("_instance");
        media.setAccessible(true);
        media.set(null, null);
        org.koin.core.context.GlobalContext.INSTANCE.stop();
    }

    /**
     * After a test that clicked ButterKnife-bound buttons: its click debouncer is re-enabled by a
     * main-looper post that a finished test drops. (Only there: loaded first here, its handler
     * would hold a finished test's looper.)
     */
    public static void enableClicks() throws Exception {
        java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    public static synchronized void stop() {
        if (process != null) {
            process.destroy();
            try {
                process.waitFor(); // the next test JVM's server takes the same address
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        process = null;
    }
}
