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

    public static synchronized void start() throws Exception {
        if (process != null) return;
        File dir = new File("target/server");
        int setup = new ProcessBuilder("bash", "stubs/server/setup.sh", dir.getPath()).inheritIO().start().waitFor();
        if (setup != 0) throw new IllegalStateException("stubs/server/setup.sh failed: " + setup);
        File log = new File(dir, "server.log");
        process = new ProcessBuilder("node", "stubs/server/server.js",
                "--cert", new File(dir, "server.crt").getPath(), "--key", new File(dir, "server.key").getPath())
                .redirectErrorStream(true).redirectOutput(log).start();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        for (int i = 0; i < 300; i++) {
            if (log.exists() && Files.readString(log.toPath()).contains("listening on")) return;
            if (!process.isAlive()) throw new IllegalStateException("server ended: " + Files.readString(log.toPath()));
            Thread.sleep(100);
        }
        throw new IllegalStateException("server did not start: " + Files.readString(log.toPath()));
    }

    public static synchronized void stop() {
        if (process != null) process.destroy();
        process = null;
    }
}
