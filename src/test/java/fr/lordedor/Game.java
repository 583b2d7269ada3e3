package fr.lordedor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;

/** The game started in this JVM as the launcher starts it, for tests that look at its state too. */
public final class Game {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final Main main;
    private int read;

    private Game(Path gameDir) throws IOException {
        main = Main.start(gameDir, "Dev", new PrintStream(printed, true, StandardCharsets.UTF_8));
        lines();
    }

    /** Once per test class: the class has a JVM of its own. */
    public static Game start(Path gameDir) {
        try {
            return new Game(gameDir);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Plays the lines and answers what they printed. */
    public String run(String... lines) {
        for (String line : lines) main.play(line);
        return lines();
    }

    public MinecraftServer server() { return main.server(); }

    private String lines() {
        String all = printed.toString(StandardCharsets.UTF_8);
        String fresh = all.substring(read);
        read = all.length();
        return fresh;
    }
}
