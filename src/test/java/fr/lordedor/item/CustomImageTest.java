package fr.lordedor.item;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import fr.lordedor.Game;
import fr.lordedor.client.RemoteImageCache;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import javax.imageio.ImageIO;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CustomImageTest {
    @TempDir
    Path dir;

    @Test
    void customSetsTheHeldImageWhichTheCacheFetchesForTheRenderers() throws Exception {
        BufferedImage png = new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB);
        png.setRGB(0, 0, 0xFFFF0000);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(png, "png", bytes);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        http.start();
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/a.png";
        Game game = Game.start(dir);
        assertEquals("[Dev] Unknown or incomplete command\n", game.run("/custom \"" + url + "\" 80"));
        assertEquals(String.join("\n", "[console] Made Dev a server operator",
                "[Dev] Vous devez tenir un Item Custom ou un bâton de marche dans votre main principale.",
                "[console] Gave 1 [lordedor:walking_stick] to Dev",
                "[Dev] C'est un bâton de marche, pas une épée, et encore moins un bouclier !",
                "[Dev] Bâton de marche modifié — taille : 120 %, SPEAR, position : 30 %.",
                "[console] Gave 1 [lordedor:custom_item] to Dev", "[Dev] Le lien doit être une adresse HTTP ou HTTPS valide.",
                "[Dev] Item Custom modifié — taille : 80 %, sans positionnement spécial.", ""),
            game.run("console /op Dev", "/custom \"" + url + "\" 80", "console /give Dev lordedor:walking_stick",
                "/custom \"" + url + "\" 120 SHIELD 30", "/custom \"" + url + "\" 120 SPEAR 30",
                "console /give Dev lordedor:custom_item", "select 1", "/custom \"ftp://x/a.png\" 80", "/custom \"" + url + "\" 80"));
        var held = game.server().m_6846_().m_11255_("Dev").m_21205_();
        assertEquals(url, CustomImageItem.getImageUrl(held));
        assertEquals(80, CustomImageItem.getImageSize(held));
        ResourceLocation texture = null;
        for (int i = 0; i < 500 && texture == null; i++, Thread.sleep(10)) texture = RemoteImageCache.getTexture(url);
        http.stop(0);
        assertEquals("lordedor:remote_image/0", String.valueOf(texture));
        assertArrayEquals(new int[] {3, 2}, RemoteImageCache.getDimensions(url));
        assertTrue(RemoteImageCache.getShape(url).isOpaque(0, 0));
        assertFalse(RemoteImageCache.getShape(url).isOpaque(1, 0));
    }
}
