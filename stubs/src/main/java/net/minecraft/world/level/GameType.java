// Stand-in for Minecraft's GameType: the game modes by name; no part of the mod.
package net.minecraft.world.level;

import java.util.Locale;

public enum GameType {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

    /** getName */
    public String m_46405_() { return name().toLowerCase(Locale.ROOT); }

    /** byName, with a fallback for an unknown name */
    public static GameType m_46402_(String name, GameType fallback) {
        for (GameType type : values()) if (type.m_46405_().equals(name)) return type;
        return fallback;
    }
}
