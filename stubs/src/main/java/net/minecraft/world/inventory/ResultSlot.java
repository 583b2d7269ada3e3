// Stand-in for Minecraft's ResultSlot: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;

/** Crafting output: taking it uses one of each grid item and leaves the recipe's remainders. */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;

    public ResultSlot(Player player, CraftingContainer craftSlots, ResultContainer result, int slot, int x, int y) {
        super(result, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    /**
     * Unlike the game's ResultSlot, taking the result here neither calls the crafted-by hook nor
     * awards recipes, and the remainders come from the stored recipe rather than a fresh recipe
     * lookup.
     */
    @Override
    public void m_142406_(Player player, ItemStack taken) {
        NonNullList<ItemStack> remaining;
        if (((ResultContainer) f_40218_).m_7928_() instanceof CraftingRecipe recipe && recipe.m_5818_(craftSlots, player.m_9236_())) {
            remaining = recipe.m_7457_(craftSlots);
        } else {
            remaining = NonNullList.m_122780_(craftSlots.m_6643_(), ItemStack.f_41583_);
        }
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack inGrid = craftSlots.m_8020_(i);
            ItemStack rest = remaining.get(i);
            if (!inGrid.m_41619_()) {
                craftSlots.m_7407_(i, 1);
                inGrid = craftSlots.m_8020_(i);
            }
            if (rest.m_41619_()) continue;
            if (inGrid.m_41619_()) {
                craftSlots.m_6836_(i, rest);
            } else if (ItemStack.m_41656_(inGrid, rest)) {
                rest.m_41769_(inGrid.m_41613_());
                craftSlots.m_6836_(i, rest);
            } else if (!player.m_150109_().m_36054_(rest)) {
                player.m_36176_(rest, false);
            }
        }
    }
}
