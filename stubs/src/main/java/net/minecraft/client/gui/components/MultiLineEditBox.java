// Stand-in for Minecraft's MultiLineEditBox: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui.components;

import fr.lordedor.mixin.MultiLineEditBoxAccessor;
import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import org.lwjgl.glfw.GLFW;

/**
 * A multi-line text box; its text lives in `textField`. Mixin is not applied here, so this class
 * implements the mod's accessor interface itself, as the mixin would at run time.
 */
public class MultiLineEditBox extends AbstractWidget implements MultiLineEditBoxAccessor {
    public final MultilineTextField textField;
    public final Component placeholder;

    public MultiLineEditBox(Font font, int x, int y, int width, int height, Component placeholder, Component message) {
        super(x, y, width, height, message);
        this.placeholder = placeholder;
        this.textField = new MultilineTextField(font, width - 8);
    }

    @Override
    public MultilineTextField lordedor$getTextField() {
        return textField;
    }

    /** setCharacterLimit */
    public void m_239313_(int limit) {
        textField.setCharacterLimit(limit);
    }

    /** setValueListener */
    public void m_239273_(Consumer<String> listener) {
        textField.setValueListener(listener);
    }

    /** setValue */
    public void m_240159_(String text) {
        textField.setValue(text);
    }

    /** getValue */
    public String m_239618_() {
        return textField.m_239618_();
    }

    @Override
    public boolean m_5534_(char character, int modifiers) {
        if (!m_142518_() || !m_93696_() || character < ' ' || character == 127) return false;
        textField.insertText(String.valueOf(character));
        return true;
    }

    /** Enter adds a line; Backspace/Delete remove; Left/Right move the cursor. */
    @Override
    public boolean m_7933_(int key, int scanCode, int modifiers) {
        if (!m_142518_() || !m_93696_()) return false;
        switch (key) {
            case GLFW.GLFW_KEY_ENTER, GLFW.GLFW_KEY_KP_ENTER -> textField.insertText("\n");
            case GLFW.GLFW_KEY_BACKSPACE -> textField.deleteText(-1);
            case GLFW.GLFW_KEY_DELETE -> textField.deleteText(1);
            case GLFW.GLFW_KEY_LEFT -> textField.setCursor(textField.m_239456_() - 1);
            case GLFW.GLFW_KEY_RIGHT -> textField.setCursor(textField.m_239456_() + 1);
            default -> {
                return false;
            }
        }
        return true;
    }
}
