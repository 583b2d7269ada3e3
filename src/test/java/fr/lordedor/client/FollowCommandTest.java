/*
 * Scripts one session in which Dev auto-walks, looks at Bob and toggles /f, then checks the
 * chat-bar messages and Dev's positions in the joined output. It also checks that following stops
 * when Bob logs out.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FollowCommandTest {
    @TempDir
    Path dir;

    @Test
    void followWalksToTheTargetStopsAtItsDistanceAndEndsWhenItIsGone() {
        // The same keymap line is sent twice, so auto-walk runs for 41 ticks and then stops,
        // leaving Dev at z 4.60 before Bob is looked at.
        String auto = "keymap key.lordedor.toggle_auto_walk";
        String out = Launcher.run(dir, "/f", "login Bob", "as Dev", auto, "tick 41", auto, "tick", "where",
            "look Bob", "/f", "tick", "where", "tick 60", "where", "/f", "tick", "where", "/f", "logout Bob", "tick");
        assertTrue(out.contains("[Dev/bar] Regardez une entité avant d'utiliser /f.\n"), out);
        // Expected order: /f with nothing looked at is refused. Once following, one tick moves z
        // from 4.60 to 4.40 and 60 more stop Dev at 2.90. The next /f stops following, so the
        // position holds. After Bob logs out, a new follow ends on its own.
        assertTrue(out.contains("[Dev/where] minecraft:overworld 0.50 64.00 4.60 survival food 20\n[Dev/bar] Vous suivez maintenant Bob.\n"
            + "[Dev/where] minecraft:overworld 0.50 64.00 4.40 survival food 20\n[Dev/where] minecraft:overworld 0.50 64.00 2.90 survival food 20\n"
            + "[Dev/bar] Suivi arrêté.\n[Dev/where] minecraft:overworld 0.50 64.00 2.90 survival food 20\n"
            + "[Dev/bar] Vous suivez maintenant Bob.\n[Dev/bar] La cible n'est plus visible : suivi arrêté.\n"), out);
    }
}
