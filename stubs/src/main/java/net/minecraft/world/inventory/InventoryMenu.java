// Stand-in for Minecraft's InventoryMenu: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import java.util.Optional;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * The player's own menu (it has no MenuType): 0 craft result, 1-4 the 2x2 grid, 5-8 armour
 * (head to feet), 9-35 main places, 36-44 hotbar, 45 offhand.
 */
public class InventoryMenu extends AbstractContainerMenu {
    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer resultSlots = new ResultContainer();
    private final Player owner;

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.owner = owner;
        m_38897_(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++) m_38897_(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) {
            // No stand-in item is armour, so these places take nothing new.
            m_38897_(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override public boolean m_5857_(ItemStack stack) { return false; }
                @Override public int m_6641_() { return 1; }
            });
        }
        addPlayerSlots(inventory, 8, 84);
        m_38897_(new Slot(inventory, 40, 77, 62));
    }

    /** The grid changed: the result follows the server's crafting recipes. */
    @Override
    public void m_6199_(Container container) {
        MinecraftServer server = owner == null ? null : owner.m_20194_();
        if (server == null) return;
        Optional<CraftingRecipe> recipe = server.m_129894_().m_44015_(RecipeType.f_44107_, craftSlots, owner.m_9236_());
        resultSlots.m_6029_(recipe.orElse(null));
        // No recipe here reads the registry access.
        resultSlots.m_6836_(0, recipe.map(r -> r.m_5874_(craftSlots, null)).orElse(ItemStack.f_41583_));
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultSlots.m_6211_();
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            ItemStack stack = craftSlots.m_8016_(i);
            if (!stack.m_41619_()) player.m_150109_().m_150079_(stack);
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean moved;
        if (index < 9) moved = m_38903_(stack, 9, 45, index == 0);
        else if (index < 36) moved = m_38903_(stack, 36, 45, false);
        else if (index < 45) moved = m_38903_(stack, 9, 36, false);
        else moved = m_38903_(stack, 9, 45, false);
        if (!moved) return ItemStack.f_41583_;
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        else slot.m_6654_();
        if (stack.m_41613_() == original.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        if (index == 0) player.m_36176_(stack, false);
        return original;
    }
}
