/*
 * Places a plain and an MJ image panel and opens their editors by using them. It checks the edit
 * fields and buttons the client lists, plus the server's chat replies. The output is cut down to
 * numbered widget lines and [Dev] lines, joined with '|'. Each listing is then split again at its
 * '0: ' entry, so each whole screen compares as one line.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImagePanelEditorTest {
    @TempDir
    Path dir;

    @Test
    void useOnAnImagePanelOpensItsEditorWhoseSaveTheServerClampsAndChecks() {
        String out = Launcher.run(dir, "console /setblock 2 64 0 lordedor:image_panel",
            "console /setblock 3 64 0 lordedor:image_panel_mj", "useon 3 64 0 north", "useon 2 64 0 north",
            "type 0 https://fcdn.example.org/a.png", "type 1 e9", "type 4 -", "type 5 1e9", "type 7 1e9",
            "press Proportions : OUI", "resize 500 300", "press Verrouiller", "useon 2 64 0 north",
            "console /give Dev lordedor:image_panel_editor", "useon 2 64 0 north", "select 1", "press Enregistrer",
            "select 0", "useon 2 64 0 north", "press Déverrouiller", "select 1", "useon 2 64 0 north", "close",
            "select 0", "useon 3 64 0 north", "type 0 https://[fd12::1]/a.png", "press Enregistrer",
            "useon 3 64 0 north", "type 0 https://example.org/b.png", "select 1", "press Enregistrer");
        // Screen of a panel with nothing saved: an empty URL, 1.00 in fields 1 and 2, 0.00 in
        // every other number field, and Proportions on.
        String fresh = "0: edit |1: edit 1.00|2: edit 1.00|3: button Proportions : OUI|4: edit 0.00|5: edit 0.00|6: edit 0.00"
            + "|7: edit 0.00|8: edit 0.00|9: edit 0.00|10: button Enregistrer|11: button Verrouiller|12: button Annuler";
        // After saving, the server has turned the typed values into stored ones: '1.00e9' in field
        // 1 becomes 16.00, '0.001e9' in field 5 becomes 180.00, '0.001e9' in field 7 becomes 8.00,
        // and '0.00-' in field 4 stays 0.00. The %s is the lock button's label, which shows the
        // opposite of the current lock state.
        String saved = "0: edit https://fcdn.example.org/a.png|1: edit 16.00|2: edit 1.00|3: button Proportions : NON|4: edit 0.00"
            + "|5: edit 180.00|6: edit 0.00|7: edit 8.00|8: edit 0.00|9: edit 0.00|10: button Enregistrer|11: button %s|12: button Annuler";
        // Typed text is appended to what the field already holds, e.g. '0.00' plus '1e9' gives
        // '0.001e9'. This listing comes after the resize, so the edits survive the rebuilt screen.
        String typed = "0: edit https://fcdn.example.org/a.png|1: edit 1.00e9|2: edit 1.00|3: button Proportions : NON|4: edit 0.00-"
            + "|5: edit 0.001e9|6: edit 0.00|7: edit 0.001e9|8: edit 0.00|9: edit 0.00|10: button Enregistrer|11: button Verrouiller|12: button Annuler";
        // The expected sequence covers several cases. A locked panel used without the editor tool
        // gets the lock message. A private IPv6 host is refused on save, with the screen shown
        // fresh again. The MJ panel's save is refused with its tool message when the tool is
        // selected only after the editor opened.
        assertEquals(String.join("\n", fresh, typed, saved.formatted("Déverrouiller"),
                "[Dev] Ce panneau est verrouille : il faut l'outil d'edition.", saved.formatted("Déverrouiller"),
                saved.formatted("Verrouiller"), fresh,
                "[Dev] Image refusee : Adresse du reseau local refusee : chaque joueur la chargerait depuis SON propre reseau.",
                fresh, "[Dev] L'Image Panel MJ exige l'outil d'édition."),
            String.join("|", out.lines().map(String::stripLeading).filter(l -> l.matches("\\d+: .*|\\[Dev].*")).toList())
                .replace("|0: ", "\n0: ").replace("|[Dev]", "\n[Dev]"));
    }
}
