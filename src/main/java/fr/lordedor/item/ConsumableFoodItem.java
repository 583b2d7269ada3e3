/*
 * Lets each food item set its own use duration in ticks, given once at construction and returned
 * unchanged for every stack.
 */
package fr.lordedor.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ConsumableFoodItem extends Item {
    private final int eatingDuration;

    public ConsumableFoodItem(Properties properties, int eatingDuration) {
        super(properties);
        this.eatingDuration = eatingDuration;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return eatingDuration;
    }
}
