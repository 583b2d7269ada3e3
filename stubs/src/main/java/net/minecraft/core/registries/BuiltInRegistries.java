// Stand-in for Minecraft's BuiltInRegistries: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The game's registries, in registration-event order (blocks, then items, then the rest).
 *  Vanilla content registers itself with e.g. BuiltInRegistries.f_257033_.register(new ResourceLocation("shears"), item). */
public class BuiltInRegistries {
    private static final ResourceLocation AIR = new ResourceLocation("air");
    /** BLOCK */
    public static final Registry<Block> f_256975_ = new Registry<>(Registries.f_256747_, AIR);
    /** ITEM */
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_, AIR);
    /** BLOCK_ENTITY_TYPE */
    public static final Registry<BlockEntityType<?>> f_257049_ = new Registry<>(Registries.f_256922_, null);
    /** MENU */
    public static final Registry<MenuType<?>> f_256818_ = new Registry<>(Registries.f_256798_, null);
    /** RECIPE_SERIALIZER */
    public static final Registry<RecipeSerializer<?>> f_256769_ = new Registry<>(Registries.f_256764_, null);
    /** CREATIVE_MODE_TAB */
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>(Registries.f_279569_, null);
}
