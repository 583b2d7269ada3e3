package fr.lordedor.crafting;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/** Serializeurs de recettes Lordedor. */
public final class ModRecipeSerializers {
    /**
     * All Lordedor recipe serializers are registered under the "lordedor" namespace.
     */
    public static final DeferredRegister<RecipeSerializer<?>> REGISTRY =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS,
                    "lordedor");

    /**
     * The id "lordedor:tool_damage_shaped" names this recipe type in JSON; m_7707_ returns it.
     */
    public static final RegistryObject<RecipeSerializer<?>> TOOL_DAMAGE_SHAPED =
            REGISTRY.register("tool_damage_shaped",
                    ToolDamageShapedRecipe.Serializer::new);

    private ModRecipeSerializers() {
    }
}
