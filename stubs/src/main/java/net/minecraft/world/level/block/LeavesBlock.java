// Stand-in for Minecraft's LeavesBlock: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** Leaves; the stand-in never lets them decay (the mod's mixin makes decaying() false, and mixins are not applied here). */
public class LeavesBlock extends Block {
    public LeavesBlock(BlockBehaviour.Properties properties) { super(properties); }

    protected boolean decaying(BlockState state) { return false; }
}
