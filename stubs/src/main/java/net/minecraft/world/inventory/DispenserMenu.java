// Stand-in for Minecraft's DispenserMenu: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** A 3x3 grid (menu slots 0..8), then the player's 27 main places and hotbar. */
public class DispenserMenu extends AbstractContainerMenu {
    private final Container dispenser;

    public DispenserMenu(int id, Inventory inventory, Container container) {
        super(MenuType.f_39963_, id);
        m_38869_(container, 9);
        this.dispenser = container;
        container.m_5856_(inventory.f_35978_);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) m_38897_(new Slot(container, col + row * 3, 62 + col * 18, 17 + row * 18));
        }
        addPlayerSlots(inventory, 8, 84);
    }

    @Override
    public boolean m_6875_(Player player) {
        return dispenser.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        if (index < 9 ? !m_38903_(stack, 9, 45, true) : !m_38903_(stack, 0, 9, false)) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        if (stack.m_41613_() == original.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        dispenser.m_5785_(player);
    }
}
