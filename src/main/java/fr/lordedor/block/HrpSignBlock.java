/*
 * Standing sign block bound to the wood type ModWoodTypes.HRP. Its m_142194_ creates an
 * HrpSignBlockEntity, which is the same entity class the wall variant creates, so both sign forms
 * share one entity type.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModWoodTypes;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class HrpSignBlock extends StandingSignBlock {
  public HrpSignBlock(BlockBehaviour.Properties properties) {
    super(properties, ModWoodTypes.HRP);
  }

  @Nullable
  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new HrpSignBlockEntity(pos, state);
  }
}
