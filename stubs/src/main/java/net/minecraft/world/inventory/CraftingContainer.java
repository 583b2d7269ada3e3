// Stand-in for Minecraft's CraftingContainer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

/** A crafting grid; place x + y * width. */
public interface CraftingContainer extends Container {
    /** getWidth */
    int m_39347_();
    /** getHeight */
    int m_39346_();
}
