package fr.lordedor.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/**
 * Panneau flottant au comportement du panneau standard, dont l'entité
 * {@link HrpFloatingMjBlockEntity} ajoute un état verrouillé/déverrouillé.
 */
public class HrpFloatingMjBlock extends HrpFloatingPanelBlock {

    public HrpFloatingMjBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        // Every placed block gets an HrpFloatingMjBlockEntity, the type that stores Locked. This
        // entity's constructor uses ModBlockEntities.HRP_FLOATING_MJ, so that registration must
        // include this block.
        return new HrpFloatingMjBlockEntity(pos, state);
    }
}
