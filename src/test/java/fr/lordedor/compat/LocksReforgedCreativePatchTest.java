/*
 * Lists the creative tabs and expects the Locks tab to hold exactly two entries, the iron lock and
 * the key.
 */
package fr.lordedor.compat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocksReforgedCreativePatchTest {
    @TempDir
    Path dir;

    @Test
    void creativeShowsOnlyTheKeptLocks() {
        String out = Launcher.run(dir, "creative");
        assertTrue(out.contains("[creative] Locks (2): locks:iron_lock, locks:key\n"), out);
    }
}
