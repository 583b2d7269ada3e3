/*
 * Crop block whose m_6404_ override returns ModItems.SWISS_CHARD_SEEDS. All its other behaviour
 * comes unchanged from CropBlock.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class SwissChardCropBlock extends CropBlock {
  public SwissChardCropBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  protected ItemLike m_6404_() {
    return ModItems.SWISS_CHARD_SEEDS.get();
  }
}
