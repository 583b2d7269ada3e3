// Stand-in for Minecraft's ClickType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    QUICK_MOVE,
    SWAP,
    THROW
}
