/*
 * Grape food that can also plant a vine block. Clicking the top face of a block stores a planting
 * flag and the target position in the stack's tag and starts a use. While the flag is set, the
 * duration and animation switch from eating to a 40-tick bow-style planting action. When use
 * completes, m_5922_ checks the target again and places the vine on the server; without the flag,
 * completion falls through to normal eating. Both completion and early release clear the flag, so
 * a later plain use eats again.
 */
package fr.lordedor.item;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class PlantableGrapeItem extends ConsumableFoodItem {
    /**
     * Tag keys written by m_6225_ and read or removed by isPlanting, clearPlanting and m_5922_.
     */
    private static final String PLANTING = "LordedorPlantingVine";
    private static final String TARGET = "LordedorVineTarget";
    private static final int PLANTING_DURATION = 40;

    private final Supplier<Block> vine;

    public PlantableGrapeItem(Properties properties, int eatingDuration, Supplier<Block> vine) {
        super(properties, eatingDuration);
        this.vine = vine;
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // Only the upward face is accepted. A player is required because the use is started on
        // that player below.
        if (context.m_43719_() != Direction.UP || context.m_43723_() == null) {
            return InteractionResult.PASS;
        }

        // The vine goes into the block above the clicked one. Both position checks run again when
        // use completes, since the world may change during the 40 ticks.
        BlockPos target = context.m_8083_().m_7494_();
        Level level = context.m_43725_();
        BlockState vineState = vine.get().m_49966_();
        if (!level.m_8055_(target).m_247087_() || !vineState.m_60710_(level, target)) {
            return InteractionResult.PASS;
        }

        ItemStack stack = context.m_43722_();
        stack.m_41784_().m_128379_(PLANTING, true);
        // The position is packed into a long so it can be stored in the tag until use finishes.
        stack.m_41784_().m_128356_(TARGET, target.m_121878_());
        context.m_43723_().m_6672_(context.m_43724_());
        // The side flag picks the result, so the client and the server report different results
        // for the same click.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // The same stack switches duration: 40 while planting, and the parent's eating duration
        // otherwise.
        return isPlanting(stack) ? PLANTING_DURATION : super.m_8105_(stack);
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return isPlanting(stack) ? UseAnim.BOW : UseAnim.EAT;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!isPlanting(stack)) {
            return super.m_5922_(stack, level, entity);
        }

        // isPlanting held, so the tag exists here and the stored target can be read back.
        BlockPos target = BlockPos.m_122022_(stack.m_41783_().m_128454_(TARGET));
        // The flag is cleared before any early return, so a failed plant does not leave the stack
        // stuck in planting mode.
        clearPlanting(stack);
        if (!(entity instanceof Player player)) {
            return stack;
        }

        BlockState vineState = vine.get().m_49966_();
        // The distance check uses squared distance: 25.0 means more than 5 blocks from the
        // target's centre, so a player 6 blocks away (36 > 25) fails.
        if (!level.m_8055_(target).m_247087_()
                || !vineState.m_60710_(level, target)
                || player.m_20275_(target.m_123341_() + 0.5D, target.m_123342_() + 0.5D,
                target.m_123343_() + 0.5D) > 25.0D) {
            return stack;
        }

        if (!level.f_46443_) {
            // Update flag 3 both notifies neighbours and sends the change to clients.
            level.m_7731_(target, vineState, 3);
            level.m_5594_(null, target, SoundEvents.f_11839_, SoundSource.BLOCKS, 1.0F, 1.0F);
            if (player instanceof ServerPlayer serverPlayer) {
                CriteriaTriggers.f_10591_.m_285767_(serverPlayer, target, stack);
            }
            if (!player.m_150110_().f_35937_) {
                // Each planted vine uses up one grape, except for players with the instabuild
                // ability.
                stack.m_41774_(1);
            }
            player.m_36246_(Stats.f_12982_.m_12902_(this));
            player.m_213846_(Component.m_237113_("Vous venez de planter une vigne de raisin, félicitations !")
                    .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));
        }
        return stack;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // Releasing before the planting time ends abandons planting without placing anything.
        clearPlanting(stack);
    }

    private static boolean isPlanting(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_(PLANTING);
    }

    private static void clearPlanting(ItemStack stack) {
        if (!stack.m_41782_()) {
            return;
        }
        stack.m_41783_().m_128473_(PLANTING);
        stack.m_41783_().m_128473_(TARGET);
        // The tag is dropped entirely when it held only the planting keys, so the stack does not
        // keep an empty tag.
        if (stack.m_41783_().m_128456_()) {
            stack.m_41751_(null);
        }
    }
}
