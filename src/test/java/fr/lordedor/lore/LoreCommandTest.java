/*
 * Runs /lore subcommands on a held chalk and reads the result from the server-side held stack with
 * LoreHelper.toEditorText.
 */
package fr.lordedor.lore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import java.nio.file.Path;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoreCommandTest {
    @TempDir
    Path dir;

    @Test
    void lineCopyPasteAndNameWorkOnTheHeldItem() {
        Game game = Game.start(dir);
        // An empty main hand is refused.
        assertTrue(game.run("/lore line 1 Rien").contains("[Dev] Vous devez tenir un objet dans votre main principale."));
        game.run("console /give Dev lordedor:chalk", "/lore line 2 \"&6Craie &ldu maitre\"", "/lore copy",
            "/lore line 1 &cEffacee", "/lore name &bCraie bleue");
        ItemStack held = game.server().m_6846_().m_11255_("Dev").m_21205_();
        assertEquals("&r&cEffacee\n&r&6Craie &r&6&ldu maitre", LoreHelper.toEditorText(held));
        assertEquals("Craie bleue", held.m_41786_().getString());
        game.run("/lore paste");
        assertEquals("\n&r&6Craie &r&6&ldu maitre", LoreHelper.toEditorText(held));
    }
}
