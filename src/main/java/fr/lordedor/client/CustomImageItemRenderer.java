/*
 * Draws custom image items as extruded 3D meshes cut from the opaque pixels of a texture. A
 * texture loaded from the stack's URL is used when the item allows one and it is available;
 * otherwise a bundled texture is used. Meshes are built lazily on first draw and cached in a
 * static map keyed by texture location. That map lives until clearMeshes empties it on a client
 * resource reload.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.lordedor.item.CustomImageItem;
import fr.lordedor.item.FixedWeaponItem;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class CustomImageItemRenderer extends BlockEntityWithoutLevelRenderer {
    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("lordedor", "textures/item/item_custom.png");
    /**
     * An empty list here marks a bundled texture that failed to load. Later draws then find a
     * non-null, empty mesh and draw nothing instead of retrying the load each frame.
     */
    private static final Map<ResourceLocation, List<ExtrudedItemMesh.Quad>> MESHES = new HashMap<>();

    public CustomImageItemRenderer() {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
    }

    public static void clearMeshes() {
        MESHES.clear();
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack pose, MultiBufferSource buffers, int light, int overlay) {
        String url = CustomImageItem.getImageUrl(stack);
        FixedWeaponItem fixedWeapon = stack.m_41720_() instanceof FixedWeaponItem fixed ? fixed : null;
        // Because && binds tighter than ||, an item that is not a FixedWeaponItem always asks for
        // the remote texture, even with a blank URL. A fixed weapon asks only if it allows custom
        // textures and its URL is not blank.
        boolean customTexture = fixedWeapon == null || fixedWeapon.allowsCustomTexture() && !url.isBlank();
        ResourceLocation remote = customTexture ? RemoteImageCache.getTexture(url) : null;
        ResourceLocation fallback = fixedWeapon == null ? DEFAULT_TEXTURE : fixedWeapon.texture();
        // getTexture can return null, and then the fallback texture is drawn and meshed instead.
        ResourceLocation texture = remote != null ? remote : fallback;
        List<ExtrudedItemMesh.Quad> mesh = MESHES.get(texture);
        if (mesh == null) {
            // When the remote shape is still null, the method returns without caching anything, so
            // the next frame tries again.
            RemoteImageCache.ImageShape shape = remote != null ? RemoteImageCache.getShape(url) : resourceShape(fallback);
            if (shape == null) return;
            mesh = ExtrudedItemMesh.build(shape.width(), shape.height(), shape::isOpaque);
            MESHES.put(texture, mesh);
        }
        pose.m_85836_();
        // The offset moves the origin to the centre of the item's unit space before the
        // per-context transforms are applied.
        pose.m_252880_(0.5F, 0.5F, 0.5F);
        CustomItemTransforms.apply(stack, displayContext, pose);
        VertexConsumer consumer = buffers.m_6299_(RenderType.m_110452_(texture));
        PoseStack.Pose transform = pose.m_85850_();
        for (ExtrudedItemMesh.Quad quad : mesh) {
            vertex(consumer, transform, quad.a(), quad, light, overlay);
            vertex(consumer, transform, quad.b(), quad, light, overlay);
            vertex(consumer, transform, quad.c(), quad, light, overlay);
            vertex(consumer, transform, quad.d(), quad, light, overlay);
        }
        // This pop matches the push above. The early return happens before the push, so the pose
        // stack stays balanced on every path.
        pose.m_85849_();
    }

    /**
     * Reads the texture through the resource manager and decodes it. Try-with-resources closes
     * both the stream and the image. Any failure caches an empty mesh and returns null.
     */
    private static RemoteImageCache.ImageShape resourceShape(ResourceLocation texture) {
        try (InputStream input = Minecraft.m_91087_().m_91098_().m_215593_(texture).m_215507_();
             NativeImage image = NativeImage.m_85058_(input)) {
            return RemoteImageCache.createShape(image);
        } catch (Exception e) {
            MESHES.put(texture, List.of());
            return null;
        }
    }

    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, ExtrudedItemMesh.Vertex v, ExtrudedItemMesh.Quad face, int light, int overlay) {
        // Vertex color is opaque white, so the texture shows unchanged. The face normal goes
        // through the pose's normal matrix, so lighting follows the transforms.
        consumer.m_252986_(pose.m_252922_(), v.x(), v.y(), v.z())
                .m_6122_(255, 255, 255, 255)
                .m_7421_(v.u(), v.v())
                .m_86008_(overlay)
                .m_85969_(light)
                .m_252939_(pose.m_252943_(), face.normalX(), face.normalY(), face.normalZ())
                .m_5752_();
    }
}
