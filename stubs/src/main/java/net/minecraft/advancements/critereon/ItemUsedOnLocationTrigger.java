// Stand-in for Minecraft's ItemUsedOnLocationTrigger: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** No advancements exist in the stand-in, so triggering does nothing. */
public class ItemUsedOnLocationTrigger {
    /** trigger */
    public void m_285767_(ServerPlayer player, BlockPos pos, ItemStack stack) {
    }
}
