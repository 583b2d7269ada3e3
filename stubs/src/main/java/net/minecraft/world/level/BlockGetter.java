// Stand-in for Minecraft's BlockGetter: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos); // getBlockState

    BlockEntity m_7702_(BlockPos pos); // getBlockEntity
}
