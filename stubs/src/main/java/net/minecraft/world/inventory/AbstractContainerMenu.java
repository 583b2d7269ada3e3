// Stand-in for Minecraft's AbstractContainerMenu: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A menu: slots over containers, an item carried by the cursor, and clicks moving items. */
public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    /** containerId */
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** getType: menus without a type (the player's own inventory) throw */
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    /** getCarried */
    public ItemStack m_142621_() { return carried; }
    /** stillValid */
    public abstract boolean m_6875_(Player player);
    /** quickMoveStack: shift-click; empty stops the repeat */
    public abstract ItemStack m_7648_(Player player, int index);
    /** slotsChanged */
    public void m_6199_(Container container) { }
    /** sendAllDataToRemote: nothing to send in one process */
    public void m_182423_() { }

    /** removed: the carried item goes back to the player */
    public void m_6877_(Player player) {
        // This stub returns the carried item to every player, whereas Minecraft does so only for a
        // server player and drops the item instead when that player is dead or disconnected.
        if (!carried.m_41619_()) {
            player.m_150109_().m_150079_(carried);
            carried = ItemStack.f_41583_;
        }
    }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int size) {
        if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
    }

    /** Adds the player's 27 main places then the hotbar, as every chest-like menu does. */
    protected void addPlayerSlots(Inventory inventory, int x, int y) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col + row * 9 + 9, x + col * 18, y + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inventory, col, x + col * 18, y + 58));
    }

    /** moveItemStackTo: merges into slots start..end-1, then the first free one; true when something moved */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack there = slot.m_7993_();
                if (there.m_41619_() || !ItemStack.m_41656_(stack, there) || !slot.m_5857_(stack)) continue;
                int n = Math.min(stack.m_41613_(), slot.m_5866_(stack) - there.m_41613_());
                if (n > 0) {
                    stack.m_41774_(n);
                    there.m_41769_(n);
                    slot.m_5852_(there);
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack) && slot.m_5866_(stack) > 0) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_5866_(stack))));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    /**
     * clicked: slotId -999 is outside the window. PICKUP button 0 takes/places/merges/swaps all,
     * button 1 takes half or places one; QUICK_MOVE repeats quickMoveStack; SWAP exchanges with
     * hotbar place `button` (40: offhand); THROW drops one (button 0) or the stack.
     */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // Minecraft drops the carried item outside the window for PICKUP and QUICK_MOVE clicks and
        // ignores THROW there, whereas this stub drops it for PICKUP and THROW.
        if (slotId == -999) {
            if ((type == ClickType.PICKUP || type == ClickType.THROW) && !carried.m_41619_()) {
                player.m_36176_(button == 0 ? carried : carried.m_41620_(1), true);
                if (button == 0) carried = ItemStack.f_41583_;
            }
            return;
        }
        if (slotId < 0 || slotId >= f_38839_.size()) return;
        Slot slot = f_38839_.get(slotId);
        switch (type) {
            case PICKUP -> pickup(slot, button, player);
            case QUICK_MOVE -> {
                if (!slot.m_8010_(player)) return;
                for (ItemStack moved = m_7648_(player, slotId); !moved.m_41619_() && ItemStack.m_41746_(slot.m_7993_(), moved); ) {
                    moved = m_7648_(player, slotId);
                }
            }
            case SWAP -> swap(slot, button, player);
            case THROW -> {
                if (carried.m_41619_()) player.m_36176_(slot.m_150647_(button == 0 ? 1 : slot.m_7993_().m_41613_(), Integer.MAX_VALUE, player), true);
            }
            // CLONE, PICKUP_ALL and QUICK_CRAFT do nothing in this stub, unlike Minecraft, where
            // they copy a stack in creative, gather matching items and spread a dragged stack.
            default -> { }
        }
    }

    private void pickup(Slot slot, int button, Player player) {
        ItemStack there = slot.m_7993_();
        // Minecraft first lets the slot's item or the carried one take over the click, as a bundle
        // does, whereas this stub goes straight to these slot rules.
        if (there.m_41619_()) {
            if (!carried.m_41619_()) carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
        } else if (slot.m_8010_(player)) {
            if (carried.m_41619_()) {
                carried = slot.m_150647_(button == 0 ? there.m_41613_() : (there.m_41613_() + 1) / 2, Integer.MAX_VALUE, player);
            } else if (slot.m_5857_(carried)) {
                if (ItemStack.m_41656_(there, carried)) {
                    carried = slot.m_150656_(carried, button == 0 ? carried.m_41613_() : 1);
                } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                    ItemStack taken = slot.m_150647_(there.m_41613_(), Integer.MAX_VALUE, player);
                    if (!taken.m_41619_()) {
                        slot.m_5852_(carried);
                        carried = taken;
                    }
                }
            } else if (ItemStack.m_41656_(there, carried)) {
                ItemStack taken = slot.m_150647_(there.m_41613_(), carried.m_41741_() - carried.m_41613_(), player);
                carried.m_41769_(taken.m_41613_());
            }
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
        slot.m_6654_();
    }

    private void swap(Slot slot, int button, Player player) {
        Inventory inventory = player.m_150109_();
        ItemStack held = inventory.m_8020_(button);
        ItemStack there = slot.m_7993_();
        if (held.m_41619_() && there.m_41619_()) return;
        if (held.m_41619_()) {
            if (slot.m_8010_(player)) {
                inventory.m_6836_(button, there);
                slot.m_5852_(ItemStack.f_41583_);
                slot.m_142406_(player, there);
            }
        } else if (slot.m_5857_(held)) {
            int max = slot.m_5866_(held);
            if (there.m_41619_()) {
                if (held.m_41613_() > max) slot.m_5852_(held.m_41620_(max));
                else {
                    inventory.m_6836_(button, ItemStack.f_41583_);
                    slot.m_5852_(held);
                }
            } else if (slot.m_8010_(player)) {
                if (held.m_41613_() > max) {
                    slot.m_5852_(held.m_41620_(max));
                    slot.m_142406_(player, there);
                    if (!inventory.m_36054_(there)) player.m_36176_(there, true);
                } else {
                    inventory.m_6836_(button, there);
                    slot.m_5852_(held);
                    slot.m_142406_(player, there);
                }
            }
        }
        inventory.m_6596_();
    }
}
