// Stand-in for Minecraft's ItemColor: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.color.item;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ItemColor {
    /** getColor: the tint of one layer of the stack's model. */
    int m_92671_(ItemStack stack, int layer);
}
