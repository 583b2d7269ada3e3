/*
 * Builds a thin slab mesh for a 2D item image. Two quads cover the front and back faces, and side
 * quads follow each edge where an opaque pixel meets a transparent pixel or the image border. The
 * image fits a square centred on the origin with its longest side 1 and a depth of ±HALF_DEPTH.
 * Side quads are merged over runs of adjacent exposed pixels in a row or column, so a straight
 * edge becomes one quad. Mask supplies the opacity, and every position outside the image counts as
 * transparent.
 */
package fr.lordedor.client;

import java.util.ArrayList;
import java.util.List;

public final class ExtrudedItemMesh {
    public static final float HALF_DEPTH = 0.03125f;

    private ExtrudedItemMesh() {
    }

    /**
     * Width and height must be at least 1. For 16 × 8 the longest side is 16, so the quad spans x
     * from -0.5 to 0.5 and y from -0.25 to 0.25.
     */
    public static List<Quad> build(int width, int height, Mask mask) {
        if (width < 1 || height < 1) throw new IllegalArgumentException("Empty item texture");
        float longestSide = Math.max(width, height);
        float quadWidth = width / longestSide;
        float quadHeight = height / longestSide;
        float left = -quadWidth / 2f;
        float right = quadWidth / 2f;
        float bottom = -quadHeight / 2f;
        float top = quadHeight / 2f;
        float depth = HALF_DEPTH;
        var quads = new ArrayList<Quad>();
        // The front face sits at +depth with normal +Z and the back face at -depth with normal -Z
        // and reversed winding. Both map the whole image, with v 0 at the top edge.
        quads.add(new Quad(v(left, top, depth, 0f, 0f), v(left, bottom, depth, 0f, 1f), v(right, bottom, depth, 1f, 1f), v(right, top, depth, 1f, 0f), 0f, 0f, 1f));
        quads.add(new Quad(v(right, top, -depth, 1f, 0f), v(right, bottom, -depth, 1f, 1f), v(left, bottom, -depth, 0f, 1f), v(left, top, -depth, 0f, 0f), 0f, 0f, -1f));
        // Row pass: side -1 tests the pixel above (y - 1) and faces +Y; side +1 tests the pixel
        // below and faces -Y.
        for (int y = 0; y < height; y++) {
            for (int side = -1; side <= 1; side += 2) {
                for (int from = 0; from < width; from++) {
                int start = width;
                int end = -1;
                // Extends the run while pixels are exposed and stops at the first unexposed pixel
                // after the run has begun.
                for (int x = from; x < width; x++) {
                    var opaque = opaque(mask, width, height, x, y);
                    var exposed = opaque && !opaque(mask, width, height, x, y + side);
                    if (exposed) {
                        start = Math.min(start, x);
                        end = x;
                    } else if (end >= start) {
                        break;
                    }
                }
                // start and end bound one run of exposed pixels from 'from' on, and end < start
                // means none is left. One quad covers each run, and the next search starts after it.
                if (end < start) break;
                // The loop increment then moves the next search to end + 1.
                from = end;
                float quadLeft = left + start / longestSide;
                float quadRight = left + (end + 1) / longestSide;
                // The top edge of row y for side -1 and its bottom edge for side +1. With longest
                // side 16 and top 0.5, row 3 on side +1 gives 0.5 - 4/16 = 0.25.
                float quadTop = top - (y + (side > 0 ? 1 : 0)) / longestSide;
                float u0 = start / (float) width;
                float u1 = (end + 1f) / width;
                // v samples the centre of the row, so the strip takes that row's colours while u
                // spans the run.
                float v = (y + 0.5f) / height;
                // The corner order differs per side so each face winds outward to match its
                // normal.
                if (side < 0) {
                    quads.add(new Quad(v(quadLeft, quadTop, -depth, u0, v), v(quadLeft, quadTop, depth, u0, v), v(quadRight, quadTop, depth, u1, v), v(quadRight, quadTop, -depth, u1, v), 0f, 1f, 0f));
                } else {
                    quads.add(new Quad(v(quadLeft, quadTop, depth, u0, v), v(quadLeft, quadTop, -depth, u0, v), v(quadRight, quadTop, -depth, u1, v), v(quadRight, quadTop, depth, u1, v), 0f, -1f, 0f));
                }
                }
            }
        }
        // Column pass, the same as the row pass for the left (x - 1, normal -X) and right (x + 1,
        // normal +X) neighbours.
        for (int x = 0; x < width; x++) {
            for (int side = -1; side <= 1; side += 2) {
                for (int from = 0; from < height; from++) {
                int start = height;
                int end = -1;
                for (int y = from; y < height; y++) {
                    var opaque = opaque(mask, width, height, x, y);
                    var exposed = opaque && !opaque(mask, width, height, x + side, y);
                    if (exposed) {
                        start = Math.min(start, y);
                        end = y;
                    } else if (end >= start) {
                        break;
                    }
                }
                if (end < start) break;
                from = end;
                float quadX = left + (x + (side > 0 ? 1 : 0)) / longestSide;
                float quadTop = top - start / longestSide;
                float quadBottom = top - (end + 1) / longestSide;
                float u = (x + 0.5f) / width;
                float v0 = start / (float) height;
                float v1 = (end + 1f) / height;
                if (side < 0) {
                    quads.add(new Quad(v(quadX, quadTop, -depth, u, v0), v(quadX, quadBottom, -depth, u, v1), v(quadX, quadBottom, depth, u, v1), v(quadX, quadTop, depth, u, v0), -1f, 0f, 0f));
                } else {
                    quads.add(new Quad(v(quadX, quadTop, depth, u, v0), v(quadX, quadBottom, depth, u, v1), v(quadX, quadBottom, -depth, u, v1), v(quadX, quadTop, -depth, u, v0), 1f, 0f, 0f));
                }
                }
            }
        }
        // Callers get an unmodifiable list.
        return List.copyOf(quads);
    }

    private static boolean opaque(Mask mask, int width, int height, int x, int y) {
        // Range checks come first, so the mask is only asked about pixels inside the image and
        // pixels on the border always count as exposed.
        return x >= 0 && x < width && y >= 0 && y < height && mask.isOpaque(x, y);
    }

    private static Vertex v(float x, float y, float z, float u, float v) {
        return new Vertex(x, y, z, u, v);
    }

    public record Vertex(float x, float y, float z, float u, float v) {
    }

    /**
     * Four corners in winding order, plus the face normal.
     */
    public record Quad(Vertex a, Vertex b, Vertex c, Vertex d, float normalX, float normalY, float normalZ) {
    }

    @FunctionalInterface
    public interface Mask {
        boolean isOpaque(int x, int y);
    }
}
