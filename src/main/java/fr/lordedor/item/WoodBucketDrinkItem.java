/*
 * Drink served in a wood bucket. Using it starts a drink animation of duration 32 through
 * ItemUtils. Completion awards a use statistic, consumes the drink, can cure potion effects and
 * hands back an empty wood bucket.
 */
package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class WoodBucketDrinkItem extends Item {
    /**
     * When true, finishing the drink cures the effects curable by a fixed vanilla item stack, on
     * the server only.
     */
    private final boolean curesEffects;

    public WoodBucketDrinkItem(Properties properties, boolean curesEffects) {
        super(properties);
        this.curesEffects = curesEffects;
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (entity instanceof ServerPlayer serverPlayer) {
            serverPlayer.m_36246_(Stats.f_12982_.m_12902_(this));
        }
        // When m_41472_ holds, the parent's completion logic runs. Otherwise one drink is removed
        // here, unless the entity is a player with the instabuild ability.
        if (m_41472_()) {
            super.m_5922_(stack, level, entity);
        } else if (!(entity instanceof Player player) || !player.m_150110_().f_35937_) {
            stack.m_41774_(1);
        }

        if (!level.f_46443_ && curesEffects) {
            entity.curePotionEffects(new ItemStack(Items.f_42455_));
        }

        // Creative players keep their drink and get no bucket.
        if (entity instanceof Player player && player.m_150110_().f_35937_) {
            return stack;
        }
        // Only an emptied stack turns into a wood bucket. If drinks remain, the remaining stack is
        // returned and no bucket is given.
        return stack.m_41619_() ? new ItemStack(ModItems.WOOD_BUCKET.get()) : stack;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return ItemUtils.m_150959_(level, player, hand);
    }
}
