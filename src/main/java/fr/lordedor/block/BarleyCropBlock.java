package fr.lordedor.block;

import fr.lordedor.registry.ModBlocks;
import fr.lordedor.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Culture d'orge : entre les stades 4 et 6, un bloc {@link BarleyCropTopBlock}
 * est placé au-dessus de la culture ; il est retiré en dehors de ces stades
 * ou quand le joueur casse la culture.
 */
public class BarleyCropBlock extends CropBlock {

    /**
     * Both bounds are inclusive. BarleyCropTopBlock checks the same range.
     */
    static final int TOP_MIN_AGE = 4;
    static final int TOP_MAX_AGE = 6;

    public BarleyCropBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(ModItems.BARLEY_SEEDS.get());
    }

    @Override
    protected ItemLike m_6404_() {
        return ModItems.BARLEY_SEEDS.get();
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Super may change the age. updateTop then reads the state back from the level rather than
        // using the old state argument.
        super.m_213898_(state, level, pos, random);
        updateTop(level, pos);
    }

    @Override
    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        // Same as above: the top is re-synced after super has raised the age.
        super.m_52263_(level, pos, state);
        updateTop(level, pos);
    }

    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        // retire l'épi du haut sans rien faire tomber
        BlockPos topPos = pos.m_7494_();
        // Only a BARLEY_CROP_TOP is removed. Any other block above is left in place.
        if (level.m_8055_(topPos).m_60713_(ModBlocks.BARLEY_CROP_TOP.get())) {
            level.m_7471_(topPos, false);
        }
        super.m_5707_(level, pos, state, player);
    }

    /** Place ou retire l'épi du haut selon le stade atteint par l'orge. */
    private void updateTop(Level level, BlockPos pos) {
        BlockState current = level.m_8055_(pos);
        // The position may no longer hold this crop after super has run. In that case nothing
        // above is touched.
        if (!current.m_60713_(this)) {
            return;
        }
        int age = m_52305_(current);
        BlockPos topPos = pos.m_7494_();
        BlockState above = level.m_8055_(topPos);
        boolean shouldHaveTop = age >= TOP_MIN_AGE && age <= TOP_MAX_AGE;
        // The top is only placed into air, so an existing block above is never overwritten. The
        // crop then keeps growing without a top.
        if (shouldHaveTop && above.m_60795_()) {
            level.m_7731_(topPos, ModBlocks.BARLEY_CROP_TOP.get().m_49966_(), 3);
        } else if (!shouldHaveTop && above.m_60713_(ModBlocks.BARLEY_CROP_TOP.get())) {
            level.m_7471_(topPos, false);
        }
    }
}
