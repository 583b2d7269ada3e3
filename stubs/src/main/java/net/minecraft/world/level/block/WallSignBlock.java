// Stand-in for Minecraft's WallSignBlock: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/** A sign on a wall, facing away from it. */
public class WallSignBlock extends SignBlock {
    public static final DirectionProperty f_58064_ = BlockStateProperties.f_61374_; // FACING

    public WallSignBlock(BlockBehaviour.Properties properties, WoodType type) { super(properties, type); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_58064_); }

    /** getStateForPlacement: facing away from the wall face clicked */
    @Override
    public BlockState m_5573_(BlockPlaceContext context) { return m_49966_().m_61124_(f_58064_, context.m_43719_()); }
}
