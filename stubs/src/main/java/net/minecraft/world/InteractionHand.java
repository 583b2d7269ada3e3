// Stand-in for Minecraft's InteractionHand: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
