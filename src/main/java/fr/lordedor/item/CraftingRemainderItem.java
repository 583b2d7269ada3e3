/*
 * Makes an item leave another item behind in the crafting grid, a fresh stack each time. The
 * supplier is only read when the remainder is needed, so its item can be registered later, and a
 * null supplier fails at construction.
 */
package fr.lordedor.item;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CraftingRemainderItem extends Item {
    private final Supplier<? extends Item> remainderSupplier;

    public CraftingRemainderItem(Properties properties, Supplier<? extends Item> remainderSupplier) {
        super(properties);
        this.remainderSupplier = Objects.requireNonNull(remainderSupplier);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return new ItemStack(remainderSupplier.get());
    }
}
