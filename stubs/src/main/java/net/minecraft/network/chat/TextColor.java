// Stand-in for Minecraft's TextColor: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.chat;

public record TextColor(int value) {
    /** getValue */
    public int m_131265_() { return value; }
}
