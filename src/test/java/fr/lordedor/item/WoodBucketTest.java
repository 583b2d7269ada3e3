/*
 * Drinks a water bucket and a milk bucket after the hunger effect has drained food, and checks
 * food, effects and the buckets left behind.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lordedor.Game;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WoodBucketTest {
    @TempDir
    Path dir;

    @Test
    void waterAndMilkAreDrunkAndGiveBackTheWoodBucketMilkFeedsAndClearsTheEffect() {
        Game game = Game.start(dir);
        String where = "[Dev/where] minecraft:overworld 0.50 64.00 0.50 survival food ";
        game.run("console /effect give Dev hunger 3 199", "tick 60", "console /effect give Dev hunger 60",
            "console /give Dev lordedor:water_bucket 1", "console /give Dev lordedor:milk_bucket 1");
        // After 32 ticks the water is drunk, with food still 10 and hunger still active. After 31
        // ticks the milk is still in hand.
        assertEquals(where + "10 effects hunger\n[Dev/inv] selected 1\n  0: lordedor:wood_bucket x 1\n  1: lordedor:milk_bucket x 1\n" + where + "10 effects hunger\n",
            game.run("use", "tick 32", "where", "select 1", "use", "tick 31", "inv", "where"));
        // One more tick finishes the milk: food goes from 10 to 11, hunger is cleared, and a
        // second wood bucket is returned.
        assertEquals(where + "11\n[Dev/inv] selected 1\n  0: lordedor:wood_bucket x 1\n  1: lordedor:wood_bucket x 1\n", game.run("tick 1", "where", "inv"));
    }
}
