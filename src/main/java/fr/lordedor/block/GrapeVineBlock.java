package fr.lordedor.block;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Cep de vigne à raisin (dérivé de SweetBerryBushBlock) : stades 0 à 3 via la
 * propriété d'âge vanilla, cueillette à la main qui ne retire pas la plante.
 * Au stade plein (3), la récolte donne un raisin supplémentaire.
 */
public class GrapeVineBlock extends SweetBerryBushBlock {

    private final Supplier<Item> grape;

    public GrapeVineBlock(BlockBehaviour.Properties properties, Supplier<Item> grape) {
        super(properties);
        this.grape = grape;
    }

    @Override
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
        return new ItemStack(grape.get());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int age = state.m_61143_(f_57244_);
        // Ages 0 and 1 give nothing through this path, nor does bone meal at age 2: it grows the vine.
        if (age <= 1 || age == 2 && player.m_21120_(hand).m_41720_() instanceof BoneMealItem) {
            // trop jeune : comportement vanilla
            return super.m_6227_(state, level, pos, player, hand, hit);
        }
        boolean mature = age == 3;
        // With r the random term, age 2 gives 1 + r grapes and age 3 gives 2 + r, one more than
        // age 2.
        int amount = 1 + level.f_46441_.m_188503_(2) + (mature ? 1 : 0);
        m_49840_(level, pos, new ItemStack(grape.get(), amount));
        level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 0.8F + level.f_46441_.m_188501_() * 0.4F);
        // The vine is reset to age 1, not removed. It must grow back to 2 before it can be picked
        // here again, because age 1 takes the vanilla branch.
        BlockState harvested = state.m_61124_(f_57244_, 1);
        // Flag 2 sends the new state to clients without updating neighbours.
        level.m_7731_(pos, harvested, 2);
        level.m_220407_(GameEvent.f_157792_, pos, GameEvent.Context.m_223719_(player, harvested));
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
