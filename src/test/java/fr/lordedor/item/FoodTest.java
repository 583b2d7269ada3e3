package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import java.nio.file.Path;
import net.minecraft.world.food.FoodData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FoodTest {
    @TempDir
    Path dir;

    @Test
    void foodsAreEatenAfterTheirOwnDurationAndTheOysterLeavesItsShell() {
        Game game = Game.start(dir);
        game.run("console /give Dev lordedor:asparagus 1", "console /give Dev lordedor:oyster 2", "use", "tick 5");
        FoodData food = game.server().m_6846_().m_11255_("Dev").m_36324_();
        assertTrue(game.run("inv").contains("  0: lordedor:asparagus x 1"), "a full player can't eat");
        food.m_38705_(10);
        game.run("use", "tick 23");
        assertEquals(10, food.m_38702_());
        assertEquals("[Dev/inv] selected 1\n  0: lordedor:oyster_shell x 1\n  1: lordedor:oyster x 1\n",
            game.run("tick 1", "select 1", "use", "tick 16", "inv"));
        assertEquals(14, food.m_38702_());
    }
}
