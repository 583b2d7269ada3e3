/*
 * Loads two title images from the mod's own file into dynamic textures under fixed ids and records
 * whether each load succeeded. logoOr and editionOr return the custom id only after a successful
 * load, and otherwise return the caller's fallback. Until reload runs, both flags are false and
 * the fallbacks are used; each reload registers both images again and resets the flags.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.platform.NativeImage;

import fr.lordedor.Lordedor;

import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModList;

public final class ForcedTitleTextures {
    private static final ResourceLocation LOGO =
            new ResourceLocation("lordedor", "forced_title/minecraft");
    private static final ResourceLocation EDITION =
            new ResourceLocation("lordedor", "forced_title/edition");
    private static boolean logoReady;
    private static boolean editionReady;

    private ForcedTitleTextures() {
    }

    public static void reload() {
        logoReady = register(LOGO, "minecraft.png");
        editionReady = register(EDITION, "edition.png");
    }

    /**
     * Any IOException or runtime exception, including a missing resource, is logged and yields
     * false. The image is closed only on failure; on success the DynamicTexture holds it.
     */
    private static boolean register(ResourceLocation textureId, String fileName) {
        NativeImage image = null;
        try {
            var imagePath = ModList.get().getModFileById("lordedor").getFile()
                    .findResource("assets", "lordedor", "gui", "title", fileName);
            try (var input = Files.newInputStream(imagePath)) {
                image = NativeImage.m_85058_(input);
            }
            Minecraft.m_91087_().m_91097_()
                    .m_118495_(textureId, new DynamicTexture(image));
            return true;
        } catch (IOException | RuntimeException exception) {
            if (image != null) image.close();
            Lordedor.LOGGER.error("Impossible de charger le logo de menu {}.", fileName, exception);
            return false;
        }
    }

    public static ResourceLocation logoOr(ResourceLocation fallback) {
        return logoReady ? LOGO : fallback;
    }

    public static ResourceLocation editionOr(ResourceLocation fallback) {
        return editionReady ? EDITION : fallback;
    }
}
