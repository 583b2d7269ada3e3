// Stand-in for Minecraft's ServerLevel: a dimension of the server, flat ground made of layers; no part of the mod.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final int minY;
    private final List<BlockState> layers;
    private final DimensionDataStorage dataStorage;
    private final List<ServerPlayer> players = new ArrayList<>();

    /** A level whose ground is the given layers, bottom first, from minY up. */
    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, int minY, List<BlockState> layers, Path dataFolder) {
        super(dimension, false);
        this.server = server;
        this.minY = minY;
        this.layers = layers;
        this.dataStorage = new DimensionDataStorage(dataFolder);
    }

    @Override
    protected BlockState defaultState(BlockPos pos) {
        int i = pos.m_123342_() - minY;
        return i >= 0 && i < layers.size() ? layers.get(i) : Blocks.f_50016_.m_49966_();
    }

    /** getServer */
    public MinecraftServer m_7654_() { return server; }
    /** getDataStorage */
    public DimensionDataStorage m_8895_() { return dataStorage; }
    /** players */
    public List<ServerPlayer> m_6907_() { return players; }
    /** The lowest block height; the void lies 64 below it. */
    public int minY() { return minY; }
    /** getSharedSpawnPos: above the ground at 0, 0 */
    public BlockPos m_220360_() { return new BlockPos(0, minY + layers.size(), 0); }

    /** addFreshEntity: an entity joins unless a listener cancels its EntityJoinLevelEvent. */
    @Override
    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) return false;
        return super.m_7967_(entity);
    }
}
