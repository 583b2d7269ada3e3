// Stand-in for Minecraft's LevelAccessor: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    /** setBlock; flags: 1 neighbours, 2 send to clients, 16 no neighbour shape updates */
    boolean m_7731_(BlockPos pos, BlockState state, int flags);

    boolean m_7471_(BlockPos pos, boolean isMoving); // removeBlock
}
