// Stand-in for Minecraft's Window: only the scaled GUI size, settable by the launcher; no part of the mod.
package com.mojang.blaze3d.platform;

public class Window {
    public int guiScaledWidth = 427;
    public int guiScaledHeight = 240;

    /** getGuiScaledWidth */
    public int m_85445_() {
        return guiScaledWidth;
    }

    /** getGuiScaledHeight */
    public int m_85446_() {
        return guiScaledHeight;
    }
}
