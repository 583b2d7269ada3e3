// Stand-in for Minecraft's PushReaction: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.material;

/** What a piston does to the block: NORMAL moves it, DESTROY breaks it, BLOCK stops the piston. */
public enum PushReaction { DESTROY, BLOCK }
