/*
 * Draws an image panel item as a flat two-sided quad, textured with the image whose URL is stored
 * in the item's block entity tag, or with a bundled fallback texture. Texture and dimensions come
 * from two separate RemoteImageCache lookups. The aspect ratio can therefore apply while the
 * fallback texture is still shown.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class ImagePanelItemRenderer extends BlockEntityWithoutLevelRenderer {

    private static final ResourceLocation DEFAULT_TEXTURE = new ResourceLocation("lordedor", "textures/item/image_panel.png");
    private static final ResourceLocation MJ_TEXTURE = new ResourceLocation("lordedor", "textures/item/image_panel_mj.png");

    private final ResourceLocation defaultTexture;

    public ImagePanelItemRenderer(boolean mjVariant) {
        super(Minecraft.m_91087_().m_167982_(), Minecraft.m_91087_().m_167973_());
        // The Mj variant and the plain variant differ only in this fallback texture.
        this.defaultTexture = mjVariant ? MJ_TEXTURE : DEFAULT_TEXTURE;
    }

    @Override
    public void m_108829_(ItemStack stack, ItemDisplayContext displayContext, PoseStack poseStack,
                         MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        String imageUrl = "";
        // A missing tag or a missing ImageUrl key leaves the URL empty, which selects the fallback
        // texture and a 1 by 1 square.
        CompoundTag blockEntityTag = BlockItem.m_186336_(stack);
        if (blockEntityTag != null && blockEntityTag.m_128441_("ImageUrl")) {
            imageUrl = blockEntityTag.m_128461_("ImageUrl").trim();
        }
        ResourceLocation texture = this.defaultTexture;

        if (!imageUrl.isBlank()) {
            ResourceLocation remoteTexture = RemoteImageCache.getTexture(imageUrl);
            if (remoteTexture != null) {
                texture = remoteTexture;
            }
        }

        float width = 1.0F;
        float height = 1.0F;
        if (!imageUrl.isBlank()) {
            int[] dimensions = RemoteImageCache.getDimensions(imageUrl);
            // Both sizes must be positive, so the ratio never divides by zero; otherwise the
            // square is kept.
            if (dimensions != null && dimensions.length >= 2 && dimensions[0] > 0 && dimensions[1] > 0) {
                // The longer side is held at 1. For example, 1920 by 1080 gives ratio 1.78, width
                // 1 and height 0.5625, while 600 by 800 gives ratio 0.75, width 0.75 and height 1.
                float ratio = (float) dimensions[0] / (float) dimensions[1];
                if (ratio >= 1.0F) {
                    width = 1.0F;
                    height = 1.0F / ratio;
                } else {
                    width = ratio;
                    height = 1.0F;
                }
            }
        }

        poseStack.m_85836_();
        // Centres the quad in the item's unit space, so the half-sizes below extend equally on
        // each side.
        poseStack.m_252880_(0.5F, 0.5F, 0.5F);

        float halfWidth = width / 2.0F;
        float halfHeight = height / 2.0F;

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(texture));
        PoseStack.Pose pose = poseStack.m_85850_();

        // Front
        addVertex(consumer, pose, -halfWidth, halfHeight, 0.01F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, packedOverlay, packedLight);
        addVertex(consumer, pose, halfWidth, halfHeight, 0.01F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, packedOverlay, packedLight);
        addVertex(consumer, pose, halfWidth, -halfHeight, 0.01F, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, packedOverlay, packedLight);
        addVertex(consumer, pose, -halfWidth, -halfHeight, 0.01F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, packedOverlay, packedLight);

        // Back
        addVertex(consumer, pose, halfWidth, halfHeight, -0.01F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, packedOverlay, packedLight);
        // The back face lists its corners in mirrored x order, with a negative normal, and sits at
        // z -0.01 against the front's 0.01 so the two faces do not share a plane. Its u runs from
        // 0 at +halfWidth, so seen from behind the image is not mirrored.
        addVertex(consumer, pose, -halfWidth, halfHeight, -0.01F, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, packedOverlay, packedLight);
        addVertex(consumer, pose, -halfWidth, -halfHeight, -0.01F, 1.0F, 1.0F, 0.0F, 0.0F, -1.0F, packedOverlay, packedLight);
        addVertex(consumer, pose, halfWidth, -halfHeight, -0.01F, 0.0F, 1.0F, 0.0F, 0.0F, -1.0F, packedOverlay, packedLight);

        poseStack.m_85849_();
    }

    /**
     * Writes one vertex by chaining the pose-transformed position, four fixed 255 values, the UV,
     * overlay, light and pose-transformed normal, in that order.
     */
    private static void addVertex(VertexConsumer consumer, PoseStack.Pose pose,
                                  float x, float y, float z, float u, float v,
                                  float normalX, float normalY, float normalZ,
                                  int packedOverlay, int packedLight) {
        consumer.m_252986_(pose.m_252922_(), x, y, z)
                .m_6122_(255, 255, 255, 255)
                .m_7421_(u, v)
                .m_86008_(packedOverlay)
                .m_85969_(packedLight)
                .m_252939_(pose.m_252943_(), normalX, normalY, normalZ)
                .m_5752_();
    }
}
