/*
 * Item that is held in a bow-style use for a use duration of 30. Use starts in m_7203_ and
 * finishes in m_5922_. On the server, finishing removes one octopus unless the player has the
 * instabuild (creative) ability and gives a dead octopus. It also plays a sound, sends a grey
 * italic chat message and records a use statistic.
 */
package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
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

public class LiveOctopusItem extends Item {
    private static final int KILLING_TIME = 30;

    public LiveOctopusItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Starting use here means m_5922_ runs only after the full use time, not on a single
        // click.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return KILLING_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Calls on the client side and calls for non-player entities return the stack untouched,
        // so every effect happens once, on the server.
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return stack;
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        ItemStack dead = new ItemStack(ModItems.OCTOPUS_DEAD.get());
        ItemStack result;
        // If the last octopus was used up, the dead octopus replaces the emptied stack directly.
        // Otherwise it goes into the inventory, or is dropped when the inventory is full, and the
        // remaining stack stays in hand. Creative players always take the second path because
        // their stack never shrinks.
        if (stack.m_41619_() && !player.m_150110_().f_35937_) {
            result = dead;
        } else {
            if (!player.m_150109_().m_36054_(dead)) {
                player.m_36176_(dead, false);
            }
            result = stack;
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12439_, SoundSource.PLAYERS, 0.4F, 1.25F);
        player.m_213846_(Component.m_237113_("D'un coup sec, vous venez de tuer ce pauvre poulpe...")
                .m_130944_(ChatFormatting.GRAY, ChatFormatting.ITALIC));

        // The statistic is awarded only to server players.
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return result;
    }
}
