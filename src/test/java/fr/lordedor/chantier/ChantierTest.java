/*
 * Exercises the chantier command in separate game processes. It covers refusal without access,
 * granting and revoking from the console, a trip there and back that swaps inventory and game
 * mode, and the list of allowed players. The directory field is not static, so each test gets its
 * own world. Within the second test, two Launcher runs share that directory, so Bob's access saved
 * by the first run is read by the second.
 */
package fr.lordedor.chantier;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ChantierTest {
    @TempDir
    Path dir;

    @Test
    void chantierThereAndBackSwapsTheBagAndTheMode() {
        // The sequence runs in order: refused without access, granted, sent there holding two
        // nuggets, seen by Bob through invsee, then made op and unable to summon there, sent back,
        // and seen again by Bob.
        String out = Launcher.run(dir, "/chantier", "console /chantier autoriser Dev", "console /give Dev lordedor:copper_nugget 2",
            "/chantier", "where", "login Bob", "console /op Bob", "as Bob", "/invsee Dev", "close",
            "as Dev", "console /op Dev", "/summon zombie", "/chantier", "where", "as Bob", "/invsee Dev");
        assertTrue(out.contains("[Dev] Le chantier est sur autorisation. Demande a un MJ de t'ouvrir l'acces."), out);
        assertTrue(out.contains("[Dev] Un MJ t'ouvre le chantier : /chantier pour y aller."), out);
        assertTrue(out.contains("[Dev/where] lordedor:chantier 0.50 5.00 0.50 creative"), out);
        // No item lines follow the menu header, so the two nuggets are not in the inventory Dev
        // carries in the chantier.
        assertTrue(out.contains("[Bob/menu] Inventaire de Dev (81 slots)\n[Bob] Inventaire de Dev (en ligne)"), out);
        assertTrue(out.contains("[Dev] Unable to summon entity"), out);
        assertTrue(out.contains("[Dev] Retour dans la chronique."), out);
        assertTrue(out.contains("[Dev/where] minecraft:overworld 0.50 64.00 0.50 survival"), out);
        // After the return, Bob finds the nuggets again at slot 27, together with the hint about
        // the bottom row.
        assertTrue(out.endsWith("[Bob/menu] Inventaire de Dev (81 slots)\n  27: lordedor:copper_nugget x 2\n[Bob] Inventaire de Dev (en ligne). Rangee du bas : armure puis main gauche.\n"), out);
    }

    @Test
    void listeShowsAllowedPlayersOnlineAndOfflineAndRetirerTakesItBack() {
        Launcher.run(dir, "login Bob", "console /whitelist add Bob", "console /chantier autoriser Bob", "logout Bob");
        String out = Launcher.run(dir, "console /op Dev", "console /whitelist add Dev", "console /chantier autoriser Dev",
            "/chantier liste", "console /chantier retirer Dev", "/chantier liste");
        // Bob is listed although he is logged out in this process, because the first run's grant
        // was saved in the shared world.
        assertTrue(out.contains("[Dev] 2 joueur(s) autorise(s) au chantier :\n  Bob\n  Dev  (en ligne)"), out);
        assertTrue(out.contains("[Dev] Ton acces au chantier a ete retire."), out);
        assertTrue(out.contains("[Dev] 1 joueur(s) autorise(s) au chantier :\n  Bob\n"), out);
    }
}
