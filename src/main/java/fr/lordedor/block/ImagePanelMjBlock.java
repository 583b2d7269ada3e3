/*
 * Image panel block variant that keeps everything from ImagePanelBlock except m_142194_. That
 * method creates an ImagePanelMjBlockEntity, so the block carries the IMAGE_PANEL_MJ entity type.
 */
package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class ImagePanelMjBlock extends ImagePanelBlock {
  public ImagePanelMjBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Nullable
  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new ImagePanelMjBlockEntity(pos, state);
  }
}
