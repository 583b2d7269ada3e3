// Stand-in for Minecraft's UseAnim: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

public enum UseAnim {
    NONE,
    EAT,
    DRINK,
    BOW,
    BRUSH
}
