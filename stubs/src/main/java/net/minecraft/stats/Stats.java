// Stand-in for Minecraft's Stats: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public class Stats {
    /** ITEM_USED */
    public static final StatType<Item> f_12982_ = new StatType<>("minecraft:used");
}
