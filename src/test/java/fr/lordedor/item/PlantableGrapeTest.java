/*
 * Uses grapes on blocks and reads the server level to check where and when the vine appears. Also
 * checks that no vine is placed when the spot fills up or the player walks away.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.registry.ModBlocks;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlantableGrapeTest {
    private static final String PLANTED = "[Dev] Vous venez de planter une vigne de raisin, félicitations !\n";

    @TempDir
    Path dir;

    @Test
    void grapesPlantTheirVineAfter40TicksButNotOnATakenSpotNorForAPlayerGoneTooFar() {
        Game game = Game.start(dir);
        Level level = game.server().m_129783_();
        game.run("console /give Dev lordedor:black_grapes 4", "console /give Dev lordedor:white_grapes 1");
        // Using the north face does nothing visible; the up face starts a planting that completes
        // on tick 40.
        assertEquals("", game.run("useon 0 63 0 north", "useon 0 63 0 up", "tick 39"));
        assertEquals(PLANTED, game.run("tick 1"));
        // The vine stands at y 64, one above the clicked block.
        assertEquals(ModBlocks.BLACK_GRAPE_VINE.get(), level.m_8055_(new BlockPos(0, 64, 0)).m_60734_());
        assertEquals(PLANTED, game.run("select 1", "useon 1 63 0 up", "tick 40"));
        assertEquals(ModBlocks.WHITE_GRAPE_VINE.get(), level.m_8055_(new BlockPos(1, 64, 0)).m_60734_());
        // Taken before, taken during the planting, then left behind by walking away.
        String out = game.run("select 0", "useon 0 63 0 up", "tick 40", "useon 2 63 0 up", "tick 10",
            "console /setblock 2 64 0 stone", "tick 30", "keymap key.lordedor.toggle_auto_walk", "tick 20", "useon 3 63 0 up", "tick 40", "inv");
        // Planting one vine took the stack from 4 to 3. The three failed plantings cost nothing,
        // since it is still 3.
        assertTrue(out.endsWith("[Dev/inv] selected 0\n  0: lordedor:black_grapes x 3\n"), out);
        // Walking away left air at 3 64 0.
        assertEquals(Blocks.f_50016_, level.m_8055_(new BlockPos(3, 64, 0)).m_60734_());
    }
}
