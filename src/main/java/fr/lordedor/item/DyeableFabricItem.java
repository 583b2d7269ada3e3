/*
 * Dyeable item whose colour is the numeric "color" entry of the stack's "display" sub-tag, with
 * white as the default.
 */
package fr.lordedor.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.DyeableLeatherItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class DyeableFabricItem extends Item implements DyeableLeatherItem {
    private static final int DEFAULT_FABRIC_COLOR = 0xffffff;

    public DyeableFabricItem(Properties properties) {
        super(properties);
    }

    @Override
    public int m_41121_(ItemStack stack) {
        CompoundTag display = stack.m_41737_("display");
        // Any numeric tag type is accepted for the colour; a missing display tag and a non-numeric
        // entry both fall back to 0xffffff.
        return display != null && display.m_128425_("color", Tag.TAG_ANY_NUMERIC)
                ? display.m_128451_("color")
                : DEFAULT_FABRIC_COLOR;
    }
}
