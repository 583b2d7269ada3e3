/*
 * Celery crop that keeps the vanilla crop growth and overrides only the seed hook, which returns
 * the registered celery seeds item.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Culture de céleri. */
public class CeleryCropBlock extends CropBlock {

  public CeleryCropBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  protected ItemLike m_6404_() {
    return ModItems.CELERY_SEEDS.get();
  }
}
