/*
 * Bean crop that keeps the vanilla crop growth and overrides only the seed hook, which returns the
 * beans item itself, so produce and seed are one item.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Culture de haricots : les haricots servent aussi de semence. */
public class BeanCropBlock extends CropBlock {

  public BeanCropBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  protected ItemLike m_6404_() {
    return ModItems.BEANS.get();
  }
}
