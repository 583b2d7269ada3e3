/*
 * Flax crop that keeps the vanilla crop growth and overrides only the seed hook, which returns the
 * registered flax seeds item.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Culture de lin. */
public class FlaxCropBlock extends CropBlock {

  public FlaxCropBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  protected ItemLike m_6404_() {
    return ModItems.FLAX_SEEDS.get();
  }
}
