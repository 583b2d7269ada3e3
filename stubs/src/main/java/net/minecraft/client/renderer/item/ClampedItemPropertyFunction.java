// Stand-in for Minecraft's ClampedItemPropertyFunction: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** A number an item model reads, kept within 0..1. */
@FunctionalInterface
public interface ClampedItemPropertyFunction {
    /** unclampedCall */
    float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);
}
