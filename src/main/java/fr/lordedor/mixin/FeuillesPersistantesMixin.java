/*
 * Makes the leaves decaying check return false at its head, so the original body never runs and no
 * leaves state counts as decaying.
 */
package fr.lordedor.mixin;

import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LeavesBlock.class)
public class FeuillesPersistantesMixin {
    @Inject(method = "decaying", at = @At("HEAD"), cancellable = true)
    private void lordedor$neJamaisPourrir(BlockState etat, CallbackInfoReturnable<Boolean> retour) {
        retour.setReturnValue(false);
    }
}
