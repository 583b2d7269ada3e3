/*
 * Checks the daily log files under logs/lordedor, named by subject and today's date, for chat and
 * for container transfers.
 */
package fr.lordedor.journal;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JournalTest {
    @TempDir
    Path dir;

    /**
     * The date part is LocalDate's ISO text for today.
     */
    private String log(String subject) throws Exception {
        return Files.readString(dir.resolve("logs/lordedor/" + subject + "-" + LocalDate.now() + ".log"));
    }

    @Test
    void chatIsLoggedWithWhoAndWhere() throws Exception {
        // The nom_rp set through ostrakonsync is logged first, with the account name in brackets.
        Launcher.run(dir, "console /ostrakonsync set Dev nom_rp Aldric", "Bonjour a tous");
        assertTrue(log("chat").contains("] Aldric (Dev) @ overworld 0,64,0 : Bonjour a tous"), log("chat"));
    }

    @Test
    void aContainerClosedWithItemsMovedIsLogged() throws Exception {
        Launcher.run(dir, "login Bob", "console /give Bob lordedor:copper_nugget 5", "console /op Dev", "as Dev",
            "useon 5 63 5 up", "tick", "/invsee Bob", "close", "/invsee Bob", "click 27", "click 72", "close");
        String log = log("coffres");
        // The first /invsee closes with nothing moved, and the second moves the 5 nuggets.
        assertTrue(log.contains("] Dev @ overworld 0,64,0 | /invsee sur Bob | PRIS : 5x lordedor:copper_nugget"), log);
        // Only the second /invsee moved items, so it is the only line written.
        assertTrue(log.trim().lines().count() == 1, log);
    }
}
