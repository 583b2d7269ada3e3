/*
 * Portable container with a stored stack limit of 5. It rejects empty stacks, block items, other
 * portable containers, one specific vanilla item and any stack that exposes an item-handler
 * capability. These rules keep containers from nesting inside it.
 */
package fr.lordedor.item;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class SatchelItem extends PortableContainerItem {
    public SatchelItem(Properties properties) {
        super(properties, "container.lordedor.satchel");
    }

    @Override
    public boolean canStore(ItemStack stack) {
        return !stack.m_41619_()
                && !(stack.m_41720_() instanceof BlockItem)
                && !(stack.m_41720_() instanceof PortableContainerItem)
                && !stack.m_150930_(Items.f_151058_)
                && !stack.getCapability(ForgeCapabilities.ITEM_HANDLER).isPresent();
    }

    @Override
    public int storedStackLimit() {
        return 5;
    }
}
