/*
 * Runs the game in a child JVM with the test's own java binary and class path. It writes all lines
 * to the child's standard input at once and closes it, then returns everything the child printed
 * on standard output. Standard error goes straight to the test's console.
 */
package fr.lordedor;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Starts the game as the README does, in its own process, types the lines and returns what it printed. */
public final class Launcher {
    private Launcher() {
    }

    public static String run(Path gameDir, String... lines) {
        try {
            Process process = new ProcessBuilder(List.of(
                    Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                    "-cp", System.getProperty("java.class.path"),
                    "net.minecraft.server.Main", "--gameDir", gameDir.toString()))
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
            try (OutputStream in = process.getOutputStream()) {
                in.write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
            }
            // Reads until the child closes its output, so the timed wait that follows only bounds
            // the time left before the process exits.
            String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!process.waitFor(60, TimeUnit.SECONDS)) process.destroyForcibly();
            return out;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
