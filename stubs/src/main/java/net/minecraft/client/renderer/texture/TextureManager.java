// Stand-in for Minecraft's TextureManager: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

/** Textures registered by id; a replaced texture is closed. */
public class TextureManager {
    public final Map<ResourceLocation, AbstractTexture> textures = new HashMap<>();

    /** register */
    public void m_118495_(ResourceLocation id, AbstractTexture texture) {
        AbstractTexture old = textures.put(id, texture);
        if (old != null && old != texture) old.close();
    }
}
