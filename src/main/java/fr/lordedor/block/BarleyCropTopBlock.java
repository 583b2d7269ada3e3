package fr.lordedor.block;

import fr.lordedor.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Épi d'orge posé au-dessus de la culture d'orge aux stades 4 à 6.
 * Géré par {@link BarleyCropBlock} ; devient de l'air dès que la culture
 * en dessous ne peut plus le porter.
 */
public class BarleyCropTopBlock extends Block {

    public BarleyCropTopBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Survives only on BARLEY_CROP. Any other block below, including another top, makes this
        // return false.
        BlockState below = level.m_8055_(pos.m_7495_());
        if (!below.m_60713_(ModBlocks.BARLEY_CROP.get())) {
            return false;
        }
        int age = below.m_61143_(BarleyCropBlock.f_52244_);
        return age >= BarleyCropBlock.TOP_MIN_AGE && age <= BarleyCropBlock.TOP_MAX_AGE;
    }

    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        // Only a change on the DOWN side is checked. When the crop below leaves ages 4 to 6 or is
        // replaced, this block turns into air.
        return direction == Direction.DOWN && !m_7898_(state, level, pos)
                ? Blocks.f_50016_.m_49966_()
                : super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
}
