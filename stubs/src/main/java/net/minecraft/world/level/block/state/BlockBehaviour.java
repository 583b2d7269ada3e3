// Stand-in for Minecraft's BlockBehaviour: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.state;

import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/** What a block does, overridable per block; defaults are a plain full block. */
public abstract class BlockBehaviour {
    /** properties */
    protected final Properties f_60439_;

    public BlockBehaviour(Properties properties) { this.f_60439_ = properties; }

    /** use: right-click on the block */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    /** canSurvive */
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }

    /** updateShape: the state to keep after the neighbour on that side changed */
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    /** randomTick */
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }

    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_60439_.hasCollision ? m_5940_(state, level, pos, context) : Shapes.m_83040_();
    }

    /** onPlace: the level just set this state */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    /** onRemove: the level is replacing this state (the level drops the block entity itself) */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {}

    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    /** Block settings, chained. */
    public static class Properties {
        public float explosionResistance;
        public boolean hasCollision = true;
        public boolean isRandomlyTicking;
        public boolean replaceable;
        public boolean noLootTable;
        public Supplier<? extends Block> lootFrom;

        /** of */
        public static Properties m_284310_() { return new Properties(); }

        public Properties m_284180_(MapColor c) { return this; } // mapColor
        public Properties m_60913_(float destroy, float resist) { explosionResistance = Math.max(0, resist); return this; } // strength
        public Properties m_60978_(float s) { return m_60913_(s, s); } // strength
        public Properties m_60966_() { return m_60978_(0.0F); } // instabreak
        public Properties m_60918_(SoundType s) { return this; } // sound
        public Properties m_60910_() { hasCollision = false; return this; } // noCollission
        public Properties m_60955_() { return this; } // noOcclusion
        public Properties m_60977_() { isRandomlyTicking = true; return this; } // randomTicks
        public Properties m_60999_() { return this; } // requiresCorrectToolForDrops
        public Properties m_280170_() { replaceable = true; return this; } // replaceable
        public Properties m_222994_() { noLootTable = true; return this; } // noLootTable
        public Properties m_278166_(PushReaction r) { return this; } // pushReaction
        /** Forge: drop what that block drops */
        public Properties lootFrom(Supplier<? extends Block> block) { lootFrom = block; return this; }
    }
}
