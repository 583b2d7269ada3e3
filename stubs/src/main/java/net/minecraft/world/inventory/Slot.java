// Stand-in for Minecraft's Slot: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** One menu place showing one place of a container. */
public class Slot {
    private final int slot;
    /** container */
    public final Container f_40218_;
    /** index: place in the menu, set by addSlot */
    public int f_40219_;
    /** x */
    public final int f_40220_;
    /** y */
    public final int f_40221_;

    public Slot(Container container, int slot, int x, int y) {
        this.f_40218_ = container;
        this.slot = slot;
        this.f_40220_ = x;
        this.f_40221_ = y;
    }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(slot); }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }

    /** set */
    public void m_5852_(ItemStack stack) {
        f_40218_.m_6836_(slot, stack);
        m_6654_();
    }

    /** setChanged */
    public void m_6654_() { f_40218_.m_6596_(); }
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** mayPickup */
    public boolean m_8010_(Player player) { return true; }
    /** allowModification: both ways allowed */
    public boolean m_150651_(Player player) { return m_8010_(player) && m_5857_(m_7993_()); }
    /** getMaxStackSize */
    public int m_6641_() { return f_40218_.m_6893_(); }
    /** getMaxStackSize for that stack */
    public int m_5866_(ItemStack stack) { return Math.min(m_6641_(), stack.m_41741_()); }
    /** remove: splits count off */
    public ItemStack m_6201_(int count) { return f_40218_.m_7407_(slot, count); }
    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }

    /** safeInsert: puts up to count of stack here; returns what is left of stack */
    public ItemStack m_150656_(ItemStack stack, int count) {
        if (stack.m_41619_() || !m_5857_(stack)) return stack;
        ItemStack there = m_7993_();
        int n = Math.min(Math.min(count, stack.m_41613_()), m_5866_(stack) - there.m_41613_());
        if (n <= 0) return stack;
        if (there.m_41619_()) {
            m_5852_(stack.m_41620_(n));
        } else if (ItemStack.m_41656_(there, stack)) {
            stack.m_41774_(n);
            there.m_41769_(n);
            m_5852_(there);
        }
        return stack;
    }

    /** safeTake: takes up to min(count, limit); all or nothing where modification is not allowed */
    public ItemStack m_150647_(int count, int limit, Player player) {
        if (!m_8010_(player) || m_7993_().m_41619_()) return ItemStack.f_41583_;
        if (!m_150651_(player) && limit < m_7993_().m_41613_()) return ItemStack.f_41583_;
        ItemStack taken = m_6201_(Math.min(count, limit));
        if (taken.m_41619_()) return ItemStack.f_41583_;
        if (m_7993_().m_41619_()) m_5852_(ItemStack.f_41583_);
        m_142406_(player, taken);
        return taken;
    }
}
