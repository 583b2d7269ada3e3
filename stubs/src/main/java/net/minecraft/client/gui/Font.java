// Stand-in for Minecraft's Font: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;
import org.joml.Matrix4f;
import org.joml.Vector3f;

/** A fixed-width font: every character is {@link #CHAR_WIDTH} pixels wide, lines are 9 high. */
public class Font {
    public static final int CHAR_WIDTH = 6;
    /** lineHeight */
    public final int f_92710_ = 9;

    public enum DisplayMode { NORMAL, POLYGON_OFFSET }

    /** A wrapped line of plain text, as {@link #m_92923_} returns them. */
    public record Line(String text) implements FormattedCharSequence {
    }

    /** width(String) */
    public int m_92895_(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * CHAR_WIDTH;
    }

    /** width(FormattedText) */
    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    /** width(FormattedCharSequence): sequences not made here (such as EMPTY) measure 0. */
    public int m_92724_(FormattedCharSequence text) {
        return text instanceof Line line ? m_92895_(line.text()) : 0;
    }

    /** split: word-wraps to maxWidth pixels; '\n' also breaks. Empty text gives no line. */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        String plain = text.getString();
        List<FormattedCharSequence> lines = new ArrayList<>();
        for (int[] range : wrap(plain, maxWidth)) lines.add(new Line(plain.substring(range[0], range[1])));
        return lines;
    }

    /**
     * Wraps text into [begin, end) ranges of at most maxWidth pixels. Lines break at the last space
     * (dropped), or inside a word too long for a line.
     */
    public List<int[]> wrap(String text, int maxWidth) {
        List<int[]> ranges = new ArrayList<>();
        if (text.isEmpty()) return ranges;
        int paragraph = 0;
        while (true) {
            int newline = text.indexOf('\n', paragraph);
            int paragraphEnd = newline < 0 ? text.length() : newline;
            int start = paragraph;
            int lastSpace = -1;
            for (int i = paragraph; i < paragraphEnd; i++) {
                if (text.charAt(i) == ' ') lastSpace = i;
                if ((i - start + 1) * CHAR_WIDTH > maxWidth && i > start) {
                    int end = lastSpace > start ? lastSpace : i;
                    ranges.add(new int[] {start, end});
                    start = end == lastSpace ? end + 1 : end;
                    lastSpace = -1;
                }
            }
            ranges.add(new int[] {start, Math.max(start, paragraphEnd)});
            if (newline < 0) return ranges;
            paragraph = newline + 1;
        }
    }

    /**
     * drawInBatch: draws nothing but tells the frame the text, its colour, where it starts (in the
     * pose's space) and its scale (pose units per font pixel); returns the x after the text.
     */
    public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int light) {
        if (!text.text().isEmpty()) {
            Vector3f at = pose.transformPosition(new Vector3f(x, y, 0f));
            RenderSystem.drawn.accept(String.format(Locale.ROOT, "text \"%s\" #%06X at %.2f %.2f %.2f scale %.4f", text.text(),
                color & 0xFFFFFF, at.x + 0f, at.y + 0f, at.z + 0f, new Vector3f(pose.m10(), pose.m11(), pose.m12()).length()));
        }
        return (int) x + m_92724_(text);
    }
}
