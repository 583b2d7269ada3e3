// Stand-in for Minecraft's GuiEventListener: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.gui.components.events;

/** Something a screen sends keys and characters to. */
public interface GuiEventListener {
    /** keyPressed (GLFW key codes) */
    default boolean m_7933_(int key, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    default boolean m_5534_(char character, int modifiers) {
        return false;
    }

    /** setFocused */
    void m_93692_(boolean focused);

    /** isFocused */
    boolean m_93696_();
}
