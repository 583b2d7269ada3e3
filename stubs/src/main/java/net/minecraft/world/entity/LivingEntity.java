// Stand-in for Minecraft's LivingEntity: hands, held use, health and effects; no part of the mod.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;

    protected LivingEntity(Level level) {
        super(level);
    }

    /** getItemInHand */
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    /** setItemInHand */
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) mainHand = stack;
        else offHand = stack;
    }
    /** getMainHandItem */
    public ItemStack m_21205_() { return m_21120_(InteractionHand.MAIN_HAND); }
    /** getOffhandItem */
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }

    /** startUsingItem: the held stack's use runs for its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41779_();
    }
    /** getUseItem */
    public ItemStack m_21211_() { return useItem; }
    /** getUseItemRemainingTicks */
    public int m_21212_() { return useItemRemaining; }
    /** isUsingItem */
    public boolean m_6117_() { return !useItem.m_41619_(); }
    /** stopUsingItem */
    public void m_5810_() {
        useItem = ItemStack.f_41583_;
        useItemRemaining = 0;
    }

    /**
     * One tick of held use: the item's use tick, then, at the end of its duration, its finish,
     * whose result goes back in the hand.
     */
    public void tickUsingItem() {
        if (!m_6117_()) return;
        if (m_21120_(usedHand) != useItem) {
            m_5810_();
            return;
        }
        useItem.m_41731_(level, this, useItemRemaining);
        if (--useItemRemaining <= 0) {
            ItemStack used = useItem;
            m_5810_();
            ItemStack result = used.m_41671_(level, this);
            if (result != used) m_21008_(usedHand, result);
        }
    }

    /** broadcastBreakEvent: nothing to show here. */
    public void m_21190_(InteractionHand hand) {
    }

    /** Forge: effects this item cures go; the stand-in gives no effects, so there are none to cure. */
    public boolean curePotionEffects(ItemStack curativeItem) { return false; }

    /** eat: one of the stack is eaten, none in creative */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (!(this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
}
