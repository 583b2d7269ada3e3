/*
 * Tests presence tracking and whitelist expiry by running scripted lines through Launcher.run on a
 * server rooted in a temporary directory, then reading the text it returns and the files it
 * leaves. The helper absent() writes usercache.json, an optional whitelist.json and
 * logs/lordedor/presences.json before the server starts, so that a player already looks last seen
 * a given number of days ago. The tests cover the /inactifs report, removal when the server
 * starts, and the check repeating every 432000 ticks.
 */
package fr.lordedor.presence;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Launcher;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PresenceTest {
    @TempDir
    Path dir;

    /** A profile the server knows, last seen that many days ago. */
    private void absent(String name, int days, boolean whitelisted) throws Exception {
        // nameUUIDFromBytes gives the same id for the same name each time, so the cache, the
        // whitelist and the presence file all refer to one player.
        String id = UUID.nameUUIDFromBytes(name.getBytes()).toString();
        String profile = "[{\"uuid\":\"" + id + "\",\"name\":\"" + name + "\"}]";
        Files.writeString(dir.resolve("usercache.json"), profile);
        if (whitelisted) Files.writeString(dir.resolve("whitelist.json"), profile);
        Files.createDirectories(dir.resolve("logs/lordedor"));
        // The long literal keeps the product in long arithmetic: 100 days is 8,640,000,000 ms,
        // which is more than an int can hold.
        long seen = System.currentTimeMillis() - days * 86_400_000L;
        Files.writeString(dir.resolve("logs/lordedor/presences.json"),
            "{\"" + id + "\":{\"pseudo\":\"" + name + "\",\"derniere\":" + seen + "}}");
    }

    @Test
    void presenceIsKeptAndInactifsListsTheWhitelist() throws Exception {
        // Dev is opped and whitelisted inside the run, so Dev is listed at 0 days with the
        // operator exemption, and purger finds no one past 60 days.
        String out = Launcher.run(dir, "console /op Dev", "console /whitelist add Dev", "/inactifs", "/inactifs purger");
        // The file written back is pretty-printed ("pseudo": "Dev" with a space), unlike the
        // compact JSON that absent() writes.
        assertTrue(Files.readString(dir.resolve("logs/lordedor/presences.json")).contains("\"pseudo\": \"Dev\""));
        assertTrue(out.contains("[Dev] --- Liste blanche (1) — retrait apres 60 jours ---"), out);
        assertTrue(out.contains("[Dev]   Dev                absent depuis   0 j   (operateur, jamais retire)"), out);
        assertTrue(out.contains("[Dev] Personne n'a depasse 60 jours d'absence."), out);
    }

    @Test
    void anAbsenteeIsRemovedFromTheWhitelistAtServerStart() throws Exception {
        absent("Vieux", 100, true);
        String out = Launcher.run(dir, "console /whitelist list");
        // At 100 days against a 60-day limit, the removal shows up before any command output, at
        // server start.
        assertTrue(out.contains("[console] Removed Vieux from the whitelist"), out);
        assertTrue(out.contains("[console] There are no whitelisted players"), out);
        assertFalse(Files.readString(dir.resolve("whitelist.json")).contains("Vieux"));
        // After the console re-adds the player, a full 432000-tick period (6 hours at 20 ticks per
        // second) passes without a removal.
        String readded = Launcher.run(dir, "console /whitelist add Vieux", "tick 432000", "console /whitelist list");
        assertTrue(readded.contains("whitelisted player(s): Vieux") && !readded.contains("Removed"), readded);
    }

    @Test
    void theCheckRunsAgainEvery432000Ticks() throws Exception {
        absent("Ancien", 61, false);
        // With no whitelist.json at start, the start check has nothing to remove; 431999 ticks
        // still list Ancien, and the one bare tick that follows triggers the removal.
        String out = Launcher.run(dir, "console /whitelist add Ancien", "tick 431999", "console /whitelist list", "tick", "console /whitelist list");
        assertTrue(out.contains("whitelisted player(s): Ancien\n[console] Removed Ancien from the whitelist\n[console] There are no whitelisted players"), out);
    }
}
