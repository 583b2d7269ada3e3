// Stand-in for Minecraft's StandingSignBlock: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.WoodType;

/** A sign on the ground, turned in sixteenths of a turn. */
public class StandingSignBlock extends SignBlock {
    public static final IntegerProperty f_56987_ = BlockStateProperties.f_61390_; // ROTATION

    public StandingSignBlock(BlockBehaviour.Properties properties, WoodType type) { super(properties, type); }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_56987_); }
}
