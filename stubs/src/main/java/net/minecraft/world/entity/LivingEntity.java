// Stand-in for Minecraft's LivingEntity: hands, held use, health and effects; no part of the mod.
package net.minecraft.world.entity;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private ItemStack mainHand = ItemStack.f_41583_;
    private ItemStack offHand = ItemStack.f_41583_;
    private ItemStack useItem = ItemStack.f_41583_;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    private int useItemRemaining;
    /** The active effects by name, each with its amplifier and the ticks it has left. */
    private final Map<String, int[]> effects = new TreeMap<>();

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

    /** addEffect: replaces the same effect if it was active */
    public void addEffect(String name, int amplifier, int ticks) { effects.put(name, new int[] {amplifier, ticks}); }
    /** The names of the active effects. */
    public Set<String> effects() { return effects.keySet(); }
    /** removeAllEffects */
    public boolean removeAllEffects() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /** One tick of the effects: hunger tires a player by 0.005 a level; each runs down and ends. */
    protected void tickEffects() {
        effects.entrySet().removeIf(e -> {
            if (e.getKey().equals("hunger") && this instanceof net.minecraft.world.entity.player.Player player) {
                player.m_36324_().addExhaustion(0.005f * (e.getValue()[0] + 1));
            }
            return --e.getValue()[1] <= 0;
        });
    }

    /** Forge: the effects this item cures go; milk cures them all (hunger is the only one here). */
    public boolean curePotionEffects(ItemStack curativeItem) {
        return curativeItem.m_41720_() == Items.f_42455_ && removeAllEffects();
    }

    /** eat: one of the stack is eaten, none in creative */
    public ItemStack m_5584_(Level level, ItemStack stack) {
        if (!(this instanceof net.minecraft.world.entity.player.Player player && player.m_150110_().f_35937_)) stack.m_41774_(1);
        return stack;
    }
}
