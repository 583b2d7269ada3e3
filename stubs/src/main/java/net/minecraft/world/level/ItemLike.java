// Stand-in for Minecraft's ItemLike: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
    Item m_5456_(); // asItem
}
