/*
 * Drives the floating panel editors in a separate process and reads back what each reopened editor
 * shows. Edits saved with Enregistrer are applied by the server. A locked panel refuses to open
 * unless the player holds the image panel editor or a floating MJ panel, and pressing the lock
 * button switches its label.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FloatingPanelEditorTest {
    @TempDir
    Path dir;

    @Test
    void useOnAPanelOpensItsEditorWhoseSaveTheServerApplies() {
        String out = Launcher.run(dir, "console /setblock 2 64 0 lordedor:hrp_floating_panel", "useon 2 64 0 north",
            "type 0 !", "slide 1 0", "slide 4 1", "resize 500 300", "press Enregistrer", "useon 2 64 0 north", "close",
            "console /setblock 9 64 0 lordedor:hrp_floating_panel", "useon 9 64 0 north", "type 0 !", "press Enregistrer",
            "useon 9 64 0 north", "close",
            "console /setblock 3 64 0 lordedor:hrp_floating_mj", "useon 3 64 0 north", "press Verrouiller",
            "useon 3 64 0 north", "console /give Dev lordedor:image_panel_editor", "useon 3 64 0 north",
            "select 1", "press Enregistrer", "select 0", "useon 3 64 0 north", "press Déverrouiller",
            "select 1", "useon 3 64 0 north");
        // The first editor shows the saved colour with red at 0 and the size slider at 120 %.
        assertTrue(out.contains("  0: edit Texte HRP!\n  1: slider Rouge : 0\n  2: slider Vert : 255\n  3: slider Bleu : 255\n  4: slider Taille : 120 %\n"), out);
        String t = "0: edit Texte HRP";
        // The filter keeps only the text field, the lock button and Dev's chat lines, in output
        // order. Any save that was not applied shows up as the plain "Texte HRP" where "Texte
        // HRP!" is expected.
        assertEquals(List.of(t, t + "!", t + "!", t, t, t, "6: button Verrouiller", t, "6: button Déverrouiller",
                "[Dev] Ce panneau est verrouillé : prenez l'éditeur d'image ou un panneau HRP flottant MJ en main.",
                t, "6: button Déverrouiller", t, "6: button Verrouiller"),
            out.lines().map(String::trim).filter(l -> l.matches("0: edit.*|6: .*rrouiller|\\[Dev].*")).toList());
    }
}
