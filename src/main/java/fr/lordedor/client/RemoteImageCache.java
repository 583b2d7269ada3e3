package fr.lordedor.client;

import com.mojang.blaze3d.platform.NativeImage;

import fr.lordedor.Lordedor;

import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

/**
 * Images downloaded from URLs, as textures. Renderers call it every frame, so nothing here blocks:
 * the first call for a URL starts a background download and answers null, like every call until
 * the image is in. A URL that failed stays failed until the game restarts. URLs are not vetted
 * here: ConfigureImagePanelPacket runs ImageUrlPolicy and CustomImageCommand its own check.
 */
public final class RemoteImageCache {
    private static final Map<String, Entry> ENTRIES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    // HttpClient only speaks http and https, and NORMAL redirects never go from https to http.
    private static final HttpClient HTTP = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(10))
            .build();
    private static final ExecutorService DOWNLOADS = Executors.newFixedThreadPool(2, task -> {
        Thread thread = new Thread(task, "Lordedor image download");
        thread.setDaemon(true);
        return thread;
    });

    private RemoteImageCache() {
    }

    public static ResourceLocation getTexture(String url) {
        Entry entry = loaded(url);
        return entry == null ? null : entry.texture;
    }

    /**
     * {width, height} in pixels.
     */
    public static int[] getDimensions(String url) {
        Entry entry = loaded(url);
        return entry == null ? null : new int[] {entry.shape.width(), entry.shape.height()};
    }

    public static ImageShape getShape(String url) {
        Entry entry = loaded(url);
        return entry == null ? null : entry.shape;
    }

    /**
     * Copies the size and which pixels are not fully transparent; the image can be closed after.
     */
    public static ImageShape createShape(NativeImage image) {
        int width = image.m_84982_();
        int height = image.m_85084_();
        boolean[] opaque = new boolean[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Alpha is the high byte of the ABGR pixel.
                opaque[y * width + x] = (image.m_84985_(x, y) >>> 24) != 0;
            }
        }
        return new ImageShape(width, height, opaque);
    }

    /**
     * The URL's entry once its texture is registered, else null. A decoded image waiting for
     * upload is registered here, on the render thread that asks.
     */
    private static Entry loaded(String url) {
        if (url == null || url.isBlank()) {
            return null;
        }
        Entry entry = ENTRIES.computeIfAbsent(url, key -> {
            Entry created = new Entry(new ResourceLocation("lordedor", "remote_image/" + NEXT_ID.getAndIncrement()));
            DOWNLOADS.execute(() -> download(key, created));
            return created;
        });
        NativeImage image = entry.pending.getAndSet(null);
        if (image != null) {
            // The texture owns the image from here on.
            Minecraft.m_91087_().m_91097_().m_118495_(entry.texture, new DynamicTexture(image));
            entry.loaded = true;
        }
        return entry.loaded ? entry : null;
    }

    private static void download(String url, Entry entry) {
        try {
            HttpRequest request = HttpRequest.newBuilder(URI.create(url.trim()))
                    .timeout(Duration.ofSeconds(20))
                    .GET()
                    .build();
            HttpResponse<InputStream> response = HTTP.send(request, HttpResponse.BodyHandlers.ofInputStream());
            NativeImage image;
            try (InputStream body = response.body()) {
                image = NativeImage.m_85058_(body);
            }
            entry.shape = createShape(image);
            entry.pending.set(image);
        } catch (Exception exception) {
            Lordedor.LOGGER.warn("Impossible de charger l'image {} : {}", url, exception.toString());
        }
    }

    /**
     * An image's size and opacity mask, as ExtrudedItemMesh reads them.
     */
    public record ImageShape(int width, int height, boolean[] opaque) {
        public boolean isOpaque(int x, int y) {
            return x >= 0 && y >= 0 && x < width && y < height && opaque[y * width + x];
        }
    }

    private static final class Entry {
        /**
         * One id per URL, for the whole session.
         */
        final ResourceLocation texture;
        /**
         * Set by the download, taken by the render thread.
         */
        final AtomicReference<NativeImage> pending = new AtomicReference<>();
        volatile ImageShape shape;
        volatile boolean loaded;

        Entry(ResourceLocation texture) {
            this.texture = texture;
        }
    }
}
