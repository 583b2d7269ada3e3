/*
 * Turns a held bean pod into three beans after a twenty-tick use shown with the bow pose. m_7203_
 * only starts the use, and all of the work happens in m_5922_ when the use completes.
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

public class BeanPodItem extends Item {
    private static final int OPENING_TIME = 20;
    private static final int BEAN_COUNT = 3;

    public BeanPodItem(Properties properties) {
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
        // Nothing changes when f_46443_ is set or the user is not a player, and the stack is
        // returned as it is.
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return stack;
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        ItemStack beans = new ItemStack(ModItems.BEANS.get(), BEAN_COUNT);
        ItemStack result = stack;
        // Example: the last pod in hand shrinks to an empty stack, so the three beans become the
        // held stack. With five pods, four stay in hand and the beans go to the inventory, or are
        // dropped if it has no room. With f_35937_ set the stack never shrinks, so the beans
        // always go through the inventory.
        if (stack.m_41619_() && !player.m_150110_().f_35937_) {
            result = beans;
        } else if (!player.m_150109_().m_36054_(beans)) {
            player.m_36176_(beans, false);
        }

        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11716_, SoundSource.PLAYERS, 0.45F, 1.3F);
        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return result;
    }
}
