package fr.lordedor.block;

import fr.lordedor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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

/**
 * Chalk text sitting in front of one face of a slate board. It is placed by
 * SaveSlateBoardTextPacket, drawn by SlateTextRenderer, and cannot be aimed at.
 */
public final class SlateTextBlock extends Block implements EntityBlock {
  /**
   * The board face the text is written on, UP and DOWN included. The board sits at
   * pos.relative(FACING.getOpposite()).
   */
  public static final DirectionProperty FACING = BlockStateProperties.f_61372_;

  public SlateTextBlock(BlockBehaviour.Properties properties) {
    super(properties);
    m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
  }

  @Override
  protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    builder.m_61104_(FACING);
  }

  @Override
  public BlockEntity m_142194_(BlockPos pos, BlockState state) {
    return new SlateTextBlockEntity(pos, state);
  }

  @Override
  public RenderShape m_7514_(BlockState state) {
    return RenderShape.INVISIBLE;
  }

  /**
   * No outline, so aiming and clicking go through to the board behind.
   */
  @Override
  public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
    return Shapes.m_83040_();
  }

  @Override
  public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
    return level.m_8055_(pos.m_121945_(state.m_61143_(FACING).m_122424_())).m_60713_(ModBlocks.SLATE_BOARD.get());
  }

  /**
   * Only a change of the board behind is checked: when it is no longer a slate board, the text
   * turns into air.
   */
  @Override
  public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
    return direction == state.m_61143_(FACING).m_122424_() && !m_7898_(state, level, pos)
        ? Blocks.f_50016_.m_49966_()
        : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
  }
}
