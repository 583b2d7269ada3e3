/*
 * Drives one in-JVM game through text commands and checks block behaviour by reading block states
 * straight from its level: crop growth and harvest, drops from signs, panels and carpets, the
 * display carpet's menu, and sign placement. All in-JVM tests share one world, so each works at
 * its own coordinates. The carpet-chest and chalk tests run in separate processes through
 * Launcher, each in its own directory.
 */
package fr.lordedor.block;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.Launcher;
import fr.lordedor.registry.ModBlockEntities;
import fr.lordedor.registry.ModBlocks;
import java.nio.file.Path;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.WallSignBlock;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BlocksTest {
    @TempDir
    static Path dir;
    static Game game;
    static ServerLevel level;

    @BeforeAll
    static void start() {
        game = Game.start(dir.resolve("game"));
        // The level is taken from the server once after start, and every later assertion reads
        // states from this same object while commands change the world.
        level = game.server().m_129783_();
    }

    @Test
    void cropsGrowWithRandomTicksBarleyWearsItsTopWhileTallAndAGrownVineGivesGrapes() {
        // Seed i is planted on farmland at x = 10 + i, so the crop for seeds[i] stands at (10 + i,
        // 64, 10) and barley is at x = 10.
        String[] seeds = {"barley_seeds", "cabbage_seeds", "beans", "flax_seeds", "radish_seeds", "turnip_seeds", "fennel_seeds",
            "leek_seeds", "celery_seeds", "swiss_chard_seeds", "lettuce_seeds", "asparagus_seeds"};
        for (int i = 0; i < 12; i++) {
            // Using the farmland's top face places the held seed in the block above it, at y = 64.
            game.run("console /setblock " + (10 + i) + " 63 10 minecraft:farmland", "console /give Dev lordedor:" + seeds[i], "useon " + (10 + i) + " 63 10 up");
        }
        game.run("console /setblock 10 64 12 lordedor:black_grape_vine");
        BlockPos barley = new BlockPos(10, 64, 10);
        boolean sawTop = false;
        // The update step re-reads the barley's age after each single tick, so the loop stops at
        // the first tick that leaves it at 7 or more.
        for (int age = 0; age < 7; age = level.m_8055_(barley).m_61143_(CropBlock.f_52244_)) {
            game.run("tick");
            boolean top = level.m_8055_(barley.m_7494_()).m_60713_(ModBlocks.BARLEY_CROP_TOP.get());
            int now = level.m_8055_(barley).m_61143_(CropBlock.f_52244_);
            // The top block must be present exactly while the age is 4 to 6. For example, age 3
            // with a top fails, and so does age 7 still wearing one.
            assertEquals(now >= 4 && now <= 6, top, "age " + now);
            sawTop |= top;
        }
        // The long run lets all twelve crops advance through random ticks before the maturity
        // checks below.
        game.run("tick 200000");
        assertTrue(sawTop);
        for (int i = 0; i < 12; i++) {
            BlockPos pos = new BlockPos(10 + i, 64, 10);
            Item seed = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("lordedor", seeds[i]));
            // The crop is reached by casting the seed item to BlockItem and its block to
            // CropBlock, so a seed whose block is not a crop fails here with a ClassCastException.
            CropBlock crop = (CropBlock) ((BlockItem) seed).m_40614_();
            assertTrue(level.m_8055_(pos).m_60713_(crop) && crop.m_52307_(level.m_8055_(pos)), crop.toString());
            // The item that m_7397_ gives for the grown crop must be that same seed item.
            assertEquals(seed, crop.m_7397_(level, pos, level.m_8055_(pos)).m_41720_());
        }
        // At age 7 the block above the barley must satisfy m_60795_, matching the loop's rule that
        // the top is only present at ages 4 to 6.
        assertTrue(level.m_8055_(barley.m_7494_()).m_60795_());
        BlockPos vine = new BlockPos(10, 64, 12);
        // The regex allows a drop of 2 or 3 black grapes from the grown vine and requires it to be
        // the only line printed.
        assertTrue(game.run("useon 10 64 12 up").matches("\\[drop] lordedor:black_grapes x [23] at 10 64 12\n"));
        // Picking leaves the vine at age 1, and another use at that age prints nothing.
        assertEquals(1, level.m_8055_(vine).m_61143_(SweetBerryBushBlock.f_57244_));
        assertEquals("", game.run("useon 10 64 12 up"));
        // Two bone-meal uses take the vine from age 1 to 3, one stage per use, and neither prints
        // a drop.
        game.run("console /give Dev minecraft:bone_meal 2", "useon 10 64 12 up");
        assertEquals("", game.run("useon 10 64 12 up"));
        assertEquals(3, level.m_8055_(vine).m_61143_(SweetBerryBushBlock.f_57244_));
    }

    @Test
    void aCropDropsItsSeedAndWhenGrownItsProduceToo() {
        game.run("console /setblock 30 63 30 minecraft:farmland", "console /setblock 31 63 30 minecraft:farmland",
            "console /give Dev lordedor:leek_seeds 2", "useon 30 63 30 up", "useon 31 63 30 up");
        // The unripe leek, broken at once, drops only its seed. The second leek is then ticked
        // 1000 at a time until it is grown.
        assertEquals("[drop] lordedor:leek_seeds x 1 at 30 64 30\n", game.run("hit 30 64 30"));
        BlockPos leek = new BlockPos(31, 64, 30);
        while (!((CropBlock) level.m_8055_(leek).m_60734_()).m_52307_(level.m_8055_(leek))) game.run("tick 1000");
        // A grown leek drops its seed and then the leek, in that order, since the whole output is
        // compared as one string.
        assertEquals("[drop] lordedor:leek_seeds x 1 at 31 64 30\n[drop] lordedor:leek x 1 at 31 64 30\n", game.run("hit 31 64 30"));
    }

    @Test
    void theWallSignDropsTheSignsItemAndAnMjPanelDropsNothing() {
        game.run("console /give Dev lordedor:hrp_sign", "console /setblock 30 64 34 stone", "useon 30 64 34 east",
            "console /setblock 32 64 34 lordedor:hrp_floating_mj");
        // The wall sign hangs on the stone's east side at x = 31. Both blocks are broken in one
        // run, and only the sign's item drops, so the panel at x = 32 gives nothing.
        assertEquals("[drop] lordedor:hrp_sign x 1 at 31 64 34\n", game.run("hit 31 64 34", "hit 32 64 34"));
    }

    @Test
    void displayCarpetTurnsItsGridToTheViewersSideAndDropsItsItems() {
        // Places the carpet on the block at 0 63 2 and opens it with five nuggets in hand. click
        // 36 then click 0 moves them into the carpet's slot 0, which the listing printed on close
        // shows last.
        game.run("console /give Dev lordedor:hrp_display_carpet", "useon 0 63 2 up", "console /give Dev lordedor:copper_nugget 5", "useon 0 64 2 up");
        assertTrue(game.run("click 36", "click 0", "close").endsWith("  0: lordedor:copper_nugget x 5\n"));
        // Dev moves three blocks east of the carpet. Reopening then lists the same stack at slot 6
        // instead of 0, because the grid turns toward the viewer's side.
        game.server().m_6846_().m_11255_("Dev").m_7678_(3.5, 64, 2.5, 0, 0);
        assertEquals("[Dev/menu] Tapis d'exposition HRP (45 slots)\n  6: lordedor:copper_nugget x 5\n", game.run("useon 0 64 2 up"));
        assertEquals("[drop] lordedor:copper_nugget x 5 at 0 64 2\n[drop] lordedor:hrp_display_carpet x 1 at 0 64 2\n", game.run("close", "hit 0 64 2"));
        // Puts Dev back at 0.5 64 0.5, so later tests in this shared game start from the same
        // spot.
        game.server().m_6846_().m_11255_("Dev").m_7678_(0.5, 64, 0.5, 0, 0);
    }

    @Test
    void hrpSignPlacesAStandingOrAWallSignWithTheHrpBlockEntity() {
        // Places two signs: one on the ground at 20 64 20, and one on the east face of the stone
        // at 20 64 22, which lands at 21 64 22 facing east.
        game.run("console /give Dev lordedor:hrp_sign 2", "useon 20 63 20 up", "console /setblock 20 64 22 stone", "useon 20 64 22 east");
        assertTrue(level.m_8055_(new BlockPos(20, 64, 20)).m_60713_(ModBlocks.HRP_SIGN.get()));
        assertEquals(Direction.EAST, level.m_8055_(new BlockPos(21, 64, 22)).m_61143_(WallSignBlock.f_58064_));
        assertTrue(level.m_8055_(new BlockPos(21, 64, 22)).m_60713_(ModBlocks.HRP_WALL_SIGN.get()));
        // Both the standing variant and the wall variant must carry the HRP sign block entity
        // type.
        assertEquals(ModBlockEntities.HRP_SIGN.get(), level.m_7702_(new BlockPos(20, 64, 20)).m_58903_());
        assertEquals(ModBlockEntities.HRP_SIGN.get(), level.m_7702_(new BlockPos(21, 64, 22)).m_58903_());
    }

    @Test
    void hrpCarpetOpensItsChestKeepsWhatIsStoredAndDropsItWhenBroken() {
        // The expected tail ties reopening the carpet to the nuggets kept in slot 4 of a 63-slot
        // menu. It also ties breaking the carpet to dropping those nuggets before the carpet item
        // itself.
        String out = Launcher.run(dir.resolve("carpet"), "console /give Dev lordedor:hrp_carpet", "useon 0 63 2 up",
            "console /give Dev lordedor:copper_nugget 5", "useon 0 64 2 up", "click 54", "click 4", "close", "useon 0 64 2 up", "close", "hit 0 64 2");
        assertTrue(out.endsWith("[Dev/menu] Tapis HRP (63 slots)\n  4: lordedor:copper_nugget x 5\n"
            + "[drop] lordedor:copper_nugget x 5 at 0 64 2\n[drop] lordedor:hrp_carpet x 1 at 0 64 2\n"), out);
    }

    @Test
    void chalkOnASlateBoardFaceOpensTheSlateEditor() {
        // Of the three chalk uses, only one may print anything. The expected tail runs straight
        // from the give message to a single editor screen with its seven widgets.
        String out = Launcher.run(dir.resolve("chalk"), "console /give Dev lordedor:slate_board", "useon 0 63 2 up",
            "console /setblock 0 64 3 stone", "console /give Dev lordedor:chalk", "useon 0 63 0 up", "useon 0 64 2 south", "useon 0 64 2 up");
        assertTrue(out.endsWith("[console] Gave 1 [lordedor:chalk] to Dev\n[Dev/screen] Tableau d'ardoise\n  0: text \n  1: button Gauche\n"
            + "  2: button Centre\n  3: button Droite\n  4: button Titre\n  5: button Enregistrer\n  6: button Annuler\n"), out);
    }
}
