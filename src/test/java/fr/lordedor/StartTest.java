/*
 * Starts one game in this JVM for the whole class and checks what start-up produces: the entry
 * counts the mod adds to six built-in registries and the creative tabs the game lists. A separate
 * process shows that unreadable input lines are reported one by one while later lines still run
 * and the player data directory gets written.
 */
package fr.lordedor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    static Path dir;
    static Game game;

    @BeforeAll
    static void start() {
        game = Game.start(dir);
    }

    /**
     * Counts the ids streamed from the registry whose m_135827_ equals "lordedor", so entries with
     * any other value stay out of the totals below.
     */
    private static long ours(Registry<?> registry) {
        return registry.m_6566_().stream().filter(id -> id.m_135827_().equals("lordedor")).count();
    }

    @Test
    void theModsRegistriesFillWhenTheGameStarts() {
        // These are exact counts, so registering one entry more or less in any of these registries
        // fails the test until its number is updated.
        assertEquals(26, ours(BuiltInRegistries.f_256975_));
        assertEquals(190, ours(BuiltInRegistries.f_257033_));
        assertEquals(8, ours(BuiltInRegistries.f_257049_));
        assertEquals(2, ours(BuiltInRegistries.f_256818_));
        assertEquals(4, ours(BuiltInRegistries.f_279662_));
        assertEquals(1, ours(BuiltInRegistries.f_256769_));
    }

    @Test
    void creativeListsTheFourTabsWithTheirItems() {
        String out = game.run("creative");
        // Each check matches only a tab's name, its item count and its first entries, so items
        // further down a list can change without failing it.
        assertTrue(out.contains("[creative] Lordedor (13): lordedor:example_block, lordedor:slate_board, lordedor:chalk,"), out);
        assertTrue(out.contains("[creative] Lordedor : objets (72): lordedor:silver_drachma,"), out);
        assertTrue(out.contains("[creative] Lordedor : armes (9): lordedor:hoplit_sword_bronze,"), out);
        assertTrue(out.contains("[creative] Lordedor : nourriture (96): lordedor:asparagus,"), out);
    }

    @Test
    void aLineItCannotReadIsSaidAndTheGameGoesOnToSaveThePlayer() {
        Path faults = dir.resolve("faults");
        // Uses a subdirectory, so the child process writes a world apart from the one the in-JVM
        // game already uses.
        String out = Launcher.run(faults, "keymap key.lordedor.nope", "select x", "hold up", "console /give Dev lordedor:copper_saw", "inv");
        assertTrue(out.contains("[launcher] cannot read: keymap key.lordedor.nope\n[launcher] cannot read: select x\n[launcher] cannot read: hold up\n"), out);
        // endsWith proves that the inv listing is the last thing printed and that the copper saw
        // given just before landed in slot 0.
        assertTrue(out.endsWith("  0: lordedor:copper_saw x 1\n"), out);
        assertTrue(Files.isDirectory(faults.resolve("world/playerdata")));
    }
}
