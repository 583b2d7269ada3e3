/*
 * Serves a small PNG from a local HTTP server and drives /custom on held items. Checks the
 * permission and argument replies, the textures the client renders for each item, and that each
 * URL is fetched only once.
 */
package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import fr.lordedor.Game;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomImageTest {
    @TempDir
    Path dir;

    @Test
    void customSetsTheHeldImageWhichIsFetchedOnceAndDrawnByItsTextureOrTheFallback() throws Exception {
        // A blank 3 by 2 ARGB image encoded as PNG is the valid response body.
        BufferedImage png = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        // Counts requests per path. It is a concurrent map because the handler runs on the
        // server's thread, not the test's.
        Map<String, Integer> asked = new ConcurrentHashMap<>();
        // Port 0 lets the system pick a free port, read back later through getAddress.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            asked.merge(exchange.getRequestURI().getPath(), 1, Integer::sum);
            // Only /a.png returns image bytes; any other path returns a non-image body, still with
            // status 200.
            byte[] body = exchange.getRequestURI().getPath().equals("/a.png") ? bytes.toByteArray() : "no image".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/a.png", broken = url.replace("a.png", "broken.png");
        Game game = Game.start(dir);
        // Before Dev is made operator, the command is not known at all.
        assertEquals("[Dev] Unknown or incomplete command\n", game.run("/custom \"" + url + "\" 80"));
        // Expected replies: an empty hand is refused; SHIELD is refused for the stick while SPEAR
        // with the broken link is accepted; an ftp link is refused for the custom item; the valid
        // URL is accepted.
        assertEquals(String.join("\n", "[console] Made Dev a server operator",
                "[Dev] Vous devez tenir un Item Custom ou un bâton de marche dans votre main principale.",
                "[console] Gave 1 [lordedor:walking_stick] to Dev",
                "[Dev] C'est un bâton de marche, pas une épée, et encore moins un bouclier !",
                "[Dev] Bâton de marche modifié — taille : 120 %, SPEAR, position : 30 %.",
                "[console] Gave 1 [lordedor:custom_item] to Dev", "[Dev] Le lien doit être une adresse HTTP ou HTTPS valide.",
                "[Dev] Item Custom modifié — taille : 80 %, sans positionnement spécial.", ""),
            game.run("console /op Dev", "/custom \"" + url + "\" 80", "console /give Dev lordedor:walking_stick",
                "/custom \"" + broken + "\" 120 SHIELD 30", "/custom \"" + broken + "\" 120 SPEAR 30",
                "console /give Dev lordedor:custom_item", "select 1", "/custom \"ftp://x/a.png\" 80", "/custom \"" + url + "\" 80"));
        String custom = "[Dev/render] main hand\n[Dev/render]   item lordedor:custom_item\n[Dev/render]   texture ";
        String stick = "[Dev/render] main hand\n[Dev/render]   item lordedor:walking_stick\n[Dev/render]   texture ";
        // The stick keeps its own texture even with a link set on it.
        assertEquals(stick + "lordedor:textures/weapon/walking_stick.png\n", game.run("select 0", "render"));
        // Before the download ends, the custom item draws its fallback texture.
        assertEquals(custom + "lordedor:textures/item/item_custom.png\n", game.run("select 1", "render"));
        String drawn = "";
        // Polls up to 500 times, ticking and rendering with a 10 ms sleep between tries, until the
        // remote texture appears.
        for (int i = 0; i < 500 && !drawn.contains("remote_image"); i++, Thread.sleep(10)) drawn = game.run("tick", "render");
        assertEquals(custom + "lordedor:remote_image/1\n", drawn);
        assertEquals(stick + "lordedor:textures/weapon/walking_stick.png\n", game.run("select 0", "render"));
        http.stop(0);
        // Each path was requested once, so later renders did not fetch again, not even for the
        // body that is not an image.
        assertEquals(Map.of("/a.png", 1, "/broken.png", 1), asked);
    }
}
