/*
 * Tests the roleplay commands by running scripted lines through Launcher.run and checking the
 * returned text and the player files. /ostrakonsync sets or clears per-player fields: nom_rp
 * replaces the profile name in the tab list and heads the description that interact shows. /invsee
 * opens another player's inventory as an 81-slot menu; edits go straight to the live inventory
 * when the target is online, or are written back to the player file with a backup when offline.
 * The menu closes once an online target logs out, and the command refuses the caller's own name,
 * unknown names and players who have no file.
 */
package fr.lordedor.rp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RpTest {
    @TempDir
    Path dir;

    @Test
    void ostrakonsyncSetsTheRpNameShownInTheTabListAndClearBringsBackTheProfileName() {
        // The first set by Dev fails before Dev is opped, because the command's requirement hides
        // it from Dev; the same line succeeds after the op.
        String out = Launcher.run(dir, "login Bob", "as Dev",
            "/ostrakonsync set Bob nom_rp Bob le Brave", "console /op Dev",
            "/ostrakonsync set Bob nom_rp Bob le Brave", "tab", "/ostrakonsync clear Bob nom_rp", "tab");
        assertTrue(out.contains("[Dev] Unknown or incomplete command"), out);
        // With limit -1, split keeps trailing empty pieces, so the number of pieces minus one
        // equals the number of matches: only one tab listing shows the RP name.
        assertEquals(1, out.split("\\[tab\\] Bob le Brave", -1).length - 1, out);
        // The tab listing after clear shows the profile name again: the \n stops "Bob" from
        // matching "Bob le Brave".
        assertTrue(out.substring(out.indexOf("[tab] Bob le Brave")).contains("[tab] Bob\n"), out);
    }

    @Test
    void interactShowsTheDescriptionOrSaysThereIsNone() {
        // The first interact comes before any description is set; the console then sets both
        // fields, so the second interact is headed by the RP name instead of Bob.
        String out = Launcher.run(dir, "login Bob", "as Dev", "interact Bob",
            "console /ostrakonsync set Bob description Un forgeron taciturne",
            "console /ostrakonsync set Bob nom_rp Bjorn", "interact Bob", "interact Dev");
        assertTrue(out.contains("[Dev] Bob n'a pas de description."), out);
        assertTrue(out.contains("[Dev] --- Bjorn ---\n[Dev] Un forgeron taciturne"), out);
        // Interacting with Dev prints no "no description" line, unlike the first interact with
        // Bob.
        assertFalse(out.contains("Dev n'a pas de description"), out);
    }

    @Test
    void invseeOnlineMovesTheLiveItemsInThePlanLayout() {
        // The five nuggets sit in slot 27 of the menu layout; clicking 27 picks them up as the
        // carried stack and clicking 72 puts them down.
        String out = Launcher.run(dir, "login Bob", "console /give Bob lordedor:copper_nugget 5",
            "console /op Dev", "as Dev", "/invsee Bob", "click 27", "click 72", "close", "/invsee Bob");
        assertTrue(out.contains("[Dev/menu] Inventaire de Bob (81 slots)\n  27: lordedor:copper_nugget x 5"), out);
        assertTrue(out.contains("[Dev/menu] carried: lordedor:copper_nugget x 5"), out);
        // Only the text from the second opening is examined, so the first listing's slot 27 cannot
        // satisfy the check.
        String reopened = out.substring(out.lastIndexOf("[Dev/menu] Inventaire de Bob"));
        assertTrue(reopened.contains("  72: lordedor:copper_nugget x 5") && !reopened.contains("  27: "), out);
    }

    @Test
    void invseeClosesAtTheNextTickOnceItsTargetLogsOut() {
        String out = Launcher.run(dir, "login Bob", "console /op Dev", "as Dev", "/invsee Bob", "logout Bob", "tick", "tick");
        // The close arrives on the first tick after the logout; endsWith shows that the second
        // tick adds nothing after it.
        assertTrue(out.endsWith("armure puis main gauche.\n[Dev/menu] closed\n"), out);
    }

    @Test
    void invseeOfflineWritesTheFileBackWithABackup() throws Exception {
        // This first run only creates Bob's player file holding three nuggets; the next run starts
        // with Bob offline.
        Launcher.run(dir, "login Bob", "console /give Bob lordedor:copper_nugget 3", "logout Bob");
        String out = Launcher.run(dir, "console /op Dev", "/invsee Bob", "click 27", "click 72", "close");
        assertTrue(out.contains("[Dev/menu] Inventaire de Bob (absent) (81 slots)\n  27: lordedor:copper_nugget x 3"), out);
        assertTrue(out.contains("[Dev] Inventaire de Bob enregistre."), out);
        try (var files = Files.list(dir.resolve("world/playerdata"))) {
            // Saving an offline inventory leaves a copy ending in .dat_lordedor beside the player
            // file.
            assertTrue(files.anyMatch(p -> p.toString().endsWith(".dat_lordedor")));
        }
        String again = Launcher.run(dir, "console /op Dev", "login Bob", "as Dev", "/invsee Bob");
        // Once Bob logs back in, slot 27 is empty, which proves the offline move was saved to the
        // file.
        assertFalse(again.contains("27: lordedor:copper_nugget"), again);
    }

    @Test
    void invseeRefusesItsOwnNameAnUnknownNameAndAPlayerWithoutFile() {
        // Carl is whitelisted but has never joined, so the server knows the name but has no player
        // file for it.
        String out = Launcher.run(dir, "console /op Dev", "console /whitelist add Carl",
            "/invsee Dev", "/invsee Inconnu", "/invsee Carl");
        assertTrue(out.contains("[Dev] Ton propre inventaire s'ouvre avec la touche E."), out);
        assertTrue(out.contains("[Dev] Aucun joueur connu sous le nom Inconnu."), out);
        assertTrue(out.contains("[Dev] Carl est connu du serveur mais n'a pas encore de fichier : il ne s'est jamais connecte."), out);
    }
}
