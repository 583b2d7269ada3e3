// Stand-in for Minecraft's EditBox: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import java.util.function.Predicate;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/** A one-line text field: value, cursor, maximum length, filter and change responder. */
public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int maxLength = 32;
    private int cursor;
    private boolean bordered = true;
    private boolean editable = true;
    private Predicate<String> filter = text -> true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    /** setValue: cut to the maximum length; the cursor goes to the end. */
    public void m_94144_(String text) {
        if (!filter.test(text)) return;
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = value.length();
        changed();
    }

    /** getValue */
    public String m_94155_() {
        return value;
    }

    /** setMaxLength: a longer current value is cut. */
    public void m_94199_(int length) {
        maxLength = length;
        if (value.length() > length) {
            value = value.substring(0, length);
            cursor = Math.min(cursor, length);
            changed();
        }
    }

    /** setBordered */
    public void m_94182_(boolean bordered) {
        this.bordered = bordered;
    }

    /** moveCursorTo */
    public void m_94196_(int position) {
        cursor = Math.max(0, Math.min(value.length(), position));
    }

    /** insertText at the cursor, dropping control characters and what exceeds the maximum length. */
    public void m_94164_(String text) {
        StringBuilder clean = new StringBuilder();
        for (char c : text.toCharArray()) if (c >= ' ' && c != 127 && c != '\u00a7') clean.append(c);
        int room = maxLength - value.length();
        String added = clean.length() > room ? clean.substring(0, Math.max(0, room)) : clean.toString();
        String next = value.substring(0, cursor) + added + value.substring(cursor);
        if (!filter.test(next)) return;
        value = next;
        cursor += added.length();
        changed();
    }

    private void changed() {
        if (responder != null) responder.accept(value);
    }

    private boolean canConsumeInput() {
        return f_93624_ && m_93696_() && editable;
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!canConsumeInput() || character < ' ' || character == 127 || character == '\u00a7') return false;
        m_94164_(String.valueOf(character));
        return true;
    }

    /** Backspace, Delete, Left, Right, Home and End while focused. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!canConsumeInput()) return false;
        switch (key) {
            case GLFW.GLFW_KEY_BACKSPACE -> deleteAt(cursor - 1);
            case GLFW.GLFW_KEY_DELETE -> deleteAt(cursor);
            case GLFW.GLFW_KEY_LEFT -> m_94196_(cursor - 1);
            case GLFW.GLFW_KEY_RIGHT -> m_94196_(cursor + 1);
            case GLFW.GLFW_KEY_HOME -> m_94196_(0);
            case GLFW.GLFW_KEY_END -> m_94196_(value.length());
            default -> {
                return false;
            }
        }
        return true;
    }

    private void deleteAt(int index) {
        if (index < 0 || index >= value.length()) return;
        String next = value.substring(0, index) + value.substring(index + 1);
        if (!filter.test(next)) return;
        value = next;
        if (cursor > index) cursor--;
        changed();
    }
}
