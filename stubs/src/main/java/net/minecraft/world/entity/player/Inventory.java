// Stand-in for Minecraft's Inventory: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.entity.player;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.item.ItemStack;

/** A player's 41 places: 0-35 main (0-8 hotbar), 36-39 armour (feet to head), 40 offhand. */
public class Inventory implements Container {
    /** items */
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    /** armor */
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    /** offhand */
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    /** selected hotbar slot */
    public int f_35977_;
    /** player */
    public final Player f_35978_;
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    private int timesChanged;

    public Inventory(Player player) {
        f_35978_ = player;
    }

    /** getSelected */
    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    /** getFreeSlot: first empty main place, or -1 */
    public int m_36062_() {
        for (int i = 0; i < f_35974_.size(); i++) if (f_35974_.get(i).m_41619_()) return i;
        return -1;
    }

    private boolean hasRoom(ItemStack there, ItemStack stack) {
        return !there.m_41619_() && ItemStack.m_41656_(there, stack) && there.m_41753_()
                && there.m_41613_() < Math.min(there.m_41741_(), m_6893_());
    }

    /** getSlotWithRemainingSpace: selected, offhand, then main places */
    private int slotWithRoom(ItemStack stack) {
        if (hasRoom(m_8020_(f_35977_), stack)) return f_35977_;
        if (hasRoom(m_8020_(40), stack)) return 40;
        for (int i = 0; i < f_35974_.size(); i++) if (hasRoom(f_35974_.get(i), stack)) return i;
        return -1;
    }

    /** add: merges then fills empty places; the stack shrinks by what went in; true when all of it did */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        while (!stack.m_41619_()) {
            int slot = slotWithRoom(stack);
            if (slot >= 0) {
                ItemStack there = m_8020_(slot);
                int moved = Math.min(stack.m_41613_(), Math.min(there.m_41741_(), m_6893_()) - there.m_41613_());
                there.m_41769_(moved);
                stack.m_41774_(moved);
            } else if ((slot = m_36062_()) >= 0) {
                f_35974_.set(slot, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
            } else {
                // When nothing more fits, the loop stops without checking creative mode, whereas
                // Minecraft empties the stack of a creative player whose stack made no progress
                // and answers true.
                break;
            }
        }
        m_6596_();
        return stack.m_41619_();
    }

    /** placeItemBackInInventory: what does not fit is dropped at the player */
    public void m_150079_(ItemStack stack) {
        if (!m_36054_(stack) && !stack.m_41619_() && f_35978_ != null) f_35978_.m_36176_(stack, false);
    }

    /** save: entries with Slot 0-35, 100-103 armour, 150 offhand */
    public ListTag m_36026_(ListTag out) {
        for (int i = 0; i < m_6643_(); i++) {
            ItemStack stack = m_8020_(i);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.m_128344_("Slot", (byte) (i < 36 ? i : i < 40 ? i - 36 + 100 : 150));
            out.add(stack.m_41739_(entry));
        }
        return out;
    }

    /** load: clears, then reads save's layout */
    public void m_36035_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            ItemStack stack = ItemStack.m_41712_(entry);
            if (stack.m_41619_()) continue;
            if (slot < 36) f_35974_.set(slot, stack);
            else if (slot >= 100 && slot < 104) f_35975_.set(slot - 100, stack);
            else if (slot == 150) f_35976_.set(0, stack);
        }
    }

    private NonNullList<ItemStack> listOf(int slot) {
        return slot < 36 ? f_35974_ : slot < 40 ? f_35975_ : f_35976_;
    }

    private int indexIn(int slot) {
        return slot < 36 ? slot : slot < 40 ? slot - 36 : slot - 40;
    }

    @Override public int m_6643_() { return 41; }
    @Override public boolean m_7983_() { return compartments.stream().allMatch(l -> l.stream().allMatch(ItemStack::m_41619_)); }

    @Override
    public ItemStack m_8020_(int slot) {
        return slot >= 0 && slot < 41 ? listOf(slot).get(indexIn(slot)) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        return slot >= 0 && slot < 41 ? ContainerHelper.m_18969_(listOf(slot), indexIn(slot), count) : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return slot >= 0 && slot < 41 ? ContainerHelper.m_18966_(listOf(slot), indexIn(slot)) : ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot >= 0 && slot < 41) listOf(slot).set(indexIn(slot), stack);
    }

    @Override public void m_6596_() { timesChanged++; }
    /**
     * Always true here, whereas Minecraft's inventory answers false once its owner is removed or
     * when the asking player is more than 8 blocks away from it.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { compartments.forEach(NonNullList::clear); }
}
