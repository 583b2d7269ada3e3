/*
 * Opens the /lore edit screen over held items and checks the listed widgets, the confirmation
 * messages and the stack left in the inventory after saving.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoreEditorTest {
    @TempDir
    Path dir;

    @Test
    void loreEditOpensTheHeldLoreAndSavesTheEditedLinesForTheHeldSlotOnly() {
        // The save after ENTER, ENTER, BACKSPACE and the typed '&cC' gives a second line that
        // comes back as '&r&cC', so a colour code is stored behind a reset code.
        String out = Launcher.run(dir, "console /give Dev lordedor:chalk", "/lore line 1 A", "/lore edit",
            "type 0 b", "key ENTER", "key ENTER", "key BACKSPACE", "type 3 &cC", "press Enregistrer",
            "/lore edit", "select 3", "press Enregistrer");
        assertTrue(out.contains("[Dev/screen] Éditeur de lore\n  0: edit A\n  1: button Annuler\n  2: button Enregistrer\n"
            + "[Dev] Lore de l'objet enregistré.\n[Dev/screen] Éditeur de lore\n  0: edit Ab\n  1: edit &r&cC\n"), out);
        // Splitting with limit -1 keeps trailing empty parts, so this counts 'enregistré' exactly.
        // Only the first save confirms; the second, made after switching to slot 3, reports
        // nothing.
        assertEquals(1, out.split("enregistré", -1).length - 1, out);
    }

    @Test
    void resizingKeepsTheEditsAndClearingTheLoreLeavesAPlainStack() {
        String out = Launcher.run(dir, "console /give Dev lordedor:copper_nugget", "/lore line 1 A", "/lore edit", "type 0 b", "key ENTER", "type 3 c",
            "resize 500 300", "type 1", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "key BACKSPACE", "press Enregistrer", "console /give Dev lordedor:copper_nugget", "inv");
        // The resize rebuilds the screen, yet the typed 'b' and 'c' are still there.
        assertTrue(out.contains("[Dev/screen] Éditeur de lore\n  0: edit Ab\n  1: edit c\n"), out);
        // The lore was cleared with backspaces before saving, so the edited nugget stacks with a
        // fresh one to give x 2.
        assertTrue(out.contains("[Dev/inv] selected 0\n  0: lordedor:copper_nugget x 2\n"), out);
    }
}
