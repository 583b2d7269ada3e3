// Stand-in for Minecraft's BlockState: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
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
import net.minecraft.world.level.block.AirBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/** A block with one value per property; there is one instance per combination, so == compares states. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block m_60734_() { return owner; } // getBlock
    public boolean m_60713_(Block block) { return owner == block; } // is

    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        Comparable<?> v = values.get(p);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        return p.m_61709_().cast(v);
    }

    /** setValue: the state of the same block with that value */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + owner);
        if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p + " to " + value + " on " + owner);
        if (values.get(p).equals(value)) return this;
        Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
        next.put(p, value);
        return owner.m_49965_().state(next);
    }

    public boolean m_60795_() { return owner instanceof AirBlock; } // isAir
    public boolean m_247087_() { return owner.f_60439_.replaceable || m_60795_(); } // canBeReplaced
    public boolean m_60823_() { return owner.m_6724_(this); } // isRandomlyTicking

    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); } // canSurvive

    /** updateShape */
    public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.m_7417_(this, direction, neighborState, level, pos, neighborPos);
    }

    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()); } // getCollisionShape

    /** isCollisionShapeFullBlock */
    public boolean m_60838_(BlockGetter level, BlockPos pos) {
        List<AABB> boxes = m_60812_(level, pos).m_83299_();
        // This stub counts a shape as a full block only when it is exactly one box equal to the
        // unit cube, so a shape made of several boxes that together fill the cube gives false.
        // Minecraft instead compares the whole shape with a full block, so such a shape counts as
        // full there.
        return boxes.size() == 1 && boxes.get(0).equals(new AABB(0, 0, 0, 1, 1, 1));
    }

    public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) { owner.m_213898_(this, level, pos, random); } // randomTick

    /** use */
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return owner.m_6227_(this, level, hit.m_82425_(), player, hand, hit);
    }

    @Override public String toString() {
        if (values.isEmpty()) return owner.toString();
        List<String> parts = new ArrayList<>();
        values.forEach((p, v) -> parts.add(p.m_61708_() + "=" + name(p, v)));
        return owner + "[" + String.join(",", parts) + "]";
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.m_6940_((T) v); }
}
