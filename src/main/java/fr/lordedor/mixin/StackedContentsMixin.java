/*
 * Intercepts the start of accountSimpleStack for recipe ingredient counting. Shears and damageable
 * lordedor items skip the original body and are handed straight to the counting method on the same
 * instance, so their damage has no effect on whether they count. Any other stack falls through to
 * the original method unchanged.
 */
package fr.lordedor.mixin;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(StackedContents.class)
public abstract class StackedContentsMixin {
    @Inject(method = "accountSimpleStack", at = @At("HEAD"), cancellable = true)
    private void lordedor$compterLesOutilsUtilises(ItemStack stack, CallbackInfo info) {
        // The registry key is looked up for every stack, even ones that turn out to be shears.
        ResourceLocation itemId = BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_());
        // Shears and damageable lordedor items are counted whatever their wear. Cancelling skips
        // the original body so a stack is never counted twice.
        boolean lordedorTool = stack.m_41763_() && "lordedor".equals(itemId.m_135827_());
        boolean shears = stack.m_150930_(Items.f_42574_);
        if (lordedorTool || shears) {
            StackedContents contents = (StackedContents) (Object) this;
            contents.m_36491_(stack);
            info.cancel();
        }
    }
}
