// Stand-in for Minecraft's BushBlock: plain work, no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/** A plant: needs ground below (dirt, grass or farmland) and becomes air without it. */
public class BushBlock extends Block {
    public BushBlock(BlockBehaviour.Properties properties) { super(properties); }

    /** mayPlaceOn */
    protected boolean m_6266_(BlockState ground, LevelReader level, BlockPos pos) {
        return ground.m_60713_(Blocks.f_50493_) || ground.m_60713_(Blocks.f_50440_) || ground.m_60713_(Blocks.f_50093_);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.m_7495_();
        return m_6266_(level.m_8055_(below), level, below);
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return m_7898_(state, level, pos) ? state : Blocks.f_50016_.m_49966_();
    }
}
