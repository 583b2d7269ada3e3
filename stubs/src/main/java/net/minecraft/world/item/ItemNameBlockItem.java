// Stand-in for Minecraft's ItemNameBlockItem: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

/** A block item named as an item (seeds and the like). */
public class ItemNameBlockItem extends BlockItem {
    public ItemNameBlockItem(Block block, Properties properties) {
        super(block, properties);
    }
}
