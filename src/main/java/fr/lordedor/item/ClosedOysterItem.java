/*
 * Opens a held closed oyster after a twenty-tick use, giving an opened oyster and now and then a
 * pearl. m_7203_ only starts the use, and m_5922_ does all the work when it ends, only when
 * f_46443_ is false.
 */
package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class ClosedOysterItem extends Item {
    private static final int OPENING_TIME = 20;
    private static final float PEARL_CHANCE = 0.04F;

    public ClosedOysterItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return OPENING_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return stack;
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        ItemStack openedOyster = new ItemStack(ModItems.OYSTER.get());
        ItemStack result = stack;
        // The last oyster in a stack that shrinks is replaced in hand by the opened one. Otherwise
        // the opened oyster goes to the inventory, or is dropped if there is no room.
        if (stack.m_41619_() && !player.m_150110_().f_35937_) {
            result = openedOyster;
        } else {
            giveOrDrop(player, openedOyster);
        }

        // One float roll is compared against 0.04: a roll of 0.03 gives a pearl and 0.05 does not,
        // so about one opening in twenty-five yields one. The pearl always goes through
        // giveOrDrop, even when the opened oyster took the hand slot.
        if (level.f_46441_.m_188501_() < PEARL_CHANCE) {
            giveOrDrop(player, new ItemStack(ModItems.PEARL.get()));
        }

        // A second roll makes the pitch vary from 0.85 up to just under 1.0.
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12534_, SoundSource.PLAYERS, 0.7F, 0.85F + level.f_46441_.m_188501_() * 0.15F);
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return result;
    }

    private static void giveOrDrop(Player player, ItemStack reward) {
        if (!player.m_150109_().m_36054_(reward)) {
            player.m_36176_(reward, false);
        }
    }
}
