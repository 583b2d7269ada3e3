// Stand-in for Minecraft's Items: the vanilla items the mod or its jobs name, registered under their ids; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /** SHEARS */
    public static final Item f_42574_ = register("shears", new Item(new Item.Properties().m_41503_(238)));
    /** MILK_BUCKET */
    public static final Item f_42455_ = register("milk_bucket", new Item(new Item.Properties().m_41487_(1)));
    /** BUNDLE */
    public static final Item f_151058_ = register("bundle", new Item(new Item.Properties().m_41487_(1)));
    /** BONE_MEAL */
    public static final Item f_42499_ = register("bone_meal", new BoneMealItem(new Item.Properties()));
    /** OAK_LOG */
    public static final Item f_41837_ = register("oak_log", new Item(new Item.Properties()));

    private static Item register(String path, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", path), item);
        return item;
    }
}
