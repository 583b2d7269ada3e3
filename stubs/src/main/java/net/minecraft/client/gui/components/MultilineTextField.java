// Stand-in for Minecraft's MultilineTextField: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;

/** Multi-line text with a cursor and a character limit, wrapped into lines of the given width. */
public class MultilineTextField {
    private String value = "";
    private int cursor;
    private int characterLimit = Integer.MAX_VALUE;
    private Consumer<String> valueListener = text -> { };

    public MultilineTextField(Font font, int width) {
    }

    public void setCharacterLimit(int limit) {
        characterLimit = limit;
        if (value.length() > limit) setValue(value);
    }

    public void setValueListener(Consumer<String> listener) {
        valueListener = listener;
    }

    /** Cut to the character limit; the cursor goes to the end. */
    public void setValue(String text) {
        value = text.length() > characterLimit ? text.substring(0, characterLimit) : text;
        cursor = value.length();
        valueListener.accept(value);
    }

    /** value */
    public String m_239618_() {
        return value;
    }

    /** cursor */
    public int m_239456_() {
        return cursor;
    }

    public void setCursor(int position) {
        cursor = Math.max(0, Math.min(value.length(), position));
    }

    /** Inserts at the cursor what fits under the limit ('\n' allowed). */
    public void insertText(String text) {
        int room = characterLimit - value.length();
        String added = text.length() > room ? text.substring(0, Math.max(0, room)) : text;
        value = value.substring(0, cursor) + added + value.substring(cursor);
        cursor += added.length();
        valueListener.accept(value);
    }

    /** Deletes |offset| characters before (negative) or after (positive) the cursor. */
    public void deleteText(int offset) {
        int from = Math.max(0, Math.min(cursor, cursor + offset));
        int to = Math.min(value.length(), Math.max(cursor, cursor + offset));
        if (from == to) return;
        value = value.substring(0, from) + value.substring(to);
        cursor = from;
        valueListener.accept(value);
    }
}
