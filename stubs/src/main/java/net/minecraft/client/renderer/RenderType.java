// Stand-in for Minecraft's RenderType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A named render type, with the texture it draws with (null for none). */
public class RenderType {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType TEXT_BACKGROUND = new RenderType("text_background", null);

    public final String name;
    public final ResourceLocation texture;

    public RenderType(String name, ResourceLocation texture) {
        this.name = name;
        this.texture = texture;
    }

    /** cutout */
    public static RenderType m_110463_() {
        return CUTOUT;
    }

    /** textBackground */
    public static RenderType m_269058_() {
        return TEXT_BACKGROUND;
    }

    /** entityCutout */
    public static RenderType m_110452_(ResourceLocation texture) {
        return new RenderType("entity_cutout", texture);
    }

    /** entityCutoutNoCull */
    public static RenderType m_110458_(ResourceLocation texture) {
        return new RenderType("entity_cutout_no_cull", texture);
    }

    /** entityTranslucent */
    public static RenderType m_110473_(ResourceLocation texture) {
        return new RenderType("entity_translucent", texture);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "[" + texture + "]";
    }
}
