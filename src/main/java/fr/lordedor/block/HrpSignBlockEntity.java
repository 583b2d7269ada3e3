/*
 * Sign block entity whose only difference from SignBlockEntity is the type it passes up,
 * ModBlockEntities.HRP_SIGN, which the standing and wall HRP sign blocks share.
 */
package fr.lordedor.block;

import fr.lordedor.registry.ModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class HrpSignBlockEntity extends SignBlockEntity {
  public HrpSignBlockEntity(BlockPos pos, BlockState state) {
    super(ModBlockEntities.HRP_SIGN.get(), pos, state);
  }
}
