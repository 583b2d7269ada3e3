/*
 * Asparagus crop that keeps the vanilla crop growth and overrides only the seed hook, which
 * returns the registered asparagus seeds item.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Culture d'asperge. */
public class AsparagusCropBlock extends CropBlock {

  public AsparagusCropBlock(BlockBehaviour.Properties properties) {
    super(properties);
  }

  @Override
  protected ItemLike m_6404_() {
    return ModItems.ASPARAGUS_SEEDS.get();
  }
}
