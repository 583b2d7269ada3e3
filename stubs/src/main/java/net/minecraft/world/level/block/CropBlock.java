// Stand-in for Minecraft's CropBlock: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

import net.minecraft.world.level.LevelReader;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** A crop with an age 0..7 that grows on random ticks. */
public class CropBlock extends BushBlock {
    /** mayPlaceOn: crops grow on farmland only */
    @Override
    protected boolean m_6266_(BlockState ground, LevelReader level, BlockPos pos) { return ground.m_60713_(Blocks.f_50093_); }

    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_; // AGE

    public CropBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49965_().m_61090_().m_61124_(m_7959_(), 0));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_52244_); }

    protected IntegerProperty m_7959_() { return f_52244_; } // getAgeProperty
    public int m_7419_() { return 7; } // getMaxAge
    public int m_52305_(BlockState state) { return state.m_61143_(m_7959_()); } // getAge
    public BlockState m_52289_(int age) { return m_49966_().m_61124_(m_7959_(), age); } // getStateForAge
    public boolean m_52307_(BlockState state) { return m_52305_(state) >= m_7419_(); } // isMaxAge

    /** getBaseSeedId: the item planting this crop */
    protected ItemLike m_6404_() { return this; }

    @Override
    public boolean m_6724_(BlockState state) { return !m_52307_(state); }

    /** randomTick: grows one stage, one time in three */
    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = m_52305_(state);
        if (age < m_7419_() && random.m_188503_(3) == 0) {
            level.m_7731_(pos, m_52289_(age + 1), 2);
        }
    }

    /** growCrops (bone meal): two to five stages at once, up to the max */
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = Math.min(m_7419_(), m_52305_(state) + 2 + level.f_46441_.m_188503_(4));
        level.m_7731_(pos, m_52289_(age), 2);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(m_6404_()); }
}
