package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Offal cleaned by holding use for CLEANING_TIME ticks; finishing gives one organ, picked with the
 * level's random among the five registered just above OFFAL.
 */
public class OffalCleaningItem extends Item {
    private static final int CLEANING_TIME = 20;
    private static final List<Supplier<Item>> ORGANS =
            List.of(ModItems.KIDNEY, ModItems.CASINGS, ModItems.HEART, ModItems.TRIPE, ModItems.LIVER);

    public OffalCleaningItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return CLEANING_TIME;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Nothing happens on the client or for a user that is not a Player.
        if (level.f_46443_ || !(entity instanceof Player player)) {
            return stack;
        }

        if (!player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        ItemStack organ = new ItemStack(ORGANS.get(level.f_46441_.m_188503_(ORGANS.size())).get());
        ItemStack result = stack;
        // As with BeanPodItem: the organ takes the slot of the last offal used up, otherwise it
        // goes to the inventory or is dropped.
        if (stack.m_41619_() && !player.m_150110_().f_35937_) {
            result = organ;
        } else if (!player.m_150109_().m_36054_(organ)) {
            player.m_36176_(organ, false);
        }

        if (player instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        return result;
    }
}
