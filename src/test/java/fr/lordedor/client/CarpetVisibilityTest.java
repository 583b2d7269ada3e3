/*
 * Checks that the carpet-visibility choice made with /lordedor Tapis is stored in the player's
 * persistent data and sent back to the client flag. The test clears the client flag by hand before
 * logging in again and before dying. Only a fresh sync from the server can turn it back on, so
 * each check proves one sync.
 */
package fr.lordedor.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import fr.lordedor.Game;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CarpetVisibilityTest {
    @TempDir
    Path dir;

    @Test
    void tapisIsStoredAndSyncedToTheClientAtOnceAtLoginAndAfterRespawn() {
        Game game = Game.start(dir);
        assertTrue(game.run("/lordedor Tapis Oui").contains("[Dev] Les textures des tapis HRP sont maintenant toujours visibles."));
        assertTrue(HrpDisplayCarpetVisibility.isAlwaysVisible());
        assertTrue(game.server().m_6846_().m_11255_("Dev").getPersistentData().m_128471_("LordedorHrpDisplayCarpetsAlwaysVisible"));
        HrpDisplayCarpetVisibility.setAlwaysVisible(false);
        game.run("logout Dev", "login Dev");
        assertTrue(HrpDisplayCarpetVisibility.isAlwaysVisible());
        HrpDisplayCarpetVisibility.setAlwaysVisible(false);
        game.run("console /kill Dev");
        assertTrue(HrpDisplayCarpetVisibility.isAlwaysVisible());
        game.run("/lordedor Tapis Non");
        assertFalse(HrpDisplayCarpetVisibility.isAlwaysVisible());
    }
}
