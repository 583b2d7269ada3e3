/*
 * Opens the purse after shift-moving drachmas into it. Reading the client objects directly, it
 * checks that the open screen's menu shows those drachmas in its first slot.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortableContainerScreenTest {
    @TempDir
    Path dir;

    @Test
    void thePurseOpensItsScreenOverAClientMenuOnTheSlotTheServerWrote() {
        Game game = Game.start(dir);
        // Drachmas are in slot 0 and the purse in slot 1. In the purse menu, hotbar slot 0 is menu
        // slot 36, so the shift-click moves the three drachmas into the purse.
        game.run("console /give Dev lordedor:silver_drachma 3", "console /give Dev lordedor:purse", "select 1", "use",
            "click 36 shift", "close");
        assertTrue(game.run("use").endsWith("[Dev/screen] Bourse\n"));
        // The cast throws if the screen held by the client is any other class.
        PortableContainerScreen screen = (PortableContainerScreen) Minecraft.m_91087_().f_91080_;
        assertEquals("lordedor:silver_drachma x 3", MinecraftServer.describe(screen.m_6262_().m_38853_(0).m_7993_()));
    }
}
