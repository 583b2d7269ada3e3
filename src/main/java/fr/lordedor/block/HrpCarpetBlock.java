package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Tapis de stockage : un tapis fin qui ouvre l'inventaire de 27 emplacements de son
 * {@link HrpCarpetBlockEntity}, et le répand au sol quand il est cassé.
 */
public class HrpCarpetBlock extends Block implements EntityBlock {

    /**
     * One pixel high, like a vanilla carpet.
     */
    private static final VoxelShape SHAPE = Block.m_49796_(0, 0, 0, 16, 1, 16);

    public HrpCarpetBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HrpCarpetBlockEntity(pos, state);
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only the server opens the chest menu; the client just reports the click as handled.
        if (!level.f_46443_ && level.m_7702_(pos) instanceof HrpCarpetBlockEntity carpet) {
            player.m_5893_(carpet);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        // A state change that keeps the block (newState is still a carpet) keeps the contents.
        if (!state.m_60713_(newState.m_60734_()) && level.m_7702_(pos) instanceof HrpCarpetBlockEntity carpet) {
            for (int slot = 0; slot < carpet.m_6643_(); slot++) {
                Block.m_49840_(level, pos, carpet.m_8016_(slot));
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }
}
