package fr.lordedor.compat.conquest;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.Launcher;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConquestStorageTest {
    @TempDir
    Path dir;

    @Test
    void useonOpensNineOrEighteenSlotsKeptAcrossStartsAndDroppedWhenBroken() {
        String first = Launcher.run(dir, "console /setblock 3 64 0 conquest:wooden_crate", "console /setblock 5 64 0 conquest:wicker_basket",
            "console /give Dev oak_log 5", "useon 3 64 0 up", "click 45", "click 17", "close", "useon 5 64 0 up");
        assertTrue(first.contains("[Dev/menu] block.conquest.wooden_crate (54 slots)\n"), first);
        assertTrue(first.contains("[Dev/menu] block.conquest.wicker_basket (45 slots)\n"), first);
        String second = Launcher.run(dir, "console /setblock 3 64 0 conquest:wooden_crate", "useon 3 64 0 up", "close", "hit 3 64 0");
        assertTrue(second.contains("[Dev/menu] block.conquest.wooden_crate (54 slots)\n  17: minecraft:oak_log x 5\n"), second);
        assertTrue(second.contains("[drop] minecraft:oak_log x 5 at 3 64 0"), second);
    }

    @Test
    void sneakingPlayersAreLeftAloneAndAnExplosionDropsTheContents() {
        Game game = Game.start(dir);
        game.run("console /setblock 3 64 0 conquest:wicker_basket", "console /give Dev oak_log 2", "useon 3 64 0 up", "click 36", "click 0", "close");
        ServerPlayer dev = game.server().m_6846_().m_11255_("Dev");
        dev.m_20260_(true);
        assertFalse(game.run("useon 3 64 0 up").contains("/menu]"));
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(game.server().m_129783_(), new ArrayList<>(List.of(new BlockPos(3, 64, 0))), new ArrayList<>()));
        String out = game.run("inv");
        assertTrue(out.contains("[drop] minecraft:oak_log x 2 at 3 64 0"), out);
    }
}
