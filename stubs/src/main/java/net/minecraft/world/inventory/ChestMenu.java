// Stand-in for Minecraft's ChestMenu: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** rows x 9 container places (menu slots 0..rows*9-1), then the player's 27 main places and hotbar. */
public class ChestMenu extends AbstractContainerMenu {
    private final Container container;
    private final int containerRows;

    public ChestMenu(MenuType<?> type, int id, Inventory inventory, Container container, int rows) {
        super(type, id);
        m_38869_(container, rows * 9);
        this.container = container;
        this.containerRows = rows;
        container.m_5856_(inventory.f_35978_);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(container, col + row * 9, 8 + col * 18, 18 + row * 18));
        }
        addPlayerSlots(inventory, 8, 103 + (rows - 4) * 18);
    }

    static MenuType<ChestMenu> typeFor(int rows) {
        return switch (rows) {
            case 1 -> MenuType.f_39957_;
            case 2 -> MenuType.f_39958_;
            case 3 -> MenuType.f_39959_;
            case 4 -> MenuType.f_39960_;
            case 5 -> MenuType.f_39961_;
            default -> MenuType.f_39962_;
        };
    }

    /** threeRows */
    public static ChestMenu m_39237_(int id, Inventory inventory, Container container) {
        return new ChestMenu(MenuType.f_39959_, id, inventory, container, 3);
    }

    @Override
    public boolean m_6875_(Player player) {
        return container.m_6542_(player);
    }

    /** Container places go to the player (from the hotbar end), player places to the container. */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        int size = containerRows * 9;
        if (index < size ? !m_38903_(stack, size, f_38839_.size(), true) : !m_38903_(stack, 0, size, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        return original;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        container.m_5785_(player);
    }
}
