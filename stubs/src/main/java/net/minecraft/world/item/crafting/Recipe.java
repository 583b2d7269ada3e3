// Stand-in for Minecraft's Recipe: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches */
    boolean m_5818_(C container, Level level);
    /** assemble */
    ItemStack m_5874_(C container, RegistryAccess registryAccess);
    /** canCraftInDimensions */
    boolean m_8004_(int width, int height);
    /** getResultItem */
    ItemStack m_8043_(RegistryAccess registryAccess);
    /** getId */
    ResourceLocation m_6423_();
    /** getSerializer */
    RecipeSerializer<?> m_7707_();
    /** getType */
    RecipeType<?> m_6671_();

    /** getRemainingItems: each place's crafting remainder */
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.hasCraftingRemainingItem()) remaining.set(i, stack.getCraftingRemainingItem());
        }
        return remaining;
    }

    /** getIngredients */
    default NonNullList<Ingredient> m_7527_() { return NonNullList.m_122779_(); }
    /** isIncomplete */
    default boolean m_142505_() { return false; }
    /** getGroup */
    default String m_6076_() { return ""; }
    /** showNotification */
    default boolean m_271738_() { return true; }
}
