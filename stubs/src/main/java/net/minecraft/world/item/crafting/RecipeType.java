// Stand-in for Minecraft's RecipeType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
    /** CRAFTING */
    RecipeType<CraftingRecipe> f_44107_ = m_44119_("crafting");

    /** register: a type known by its id */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) {
        return new RecipeType<>() {
            @Override
            public String toString() {
                return id;
            }
        };
    }
}
