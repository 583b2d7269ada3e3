/*
 * Writes on a slate board with chalk through its editor, then checks on the server level the text
 * block placed in front of the board and its per-line styles. It also checks chalk wear and
 * erasure by blank text or by the brush.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import fr.lordedor.block.SlateLineStyle;
import fr.lordedor.block.SlateLineStyle.Alignment;
import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.block.SlateTextBlockEntity;
import fr.lordedor.registry.ModBlocks;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SlateBoardEditorTest {
    @TempDir
    Path dir;

    @Test
    void chalkEditorSavesStyledTextForItsInkAndBlankTextOrTheBrushErasesIt() {
        Game game = Game.start(dir);
        game.run("console /setblock 2 64 0 lordedor:slate_board", "console /give Dev lordedor:chalk", "useon 2 64 0 west",
            "type 0 Titre", "press Titre", "key ENTER", "type 0 a b", "press Droite", "press Enregistrer");
        ServerPlayer dev = game.server().m_6846_().m_11255_("Dev");
        Level level = dev.m_9236_();
        // The board at x 2 was used on its west face, so the text block is expected one step west,
        // at x 1, facing west.
        BlockPos text = new BlockPos(1, 64, 0);
        assertEquals(Direction.WEST, level.m_8055_(text).m_61143_(SlateTextBlock.FACING));
        SlateTextBlockEntity written = (SlateTextBlockEntity) level.m_7702_(text);
        assertEquals("Titre\na b", written.getText());
        // Titre was pressed on line one and Droite on line two, so only the first line is a title
        // and only the second is right-aligned.
        assertEquals(List.of(new SlateLineStyle(Alignment.LEFT, true), new SlateLineStyle(Alignment.RIGHT, false)), written.getLineStyles());
        // Writing 'Titre' and 'a b' leaves the chalk at damage 7.
        assertTrue(game.run("inv").contains("  0: lordedor:chalk x 1, damage 7\n"));
        // A 250-character text needs more chalk than remains, so the save is refused and the old
        // text stays.
        assertTrue(game.run("useon 2 64 0 west", "type 0 " + "x".repeat(250), "press Enregistrer")
            .contains("[Dev] Il ne reste pas assez de craie pour écrire ce texte."));
        assertEquals("Titre\na b", ((SlateTextBlockEntity) level.m_7702_(text)).getText());
        game.run("useon 2 64 0 west");
        // Nine backspaces empty 'Titre\na b': five letters, one line break and three characters.
        // Saving that blank text removes the block.
        for (int i = 0; i < 9; i++) game.run("key BACKSPACE");
        game.run("press Enregistrer");
        assertFalse(level.m_8055_(text).m_60713_(ModBlocks.SLATE_TEXT.get()));
        // Writing 'X' costs one more point, reaching damage 8. The brush erases only on its 40th
        // tick: the block is still there after 39 ticks and gone after one more.
        game.run("useon 2 64 0 west", "type 0 X", "press Enregistrer", "console /give Dev lordedor:brush", "select 1",
            "useon 2 64 0 west", "tick 39");
        assertTrue(game.run("inv").contains("  0: lordedor:chalk x 1, damage 8\n"));
        assertTrue(level.m_8055_(text).m_60713_(ModBlocks.SLATE_TEXT.get()));
        game.run("tick");
        assertFalse(level.m_8055_(text).m_60713_(ModBlocks.SLATE_TEXT.get()));
    }
}
