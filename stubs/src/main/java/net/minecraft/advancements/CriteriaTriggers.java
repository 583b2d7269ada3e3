// Stand-in for Minecraft's CriteriaTriggers: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.advancements;

import net.minecraft.advancements.critereon.ItemUsedOnLocationTrigger;

public class CriteriaTriggers {
    /** PLACED_BLOCK */
    public static final ItemUsedOnLocationTrigger f_10591_ = new ItemUsedOnLocationTrigger();
}
