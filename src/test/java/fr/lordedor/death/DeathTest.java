/*
 * Kills the player and checks the respawn position, the /lordedor deadstory listing and the death
 * history file. A later run on the same directory still reads that file.
 */
package fr.lordedor.death;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DeathTest {
    @TempDir
    Path dir;

    @Test
    void aDeathIsRecordedTheRespawnIsWhereItHappenedAndDeadstoryListsIt() {
        String out = Launcher.run(dir, "console /op Dev", "/chantier", "/kill", "where", "/lordedor deadstory Dev");
        // The respawn is at the death spot inside lordedor:chantier.
        assertTrue(out.contains("[Dev/where] lordedor:chantier 0.50 5.00 0.50 creative"), out);
        assertTrue(out.contains("[Dev] Dernières morts de Dev :\n[Dev] 1. "), out);
        assertTrue(out.contains(" — lordedor:chantier — 0.50, 5.00, 0.50 [TP]"), out);
        assertTrue(Files.isRegularFile(dir.resolve("world/data/lordedor_death_history.dat")));
        // A fresh run reads the saved history. An unknown name gets the empty message, and the
        // lower-case 'dev' still finds Dev.
        String later = Launcher.run(dir, "console /op Dev", "/lordedor deadstory Personne", "/lordedor deadstory dev");
        assertTrue(later.contains("[Dev] Aucune mort enregistrée pour « Personne »."), later);
        assertTrue(later.contains("[Dev] Dernières morts de Dev :"), later);
    }

    @Test
    void aDeathInTheVoidRespawnsAtSpawnInsteadOfDyingThereAgain() {
        // A teleport to y -200 kills Dev within three ticks. Dev respawns at the overworld spawn,
        // and only one death is listed, so there is no second death in the void.
        String out = Launcher.run(dir, "console /op Dev", "console /tp Dev 0 -200 0", "tick 3", "where", "/lordedor deadstory Dev");
        assertTrue(out.contains("[Dev/where] minecraft:overworld 0.50 64.00 0.50"), out);
        assertTrue(out.contains("[Dev] 1. ") && !out.contains("[Dev] 2. "), out);
    }
}
