/*
 * ImagePanelBlockEntity with the same fields and behaviour, registered under its own type
 * ModBlockEntities.IMAGE_PANEL_MJ through the parent's protected constructor.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class ImagePanelMjBlockEntity extends ImagePanelBlockEntity {
  public ImagePanelMjBlockEntity(BlockPos pos, BlockState blockState) {
    super(ModBlockEntities.IMAGE_PANEL_MJ.get(), pos, blockState);
  }
}
