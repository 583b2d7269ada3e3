package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Tapis d'étalage : ses 9 objets sont posés sur une grille 3x3 orientée par FACING.
 * Le rendu (tapis compris) est entièrement fait par HrpDisplayCarpetRenderer.
 */
public class HrpDisplayCarpetBlock extends Block implements EntityBlock {

    /**
     * The carpet's front. HrpDisplayCarpetBlockEntity and HrpDisplayCarpetRenderer read it to
     * turn the grid.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;

    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

    public HrpDisplayCarpetBlock(BlockBehaviour.Properties properties) {
        super(properties);
        m_49959_(m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    // Le devant du tapis regarde le joueur qui le pose.
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HrpDisplayCarpetBlockEntity(pos, state);
    }

    /**
     * No baked model: the renderer draws the carpet only while carpets are shown.
     */
    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (!level.f_46443_ && level.m_7702_(pos) instanceof HrpDisplayCarpetBlockEntity carpet) {
            player.m_5893_(carpet);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // Turning the carpet keeps its items; only replacing the block drops them.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof HrpDisplayCarpetBlockEntity carpet) {
            for (int slot = 0; slot < carpet.m_6643_(); slot++) {
                Block.m_49840_(level, pos, carpet.m_8016_(slot));
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
