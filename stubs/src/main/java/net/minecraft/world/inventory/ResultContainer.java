// Stand-in for Minecraft's ResultContainer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/** The one-place output of a crafting grid; taking from it takes the whole result. */
public class ResultContainer implements net.minecraft.world.Container {
    private ItemStack result = ItemStack.f_41583_;
    private Recipe<?> recipeUsed;

    /** setRecipeUsed */
    public void m_6029_(Recipe<?> recipe) { recipeUsed = recipe; }
    /** getRecipeUsed */
    public Recipe<?> m_7928_() { return recipeUsed; }

    @Override public int m_6643_() { return 1; }
    @Override public boolean m_7983_() { return result.m_41619_(); }
    @Override public ItemStack m_8020_(int slot) { return result; }
    @Override public ItemStack m_7407_(int slot, int count) { return m_8016_(slot); }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack old = result;
        result = ItemStack.f_41583_;
        return old;
    }

    @Override public void m_6836_(int slot, ItemStack stack) { result = stack; }
    @Override public void m_6596_() { }
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { result = ItemStack.f_41583_; }
}
