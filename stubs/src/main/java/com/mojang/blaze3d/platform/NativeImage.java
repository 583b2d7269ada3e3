// Stand-in for Minecraft's NativeImage: members the mod calls, doing plain work; no part of the mod.
package com.mojang.blaze3d.platform;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/** Pixels kept in a plain int array, each one ABGR as the game stores them (red in the low byte). */
public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private int[] pixels;

    public NativeImage(int width, int height) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    /** read: decodes a PNG (or any format javax.imageio knows). */
    public static NativeImage m_85058_(InputStream input) throws IOException {
        BufferedImage decoded = ImageIO.read(input);
        if (decoded == null) throw new IOException("Unreadable image");
        NativeImage image = new NativeImage(decoded.getWidth(), decoded.getHeight());
        for (int y = 0; y < image.height; y++) {
            for (int x = 0; x < image.width; x++) {
                int argb = decoded.getRGB(x, y);
                image.m_84988_(x, y, (argb & 0xFF00FF00) | ((argb >> 16) & 0xFF) | ((argb & 0xFF) << 16));
            }
        }
        return image;
    }

    /** getWidth */
    public int m_84982_() {
        return width;
    }

    /** getHeight */
    public int m_85084_() {
        return height;
    }

    /** getPixelRGBA: ABGR packed, alpha in the high byte. */
    public int m_84985_(int x, int y) {
        check(x, y);
        return pixels[y * width + x];
    }

    /** setPixelRGBA */
    public void m_84988_(int x, int y, int abgr) {
        check(x, y);
        pixels[y * width + x] = abgr;
    }

    private void check(int x, int y) {
        if (pixels == null) throw new IllegalStateException("Image is not allocated.");
        if (x < 0 || y < 0 || x >= width || y >= height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + width + ", " + height + ")");
        }
    }

    @Override
    public void close() {
        pixels = null;
    }
}
