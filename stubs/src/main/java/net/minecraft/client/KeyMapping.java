// Stand-in for Minecraft's KeyMapping: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

/** A named key binding. The launcher presses it with {@link #press()}. */
public class KeyMapping {
    public final String name;
    public final String category;
    public final InputConstants.Type type;
    public final int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.type = type;
        this.key = key;
        this.category = category;
    }

    /** isDown */
    public boolean m_90857_() {
        return down;
    }

    /** setDown: pressing counts one click. */
    public void m_7249_(boolean down) {
        if (down && !this.down) clickCount++;
        this.down = down;
    }

    /** consumeClick: true once per click recorded. */
    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    /** One full press and release, as the launcher's `keymap NAME` does. */
    public void press() {
        m_7249_(true);
        m_7249_(false);
    }
}
