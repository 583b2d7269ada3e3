/*
 * Computes how panel text is wrapped and scaled to fit a square of 0.92 block. calculate starts
 * from BASE_SCALE times the size percentage, wraps to the width that scale allows, and shrinks the
 * scale while the wrapped height is too tall, re-wrapping each pass because a smaller scale allows
 * longer lines. The Layout record carries the lines, scale, widest line and first line's y, and
 * derives background bounds from them in font pixels. Both the world renderer and the editing
 * screen's preview use it.
 */
package fr.lordedor.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class HrpFloatingPanelTextLayout {

    /**
     * At 100 % one font pixel is 0.025 block, so 0.92 block of width allows floor(36.8) = 36
     * pixels.
     */
    public static final float BASE_SCALE = 0.025F;
    public static final float MAX_WORLD_WIDTH = 0.92F;
    public static final float MAX_WORLD_HEIGHT = 0.92F;
    public static final float LINE_SPACING = 9.0F;
    public static final float BACKGROUND_PADDING_X = 2.5F;
    public static final float BACKGROUND_PADDING_Y = 2.0F;
    public static final int BACKGROUND_ALPHA = 112;

    private HrpFloatingPanelTextLayout() {
    }

    public static Layout calculate(Font font, String rawText, int textSize) {
        Component text = Component.m_237113_(rawText == null ? "" : rawText);
        float scale = BASE_SCALE * (textSize / 100.0F);

        // Shrink the scale until the wrapped text fits the panel height
        for (int pass = 0; pass < 8; pass++) {
            // Floored to whole font pixels and kept at least 1 so the wrap width is never zero.
            int wrapWidthPixels = Math.max(1, (int) Math.floor(MAX_WORLD_WIDTH / scale));
            List<FormattedCharSequence> lines = font.m_92923_(text, wrapWidthPixels);
            // Both branches give LINE_SPACING per line; an empty result still counts as one line.
            float paragraphHeight = lines.size() <= 1
                    ? LINE_SPACING
                    : LINE_SPACING + (lines.size() - 1) * LINE_SPACING;
            float projectedHeight = paragraphHeight * scale;

            if (projectedHeight <= MAX_WORLD_HEIGHT) {
                break;
            }

            // Ten lines at 0.025 project 90 * 0.025 = 2.25 blocks, so the scale becomes 0.025 *
            // (0.92 / 2.25) * 0.99, about 0.0101; the 0.99 margin lands below the limit, and after
            // eight passes the last scale is kept whatever its height.
            scale *= (MAX_WORLD_HEIGHT / projectedHeight) * 0.99F;
        }

        // Re-wraps at the final scale: if the last pass shrank the scale, the loop's lines belong
        // to the previous scale.
        int finalWrapWidthPixels = Math.max(1, (int) Math.floor(MAX_WORLD_WIDTH / scale));
        List<FormattedCharSequence> lines = font.m_92923_(text, finalWrapWidthPixels);

        int widestLine = 0;
        for (FormattedCharSequence line : lines) {
            widestLine = Math.max(widestLine, font.m_92724_(line));
        }

        // Distance from first to last line: three lines give 18, so startY is -9 and the lines sit
        // at -9, 0 and 9 around the centre.
        float paragraphHeight = lines.size() <= 1
                ? 0.0F
                : (lines.size() - 1) * LINE_SPACING;

        return new Layout(lines, scale, widestLine, -paragraphHeight / 2.0F);
    }

    /**
     * All coordinates are in font pixels relative to the text centre; multiplying by scale gives
     * blocks.
     */
    public record Layout(List<FormattedCharSequence> lines, float scale, int widestLine, float startY) {

        public float backgroundLeft() {
            return -(widestLine / 2.0F) - BACKGROUND_PADDING_X;
        }

        public float backgroundRight() {
            return widestLine / 2.0F + BACKGROUND_PADDING_X;
        }

        public float backgroundTop() {
            return startY - BACKGROUND_PADDING_Y;
        }

        public float backgroundBottom(Font font) {
            // The last line's y plus the font's f_92710_ value and padding: one line with startY 0
            // and a value of 9 gives 0 + 9 + 2 = 11.
            return startY + (lines.size() - 1) * LINE_SPACING + font.f_92710_ + BACKGROUND_PADDING_Y;
        }
    }
}
