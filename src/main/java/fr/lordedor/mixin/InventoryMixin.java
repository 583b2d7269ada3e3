/*
 * Extends the inventory's search for an unused item, which runs first. When that search finds no
 * slot and the requested stack is shears or a damageable item of the lordedor namespace, a second
 * pass returns the first main inventory slot holding the same item, worn or not.
 */
package fr.lordedor.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Inventory.class)
public abstract class InventoryMixin {
    @Inject(method = "findSlotMatchingUnusedItem", at = @At("RETURN"), cancellable = true)
    private void lordedor$trouverUnOutilDejaUtilise(ItemStack requested, CallbackInfoReturnable<Integer> result) {
        // This only falls back when the original search found nothing, and only for shears or
        // damageable lordedor items.
        if (result.getReturnValueI() != -1 || !isSupportedCraftingTool(requested)) {
            return;
        }

        Inventory inventory = (Inventory) (Object) this;
        // Slots are scanned in order, so the lowest matching index wins.
        for (int slot = 0; slot < inventory.f_35974_.size(); slot++) {
            ItemStack candidate = inventory.f_35974_.get(slot);
            // The match is by item alone, so damage does not stop it.
            if (!candidate.m_41619_() && ItemStack.m_41656_(requested, candidate)) {
                result.setReturnValue(slot);
                return;
            }
        }
    }

    private static boolean isSupportedCraftingTool(ItemStack stack) {
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        // Shears qualify always; other items need to be damageable and registered under the
        // lordedor namespace.
        return stack.m_150930_(Items.f_42574_) || (stack.m_41763_()
                && "lordedor".equals(itemId.m_135827_()));
    }
}
