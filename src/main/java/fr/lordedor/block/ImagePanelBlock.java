/*
 * Holds an ImagePanelBlockEntity at a position and leaves all drawing to the renderer. The block
 * state carries only a horizontal FACING, fixed when the block is placed. Aiming and breaking use
 * a small centred cube, while collision uses a separate, empty shape.
 */
package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Shows a remote image through ImagePanelRenderer; the block itself has no model and no collision.
 */
public class ImagePanelBlock extends Block implements EntityBlock {
  /**
   * Set facing the placer. ImagePanelRenderer turns the image by it.
   */
  public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

  /**
   * The same cube as the renderer's marker (0.25 to 0.75).
   */
  private static final VoxelShape SHAPE = Block.m_49796_(4, 4, 4, 12, 12, 12);

  public ImagePanelBlock(BlockBehaviour.Properties properties) {
    super(properties);
    // The default state must carry a FACING value, so NORTH stands in until placement picks the
    // real one.
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    // FACING has to be registered here, or the state lookups in the constructor and at placement
    // would fail.
    builder.m_61104_(FACING);
  }

  @Override
  public BlockState m_5573_(BlockPlaceContext context) {
    // The placer's horizontal look is reversed: a player looking north places a panel facing
    // SOUTH, back toward them.
    return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
  }

  /**
   * ImagePanelMjBlock overrides this to create ImagePanelMjBlockEntity.
   */
  @Nullable
  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new ImagePanelBlockEntity(pos, state);
  }

  @Override
  public RenderShape m_7514_(BlockState state) {
    // INVISIBLE skips the block model, so only the block entity's renderer shows anything.
    return RenderShape.INVISIBLE;
  }

  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    // Used for aiming and breaking only, spanning 4 to 12 pixels on each axis.
    return SHAPE;
  }

  @Override
  public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    // The collision shape is empty, so entities pass through the panel even though it can be
    // targeted.
    return Shapes.m_83040_();
  }
}
