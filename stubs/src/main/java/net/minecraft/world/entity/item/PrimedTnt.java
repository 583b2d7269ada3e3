// Stand-in for Minecraft's PrimedTnt: a lit TNT that explodes when its fuse runs out; no part of the mod.
package net.minecraft.world.entity.item;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.ExplosionEvent;

public class PrimedTnt extends Entity {
    private int fuse = 80;

    public PrimedTnt(Level level) {
        super(level);
    }

    /** Each tick burns the fuse; when it is out the TNT goes and explodes with power 4. */
    @Override
    public void tick() {
        if (--fuse > 0) return;
        level.entities().remove(this);
        explode(4);
    }

    /**
     * The blocks whose centre lies within the power (the stand-in's blocks have no blast
     * resistance) go to ExplosionEvent.Detonate, whose listeners may read and change the list;
     * those left then break, dropping what they drop.
     */
    private void explode(float power) {
        List<BlockPos> blocks = new ArrayList<>();
        BlockPos centre = m_20183_();
        int reach = (int) Math.ceil(power);
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dy = -reach; dy <= reach; dy++) {
                for (int dz = -reach; dz <= reach; dz++) {
                    BlockPos pos = centre.m_7918_(dx, dy, dz);
                    double ox = pos.m_123341_() + 0.5 - x, oy = pos.m_123342_() + 0.5 - y, oz = pos.m_123343_() + 0.5 - z;
                    if (!level.m_8055_(pos).m_60795_() && ox * ox + oy * oy + oz * oz <= power * power) blocks.add(pos);
                }
            }
        }
        MinecraftForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, blocks, new ArrayList<>()));
        for (BlockPos pos : blocks) {
            BlockState state = level.m_8055_(pos);
            if (state.m_60795_()) continue;
            Block.m_49950_(state, level, pos);
            level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
    }

    @Override
    public Component m_7755_() { return Component.m_237113_("Primed TNT"); }
}
