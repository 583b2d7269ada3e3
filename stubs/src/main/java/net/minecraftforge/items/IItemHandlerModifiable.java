// Stand-in for Forge's IItemHandlerModifiable: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.items;

import net.minecraft.world.item.ItemStack;

public interface IItemHandlerModifiable extends IItemHandler {
    void setStackInSlot(int slot, ItemStack stack);
}
