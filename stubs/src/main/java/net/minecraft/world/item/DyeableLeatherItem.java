// Stand-in for Minecraft's DyeableLeatherItem: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;

public interface DyeableLeatherItem {
    /** hasCustomColor */
    default boolean m_41113_(ItemStack stack) {
        CompoundTag display = stack.m_41737_("display");
        return display != null && display.m_128425_("color", 99);
    }

    /** getColor: display.color, or leather brown */
    default int m_41121_(ItemStack stack) {
        return m_41113_(stack) ? stack.m_41737_("display").m_128451_("color") : 10511680;
    }

    /** setColor */
    default void m_41115_(ItemStack stack, int color) {
        stack.m_41698_("display").m_128405_("color", color);
    }
}
