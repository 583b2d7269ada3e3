/*
 * Portable container that accepts only silver drachmas, reports a stored stack limit of 20 and
 * uses the purse title key.
 */
package fr.lordedor.item;

import fr.lordedor.registry.ModItems;

import net.minecraft.world.item.ItemStack;

public class DrachmaPurseItem extends PortableContainerItem {
    public DrachmaPurseItem(Properties properties) {
        super(properties, "container.lordedor.purse");
    }

    @Override
    public boolean canStore(ItemStack stack) {
        return stack.m_150930_(ModItems.SILVER_DRACHMA.get());
    }

    @Override
    public int storedStackLimit() {
        return 20;
    }
}
