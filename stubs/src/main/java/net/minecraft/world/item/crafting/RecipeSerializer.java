// Stand-in for Minecraft's RecipeSerializer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public interface RecipeSerializer<T extends Recipe<?>> {
    /** SHAPED_RECIPE, registered as minecraft:crafting_shaped */
    RecipeSerializer<ShapedRecipe> f_44076_ = m_44098_("crafting_shaped", new ShapedRecipe.Serializer());

    /** fromJson */
    T m_6729_(ResourceLocation id, JsonObject json);
    /** fromNetwork */
    T m_8005_(ResourceLocation id, FriendlyByteBuf buffer);
    /** toNetwork */
    void m_6178_(FriendlyByteBuf buffer, T recipe);

    /** register */
    static <S extends RecipeSerializer<T>, T extends Recipe<?>> S m_44098_(String name, S serializer) {
        ForgeRegistries.RECIPE_SERIALIZERS.register(new ResourceLocation("minecraft", name), serializer);
        return serializer;
    }
}
