package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lordedor.Game;
import java.nio.file.Path;
import net.minecraft.world.food.FoodData;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WoodBucketTest {
    @TempDir
    Path dir;

    @Test
    void waterAndMilkAreDrunkAndGiveBackTheWoodBucketMilkFeeding() {
        Game game = Game.start(dir);
        FoodData food = game.server().m_6846_().m_11255_("Dev").m_36324_();
        food.m_38705_(10);
        assertEquals("[Dev/inv] selected 1\n  0: lordedor:wood_bucket x 1\n  1: lordedor:milk_bucket x 1\n",
            game.run("console /give Dev lordedor:water_bucket 1", "console /give Dev lordedor:milk_bucket 1",
                "use", "tick 32", "select 1", "use", "tick 31", "inv").replaceAll("\\[console].*\n", ""));
        assertEquals(10, food.m_38702_());
        assertEquals("[Dev/inv] selected 1\n  0: lordedor:wood_bucket x 1\n  1: lordedor:wood_bucket x 1\n", game.run("tick 1", "inv"));
        assertEquals(11, food.m_38702_());
    }
}
