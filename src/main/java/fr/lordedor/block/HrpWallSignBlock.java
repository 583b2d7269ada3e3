/*
 * Wall-mounted counterpart of HrpSignBlock. It uses the same wood type, ModWoodTypes.HRP, and its
 * m_142194_ creates the same HrpSignBlockEntity, so both sign forms keep their text in one entity
 * type.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModWoodTypes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HrpWallSignBlock extends WallSignBlock {
  public HrpWallSignBlock(BlockBehaviour.Properties properties) {
    super(properties, ModWoodTypes.HRP);
  }

  @Nullable
  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new HrpSignBlockEntity(pos, state);
  }
}
