/*
 * Builds the world-space layout for slate text by splitting on newlines, wrapping each line with
 * the given font, and picking one scale that fits all wrapped lines within the available width and
 * height. Each logical line takes its style from the list at the same index, or the default style
 * when the list is absent or too short. Titles are measured at 1.5 times size. The result lists
 * wrapped lines top to bottom, centred vertically on zero, with x set by each line's alignment,
 * plus the scale the renderer applies.
 */
package fr.lordedor.client;

import fr.lordedor.block.SlateLineStyle;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public final class SlateTextLayout {
    public static final float MAX_WORLD_SCALE = 0.0085F;
    public static final float MIN_WORLD_SCALE = 0.0055F;
    public static final float AVAILABLE_WORLD_WIDTH = 0.94F;
    public static final float AVAILABLE_WORLD_HEIGHT = 0.94F;
    public static final float TITLE_SIZE = 1.5F;
    public static final int TEXT_COLOR = 0xFFAAAAAA;

    private SlateTextLayout() {}

    public static Layout calculate(Font font, String text, List<SlateLineStyle> lineStyles) {
        List<MeasuredLine> measuredLines = new ArrayList<>();
        // Starts at 1 rather than 0 so the width ratio below never divides by zero, even when
        // every line is empty.
        float widestLine = 1f;
        float fullHeight = 0f;
        String safeText = text == null ? "" : text.replace("\r", "");
        // The -1 limit keeps trailing empty lines, so "a\n" gives two lines and a blank second row
        // still takes height.
        String[] logicalLines = safeText.split("\n", -1);
        for (int logicalIndex = 0; logicalIndex < logicalLines.length; logicalIndex++) {
            SlateLineStyle style = lineStyles != null && logicalIndex < lineStyles.size()
                    ? lineStyles.get(logicalIndex)
                    : SlateLineStyle.DEFAULT;
            float lineSize = style.title() ? TITLE_SIZE : 1f;
            // The wrap width assumes the smallest scale. For normal lines this gives floor(0.94 /
            // 0.0055) = 170 units, and for titles floor(0.94 / 0.00825) = 113 units.
            int wrapWidth = Math.max(1, (int) Math.floor(AVAILABLE_WORLD_WIDTH / (MIN_WORLD_SCALE * lineSize)));
            List<FormattedCharSequence> visualLines = font.m_92923_(
                    Component.m_237113_(logicalLines[logicalIndex]),
                    wrapWidth);
            // An empty logical line can wrap to nothing; one empty sequence is put in its place so
            // the blank line still takes a row of height.
            if (visualLines.isEmpty()) {
                visualLines = List.of(FormattedCharSequence.f_13691_);
            }
            for (FormattedCharSequence visualLine : visualLines) {
                float width = font.m_92724_(visualLine) * lineSize;
                float height = font.f_92710_ * lineSize;
                measuredLines.add(new MeasuredLine(visualLine, style, lineSize, width, height));
                widestLine = Math.max(widestLine, width);
                fullHeight += height;
            }
        }
        if (measuredLines.isEmpty()) {
            measuredLines.add(new MeasuredLine(
                    FormattedCharSequence.f_13691_,
                    SlateLineStyle.DEFAULT,
                    1f,
                    0f,
                    font.f_92710_));
            fullHeight = font.f_92710_;
        }
        // Keeps the height ratio below finite and at most one font line tall.
        fullHeight = Math.max(font.f_92710_, fullHeight);
        // Only the width bound is clamped to the minimum scale; tall text may still shrink below it.
        float horizontalScale = Math.max(MIN_WORLD_SCALE, AVAILABLE_WORLD_WIDTH / widestLine);
        float scale = Math.min(MAX_WORLD_SCALE, Math.min(
                horizontalScale,
                AVAILABLE_WORLD_HEIGHT / fullHeight));
        // Half the available width in layout units, so LEFT and RIGHT lines sit against the edges.
        // At scale 0.0085 this is about 55.3.
        float halfWidth = AVAILABLE_WORLD_WIDTH / (2f * scale);
        // Starting at minus half the total height centres the block of lines vertically around the
        // origin.
        float top = -fullHeight / 2f;
        List<Line> positioned = new ArrayList<>(measuredLines.size());
        for (MeasuredLine line : measuredLines) {
            float x = switch (line.style.alignment()) {
                case LEFT -> -halfWidth;
                case CENTER -> -line.width / 2f;
                case RIGHT -> halfWidth - line.width;
            };
            positioned.add(new Line(line.visual, x, top, line.size));
            top += line.height;
        }
        return new Layout(List.copyOf(positioned), scale);
    }

    private record MeasuredLine(
            FormattedCharSequence visual,
            SlateLineStyle style,
            float size,
            float width,
            float height) {}

    public record Layout(List<Line> lines, float scale) {}

    public record Line(FormattedCharSequence text, float x, float y, float size) {}
}
