// Stand-in for Minecraft's RenderShape: plain work, no part of the mod.
package net.minecraft.world.level.block;

public enum RenderShape { INVISIBLE, ENTITYBLOCK_ANIMATED, MODEL }
