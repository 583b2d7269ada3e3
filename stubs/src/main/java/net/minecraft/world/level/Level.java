// Stand-in for Minecraft's Level: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;

/**
 * A dimension: blocks set in a map (unset positions answer defaultState), block entities in a
 * map, entities in a list.
 */
public abstract class Level implements LevelAccessor {
    /** OVERWORLD */
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));

    /** isClientSide */
    public final boolean f_46443_;
    /** random */
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    /** The state of a position nobody set: air here, flat ground in ServerLevel. */
    protected BlockState defaultState(BlockPos pos) {
        return Blocks.f_50016_.m_49966_();
    }

    public ResourceKey<Level> m_46472_() { return dimension; } // dimension
    @Override public boolean m_5776_() { return f_46443_; } // isClientSide

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        return s != null ? s : defaultState(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { return setBlock(pos, state, flags, 512); }

    private boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.equals(defaultState(pos))) blocks.remove(pos); else blocks.put(pos, state);

        old.m_60734_().m_6810_(old, this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && (old.m_60734_() != state.m_60734_() || !(state.m_60734_() instanceof EntityBlock))) {
            m_46747_(pos);
            be = null;
        }
        if (be != null) {
            be.m_155250_(state);
        } else if (state.m_60734_() instanceof EntityBlock eb) {
            BlockEntity created = eb.m_142194_(pos, state);
            if (created != null) m_151523_(created);
        }
        state.m_60734_().m_6807_(state, this, pos, old, false);

        if ((flags & 2) != 0) m_7260_(pos, old, state, flags);
        if ((flags & 16) == 0 && recursionLeft > 0) updateNeighbourShapes(pos, state, flags, recursionLeft - 1);
        return true;
    }

    /** Each neighbour is told this block changed; a neighbour turning to air is destroyed (with drops unless flag 32). */
    private void updateNeighbourShapes(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        for (Direction d : Direction.values()) {
            BlockPos np = pos.m_121945_(d);
            BlockState ns = m_8055_(np);
            BlockState updated = ns.m_60728_(d.m_122424_(), state, this, np, pos);
            if (updated == ns) continue;
            if (updated.m_60795_() && !ns.m_60795_()) {
                if ((flags & 32) == 0 && !f_46443_) Block.m_49950_(ns, this, np);
            }
            setBlock(np, updated, flags & ~32, recursionLeft);
        }
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) { // removeBlock
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
    }

    /** setBlockEntity: joins this level at its position, replacing any other */
    public void m_151523_(BlockEntity be) {
        BlockEntity previous = blockEntities.put(be.m_58899_(), be);
        if (previous != null && previous != be) previous.m_7651_();
        be.m_142339_(this);
    }

    /** removeBlockEntity */
    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.m_7651_();
    }

    /** sendBlockUpdated: clients would be told here; nothing to do by default */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    /** playSound at a block: heard by nobody in the stand-in */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(except, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    /** playSound */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    /** gameEvent: accepted, nothing listens */
    public void m_220407_(GameEvent event, BlockPos pos, GameEvent.Context context) {}

    /** addFreshEntity */
    public boolean m_7967_(Entity entity) {
        entities.add(entity);
        return true;
    }

    public List<Entity> entities() { return entities; }

    public List<BlockEntity> blockEntities() { return new ArrayList<>(blockEntities.values()); }

    /**
     * One game tick of the blocks: the time advances and each block set in this level that ticks
     * randomly gets a random tick with the game's default odds (3 in 4096).
     */
    public void tickBlocks() {
        gameTime++;
        if (!(this instanceof ServerLevel server)) return;
        for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) {
            if (e.getValue().m_60823_() && f_46441_.m_188503_(4096) < 3 && m_8055_(e.getKey()) == e.getValue()) {
                e.getValue().m_222972_(server, e.getKey(), f_46441_);
            }
        }
    }
}
