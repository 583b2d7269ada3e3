// Stand-in for Minecraft's LeavesBlock: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/** Leaves; the stand-in gives them no decay (the mod's mixin keeps them, and mixins are not applied here). */
public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) { super(properties); }
}
