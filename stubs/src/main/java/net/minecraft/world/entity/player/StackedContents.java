// Stand-in for Minecraft's StackedContents: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Counts items available to recipes. */
public class StackedContents {
    public final Map<Item, Integer> contents = new HashMap<>();

    /** accountSimpleStack: only plain stacks (undamaged, unnamed) count */
    public void m_36466_(ItemStack stack) {
        if (!stack.m_41768_() && !stack.m_41782_()) m_36491_(stack);
    }

    /** accountStack */
    public void m_36491_(ItemStack stack) {
        if (!stack.m_41619_()) contents.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
    }
}
