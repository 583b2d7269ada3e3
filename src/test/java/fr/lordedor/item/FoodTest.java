/*
 * Checks eating and hunger across two runs on one directory. A full player can't eat, the hunger
 * effect drains food, and each food restores food only after its own use time.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FoodTest {
    @TempDir
    Path dir;

    @Test
    void aHungryPlayerKeepsItsHungerAndEatsTheFoodsAfterTheirOwnDurationAndTheOysterLeavesItsShell() {
        String where = "[Dev/where] minecraft:overworld 0.50 64.00 0.50 survival food ";
        String first = Launcher.run(dir, "console /give Dev lordedor:asparagus 1", "console /give Dev lordedor:oyster 2", "use", "tick 5", "inv",
            "console /effect give Dev hunger 3 199", "where", "tick 60", "where");
        assertTrue(first.contains("  0: lordedor:asparagus x 1\n"), "a full player can't eat: " + first);
        // Hunger at amplifier 199 for three seconds drops food from 20 to 11 within 60 ticks.
        assertTrue(first.endsWith(where + "20 effects hunger\n" + where + "11\n"), first);
        Game game = Game.start(dir);
        // Asparagus: after 23 ticks food is still 11; one more tick makes it 13.
        assertEquals(where + "11\n" + where + "11\n" + where + "13\n", game.run("where", "use", "tick 23", "where", "tick 1", "where"));
        // The oyster takes 16 ticks, adds 2 food and leaves its shell in the emptied slot 0.
        assertEquals("[Dev/inv] selected 1\n  0: lordedor:oyster_shell x 1\n  1: lordedor:oyster x 1\n" + where + "15\n",
            game.run("select 1", "use", "tick 16", "inv", "where"));
    }
}
