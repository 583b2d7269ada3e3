/*
 * Opens the purse and the satchel, moves items in with shift-clicks and clicks, and reads the menu
 * printed after each click. Checks which items each container accepts, that the open container's
 * own slot doesn't move, and that contents persist into a second run on the same directory.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PortableContainerTest {
    @TempDir
    Path dir;

    @Test
    void purseAndSatchelStoreWhatTheirRulesLetInKeepTheirOwnSlotAndKeepTheirContents() {
        String out = Launcher.run(dir, "console /give Dev lordedor:purse 1", "console /give Dev lordedor:silver_drachma 30",
            "console /give Dev lordedor:beans 5", "console /give Dev lordedor:satchel 1", "console /give Dev bundle 1",
            "console /give Dev lordedor:pearl 8", "use", "click 37 shift", "click 38 shift", "click 36", "click 1", "close",
            "select 3", "use", "click 38 shift", "click 36 shift", "click 40 shift", "click 41 shift", "click 39", "click 0 right", "close");
        // Menu slots 36 to 44 are the hotbar, so slot 36 is the purse itself.
        assertTrue(out.contains("[Dev/menu] Bourse (45 slots)\n  36: lordedor:purse x 1\n"), out);
        // The 30 drachmas shift-clicked from slot 37 land as 20 in slot 0 and 10 in slot 1. The
        // beans in slot 38 stay out.
        String stored = "[Dev/menu] carried: nothing\n  0: lordedor:silver_drachma x 20\n  1: lordedor:silver_drachma x 10\n  36: lordedor:purse x 1\n  38: lordedor:beans x 5\n";
        // The same listing before and after the satchel's own slot is listed shows that clicking
        // slot 36, the purse itself, changed nothing.
        assertTrue(out.contains(stored + "  39: lordedor:satchel x 1\n  40: minecraft:bundle x 1\n  41: lordedor:pearl x 8\n" + stored), out);
        // Clicking slot 1 picks up its 10 drachmas.
        assertTrue(out.contains("[Dev/menu] carried: lordedor:silver_drachma x 10\n  0: lordedor:silver_drachma x 20\n  36:"), out);
        String satchel = out.substring(out.indexOf("[Dev/menu] Besace (45 slots)"));
        // Only the pearls enter the satchel, as 5 and 3; the beans, the purse and the bundle stay
        // in the hotbar.
        assertTrue(satchel.contains("[Dev/menu] carried: nothing\n  0: lordedor:pearl x 5\n  1: lordedor:pearl x 3\n  36:"), satchel);
        // Right-clicking the 5 pearls picks up 3 and leaves 2. The 10 drachmas carried when the
        // purse closed are back in slot 37.
        assertTrue(satchel.endsWith("[Dev/menu] carried: lordedor:pearl x 3\n  0: lordedor:pearl x 2\n  1: lordedor:pearl x 3\n"
            + "  36: lordedor:purse x 1\n  37: lordedor:silver_drachma x 10\n  38: lordedor:beans x 5\n  39: lordedor:satchel x 1\n  40: minecraft:bundle x 1\n"), satchel);
        // A second run on the same directory reopens both containers and finds what was stored.
        String later = Launcher.run(dir, "select 0", "use", "close", "select 3", "use");
        assertTrue(later.contains("[Dev/menu] Bourse (45 slots)\n  0: lordedor:silver_drachma x 20\n  36:"), later);
        assertTrue(later.contains("[Dev/menu] Besace (45 slots)\n  0: lordedor:pearl x 2\n  1: lordedor:pearl x 3\n  36:"), later);
    }
}
