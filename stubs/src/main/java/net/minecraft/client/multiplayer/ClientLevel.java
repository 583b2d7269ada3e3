// Stand-in for Minecraft's ClientLevel: the client's view of a level; no part of the mod.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * One JVM runs both sides, so a client level reads its blocks, block entities and entities from the
 * server level it shows (when given one); it answers isClientSide true.
 */
public class ClientLevel extends Level {
    public final Level source;

    public ClientLevel(Level source) {
        super(source == null ? Level.f_46428_ : source.m_46472_(), true);
        this.source = source;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return source != null ? source.m_8055_(pos) : super.m_8055_(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return source != null ? source.m_7702_(pos) : super.m_7702_(pos);
    }

    @Override
    public List<Entity> entities() {
        return source != null ? source.entities() : super.entities();
    }

    @Override
    public List<BlockEntity> blockEntities() {
        return source != null ? source.blockEntities() : super.blockEntities();
    }

    /** entitiesForRendering: the entities and the players in the level */
    public Iterable<Entity> m_104735_() {
        List<Entity> all = new ArrayList<>(entities());
        if (source instanceof ServerLevel level) all.addAll(level.m_6907_());
        return all;
    }
}
