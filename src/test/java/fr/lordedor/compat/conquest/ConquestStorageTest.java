/*
 * Checks two storage blocks: what they show when used, how their contents survive a second run on
 * the same directory, and how those contents are dropped when broken or blown up.
 */
package fr.lordedor.compat.conquest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConquestStorageTest {
    @TempDir
    Path dir;

    @Test
    void useonOpensNineOrEighteenSlotsKeptAcrossStartsAndDroppedWhenBroken() {
        // In the crate's 54-slot menu, slot 45 is the first hotbar slot holding the logs, and slot
        // 17 is the crate's last storage slot.
        String first = Launcher.run(dir, "console /setblock 3 64 0 conquest:wooden_crate", "console /setblock 5 64 0 conquest:wicker_basket",
            "console /give Dev oak_log 5", "useon 3 64 0 up", "click 45", "click 17", "close", "useon 5 64 0 up");
        // Menu sizes include the 36 player slots: 54 means 18 storage slots, and the basket's 45
        // means 9.
        assertTrue(first.contains("[Dev/menu] block.conquest.wooden_crate (54 slots)\n"), first);
        assertTrue(first.contains("[Dev/menu] block.conquest.wicker_basket (45 slots)\n"), first);
        // The second run reuses dir, so slot 17 still holds the logs saved by the first run.
        // Hitting the crate then drops them.
        String second = Launcher.run(dir, "console /setblock 3 64 0 conquest:wooden_crate", "useon 3 64 0 up", "close", "hit 3 64 0");
        assertTrue(second.contains("[Dev/menu] block.conquest.wooden_crate (54 slots)\n  17: minecraft:oak_log x 5\n"), second);
        assertTrue(second.contains("[drop] minecraft:oak_log x 5 at 3 64 0"), second);
    }

    @Test
    void aSneakingPlayersClickOpensNothingAndTntSpillsTheContents() {
        Game game = Game.start(dir);
        game.run("console /setblock 3 64 0 conquest:wicker_basket", "console /give Dev oak_log 2", "useon 3 64 0 up", "click 36", "click 0", "close");
        // Using the basket while sneaking prints nothing; console lines are stripped before the
        // empty check. The TNT fuse is 80 ticks, so the drop appears only on the tick after these
        // 79.
        assertEquals("", game.run("hold sneak", "tick", "useon 3 64 0 up", "release sneak", "console /summon tnt 3 66 0", "tick 79").replaceAll("\\[console].*\n", ""));
        String out = game.run("tick");
        assertTrue(out.contains("[drop] minecraft:oak_log x 2 at 3 64 0\n"), out);
    }
}
