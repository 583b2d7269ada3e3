/*
 * Swaps the textures that the title-screen logo renderer passes to its blit calls, leaving the
 * drawing code itself unchanged. Each injection replaces one call's ResourceLocation argument with
 * whatever ForcedTitleTextures returns for it.
 */
package fr.lordedor.mixin;

import fr.lordedor.client.ForcedTitleTextures;

import net.minecraft.client.gui.components.LogoRenderer;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/** The title screen draws the logo, then the edition, each through ForcedTitleTextures. */
@Mixin(LogoRenderer.class)
public class LogoRendererMixin {
    private static final String RENDER = "renderLogo(Lnet/minecraft/client/gui/GuiGraphics;IFI)V";
    private static final String BLIT =
            "Lnet/minecraft/client/gui/GuiGraphics;blit(Lnet/minecraft/resources/ResourceLocation;IIFFIIII)V";

    /**
     * The ordinal counts the matching blit calls inside renderLogo from zero, so 0 and 1 pick the
     * first and second. Another blit placed before them would shift which texture each handler
     * receives.
     */
    @ModifyArg(method = RENDER, at = @At(value = "INVOKE", target = BLIT, ordinal = 0))
    private ResourceLocation lordedor$logo(ResourceLocation texture) {
        return ForcedTitleTextures.logoOr(texture);
    }

    @ModifyArg(method = RENDER, at = @At(value = "INVOKE", target = BLIT, ordinal = 1))
    private ResourceLocation lordedor$edition(ResourceLocation texture) {
        return ForcedTitleTextures.editionOr(texture);
    }
}
