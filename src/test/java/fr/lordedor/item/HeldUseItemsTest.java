/*
 * Builds one long command list that uses each held-use item in turn, printing the inventory at set
 * points. The first items are used in survival, then a closed oyster is used repeatedly in
 * creative.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HeldUseItemsTest {
    @TempDir
    Path dir;

    @Test
    void heldUseOpensKillsAndCleansShrinkingTheStackOutsideCreative() {
        // The bean pod is unchanged after 19 ticks and opens on the 20th. The octopus is given 30
        // ticks.
        List<String> lines = new ArrayList<>(List.of("console /give Dev lordedor:bean_pod 2", "console /give Dev lordedor:oyster_closed 1",
            "console /give Dev lordedor:octopus_live 1", "console /give Dev lordedor:offal 1",
            "use", "tick 19", "inv", "tick 1", "select 1", "use", "tick 20", "select 2", "use", "tick 30",
            "select 3", "use", "tick 20", "inv", "console /op Dev", "/chantier", "console /give Dev lordedor:oyster_closed 1", "select 0"));
        // In creative the same closed oyster opens again and again: a pearl comes now and then (1 in 25).
        for (int i = 0; i < 300; i++) lines.addAll(List.of("use", "tick 20"));
        lines.add("inv");
        String out = Launcher.run(dir, lines.toArray(String[]::new));
        assertTrue(out.contains("[Dev/inv] selected 0\n  0: lordedor:bean_pod x 2\n  1: lordedor:oyster_closed x 1\n"), out);
        assertTrue(out.contains("[Dev] D'un coup sec, vous venez de tuer ce pauvre poulpe..."), out);
        // Outside creative each use takes one item: 2 bean pods become 1, the closed oyster
        // becomes an oyster, and the live octopus becomes a dead one.
        assertTrue(out.contains("[Dev/inv] selected 3\n  0: lordedor:bean_pod x 1\n  1: lordedor:oyster x 1\n  2: lordedor:octopus_dead x 1\n"), out);
        // Offal gives one part out of the alternation; the pod gave 3 beans.
        assertTrue(out.matches("(?s).*\n  3: lordedor:(kidney|casings|heart|tripe|liver) x 1\n  4: lordedor:beans x 3\n.*"), out);
        // Only the last listing, taken in creative, is checked from here.
        String creative = out.substring(out.lastIndexOf("[Dev/inv]"));
        // The closed oyster is never used up in creative.
        assertTrue(creative.startsWith("[Dev/inv] selected 0\n  0: lordedor:oyster_closed x 1\n  1: lordedor:oyster x 16\n"), creative);
        // With 300 tries at 1 in 25, the chance of no pearl is (24/25)^300, about 5 in a million.
        assertTrue(creative.contains(": lordedor:pearl x "), creative);
    }
}
