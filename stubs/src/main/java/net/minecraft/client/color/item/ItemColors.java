// Stand-in for Minecraft's ItemColors: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.color.item;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** The colour handler of each item; -1 (no tint) for items without one. */
public class ItemColors {
    public final Map<Item, ItemColor> byItem = new LinkedHashMap<>();

    /** register */
    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) byItem.put(item.m_5456_(), color);
    }

    /** getColor */
    public int m_92676_(ItemStack stack, int layer) {
        ItemColor color = byItem.get(stack.m_41720_());
        return color == null ? -1 : color.m_92671_(stack, layer);
    }
}
