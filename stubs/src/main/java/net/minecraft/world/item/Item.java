// Stand-in for Minecraft's Item: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public class Item implements ItemLike {
    /** BY_BLOCK: the item placing each block, filled by BlockItem */
    public static final Map<Block, Item> f_41373_ = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private final FoodProperties food;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        food = properties.food;
        craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** asItem */
    public Item m_5456_() { return this; }
    /** getMaxStackSize */
    public int m_41459_() { return maxStackSize; }
    /** getMaxDamage */
    public int m_41462_() { return maxDamage; }
    /** canBeDepleted */
    public boolean m_41465_() { return maxDamage > 0; }
    /** isEdible */
    public boolean m_41472_() { return food != null; }
    /** getFoodProperties */
    public FoodProperties m_41473_() { return food; }

    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem != null;
    }

    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return hasCraftingRemainingItem(stack) && craftingRemainingItem != null ? new ItemStack(craftingRemainingItem) : ItemStack.f_41583_;
    }

    /** use: food starts being eaten, anything else passes */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_41472_()) {
            // The stub always passes false to canEat, so food that can always be eaten is still
            // refused when hunger is full; the game passes the food's always-edible flag instead.
            if (!player.m_36391_(false)) return InteractionResultHolder.m_19100_(stack);
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19098_(stack);
    }

    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    /** finishUsingItem: eating takes one, except for players with instabuild */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        return m_41472_() ? entity.m_5584_(level, stack) : stack;
    }

    /** getUseDuration: 32 ticks for food, 16 for fast food, else 0 */
    public int m_8105_(ItemStack stack) {
        return food == null ? 0 : food.m_38748_() ? 16 : 32;
    }

    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) {
        return food != null ? UseAnim.EAT : UseAnim.NONE;
    }

    /** releaseUsing: the use stopped before it finished */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
    }

    /** onUseTick */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
    }

    /** getDescriptionId: item.namespace.path */
    public String m_5524_() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? "item.unregistered" : "item." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }

    /** getName */
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(m_5524_());
    }

    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.f_257033_.m_7981_(this);
        return id == null ? getClass().getSimpleName() : id.m_135815_();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        FoodProperties food;
        Item craftingRemainingItem;

        /** stacksTo */
        public Properties m_41487_(int size) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            maxStackSize = size;
            return this;
        }

        /** durability: also makes the item single */
        public Properties m_41503_(int durability) {
            maxDamage = durability;
            maxStackSize = 1;
            return this;
        }

        /** food */
        public Properties m_41489_(FoodProperties food) {
            this.food = food;
            return this;
        }
    }
}
