// Stand-in for Minecraft's InputConstants: members the mod calls, doing plain work; no part of the mod.
package com.mojang.blaze3d.platform;

public class InputConstants {
    /** UNKNOWN: the "no key" key. */
    public static final Key f_84822_ = new Key(Type.KEYSYM, -1);

    public enum Type { KEYSYM }

    public record Key(Type type, int value) {
        /** getValue */
        public int m_84873_() {
            return value;
        }
    }
}
