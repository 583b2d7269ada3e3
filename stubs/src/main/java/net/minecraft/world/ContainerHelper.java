// Stand-in for Minecraft's ContainerHelper: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    /** removeItem: splits count off the stack in that place */
    public static ItemStack m_18969_(List<ItemStack> stacks, int slot, int count) {
        return slot >= 0 && slot < stacks.size() && !stacks.get(slot).m_41619_() && count > 0
                ? stacks.get(slot).m_41620_(count) : ItemStack.f_41583_;
    }

    /** takeItem: empties that place and returns what was there */
    public static ItemStack m_18966_(List<ItemStack> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems: "Items" lists the non-empty stacks with their Slot byte */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        return m_18976_(tag, items, true);
    }

    /** saveAllItems; with alwaysPutTag false an all-empty list writes nothing */
    public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> items, boolean alwaysPutTag) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                entry.m_128344_("Slot", (byte) i);
                stack.m_41739_(entry);
                list.add(entry);
            }
        }
        if (!list.isEmpty() || alwaysPutTag) tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems: fills the places named by each entry's Slot byte */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }
}
