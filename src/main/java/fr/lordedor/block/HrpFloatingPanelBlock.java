package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

/**
 * Panneau flottant : un texte HRP dessiné par HrpFloatingPanelRenderer au centre du bloc.
 * L'éditeur s'ouvre côté client (HrpFloatingPanelClientEvents).
 */
public class HrpFloatingPanelBlock extends Block implements EntityBlock {

    public HrpFloatingPanelBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * HrpFloatingMjBlock overrides this to create its lockable entity.
     */
    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new HrpFloatingPanelBlockEntity(pos, state);
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    /**
     * A full-block outline, so the panel can be aimed at, clicked and broken.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    /**
     * The client's event has already opened the editor; the server only takes the click, so the
     * held item is not used on the panel.
     */
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
