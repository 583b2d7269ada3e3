// Stand-in for Minecraft's Mth: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.util;

public class Mth {
    /** clamp */
    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    /** clamp */
    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
