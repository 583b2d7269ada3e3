/*
 * Renders each image panel block entity in two steps. First it draws a small marker cube when the
 * local player holds a panel or editor item. Then, if the panel has a URL whose texture
 * RemoteImageCache already has, it draws the image as one quad. The quad is moved to the block
 * centre, turned to the block's FACING, and shifted and rotated by the panel's own settings, then
 * sized from the panel's width and height. When the panel keeps its aspect ratio, the height is
 * recomputed from the cached image dimensions.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import fr.lordedor.block.ImagePanelBlock;
import fr.lordedor.block.ImagePanelBlockEntity;
import fr.lordedor.block.ImagePanelMjBlockEntity;
import fr.lordedor.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

public class ImagePanelRenderer<T extends ImagePanelBlockEntity> implements BlockEntityRenderer<T> {

	private static final ResourceLocation MARKER_TEXTURE = new ResourceLocation("lordedor", "textures/block/image_panel_marker.png");
	private static final ResourceLocation MJ_MARKER_TEXTURE = new ResourceLocation("lordedor", "textures/block/image_panel_marker_mj.png");
	/**
	 * The marker cube spans 0.25 to 0.75 on every axis, a half-block cube centred in the block.
	 */
	private static final float MARKER_MIN = 0.25F;
	private static final float MARKER_MAX = 0.75F;

	/**
	 * The context is not used; the renderer keeps no state, so one instance can serve every panel.
	 */
	public ImagePanelRenderer(BlockEntityRendererProvider.Context context) {
	}

	@Override
	public void m_6922_(T panel, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		// The marker is drawn before the URL checks, so it still shows on panels that have no
		// image or whose texture is not cached yet.
		if (shouldRenderMarker()) {
			renderMarker(poseStack, bufferSource, packedOverlay,
					panel instanceof ImagePanelMjBlockEntity ? MJ_MARKER_TEXTURE : MARKER_TEXTURE);
		}

		String imageUrl = panel.getImageUrl();
		if (imageUrl == null || imageUrl.isBlank()) {
			return;
		}

		ResourceLocation texture = RemoteImageCache.getTexture(imageUrl);
		// Without a cached texture, nothing more is drawn for this panel on this call.
		if (texture == null) {
			return;
		}

		Direction facing = panel.m_58900_().m_61143_(ImagePanelBlock.FACING);

		poseStack.m_85836_();
		// Move to the block center
		poseStack.m_85837_(0.5, 0.5, 0.5);
		// Rotate to match block orientation
		poseStack.m_252781_(Axis.f_252436_.m_252977_(getFacingRotation(facing)));
		// Apply manual offsets relative to center
		poseStack.m_252880_(panel.getOffsetX(), panel.getOffsetY(), panel.getOffsetZ());
		// Apply manual rotations
		poseStack.m_252781_(Axis.f_252529_.m_252977_(panel.getRotationX()));
		// The rotations come after the offset, so they turn the image about its shifted centre,
		// and they run in X, Y, Z order; reordering them changes the result because rotations do
		// not commute.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(panel.getRotationY()));
		poseStack.m_252781_(Axis.f_252403_.m_252977_(panel.getRotationZ()));

		float imageWidth = panel.getWidth();
		float imageHeight = panel.getHeight();

		if (panel.isKeepAspectRatio()) {
			int[] dimensions = RemoteImageCache.getDimensions(imageUrl);
			if (dimensions != null && dimensions.length >= 2 && dimensions[0] > 0 && dimensions[1] > 0) {
				// Only the height is derived, as height over width. For example, width 2 with a
				// 1920 by 1080 image gives 2 × 0.5625 = 1.125. Missing or non-positive dimensions
				// keep the stored height.
				float aspectRatio = (float) dimensions[1] / (float) dimensions[0];
				imageHeight = imageWidth * aspectRatio;
			}
		}

		// Render image centered at block position
		float halfWidth = imageWidth / 2.0f;
		float halfHeight = imageHeight / 2.0f;

		// One quad is emitted with normal (0, 0, 1) in the turned frame, corners top left, top
		// right, bottom right, bottom left, and v growing downward, so texture row 0 sits at the
		// top.
		VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110458_(texture));
		PoseStack.Pose pose = poseStack.m_85850_();

		// Vertices centered at the origin of the transformed pose
		// Top left
		vertexConsumer.m_252986_(pose.m_252922_(), -halfWidth, halfHeight, 0.0f)
				.m_6122_(255, 255, 255, 255)
				.m_7421_(0.0f, 0.0f)
				.m_86008_(packedOverlay)
				.m_85969_(packedLight)
				.m_252939_(pose.m_252943_(), 0.0f, 0.0f, 1.0f)
				.m_5752_();

		// Top right
		vertexConsumer.m_252986_(pose.m_252922_(), halfWidth, halfHeight, 0.0f)
				.m_6122_(255, 255, 255, 255)
				.m_7421_(1.0f, 0.0f)
				.m_86008_(packedOverlay)
				.m_85969_(packedLight)
				.m_252939_(pose.m_252943_(), 0.0f, 0.0f, 1.0f)
				.m_5752_();

		// Bottom right
		vertexConsumer.m_252986_(pose.m_252922_(), halfWidth, -halfHeight, 0.0f)
				.m_6122_(255, 255, 255, 255)
				.m_7421_(1.0f, 1.0f)
				.m_86008_(packedOverlay)
				.m_85969_(packedLight)
				.m_252939_(pose.m_252943_(), 0.0f, 0.0f, 1.0f)
				.m_5752_();

		// Bottom left
		vertexConsumer.m_252986_(pose.m_252922_(), -halfWidth, -halfHeight, 0.0f)
				.m_6122_(255, 255, 255, 255)
				.m_7421_(0.0f, 1.0f)
				.m_86008_(packedOverlay)
				.m_85969_(packedLight)
				.m_252939_(pose.m_252943_(), 0.0f, 0.0f, 1.0f)
				.m_5752_();

		// Pairs with the m_85836_ call before the transforms; both early returns in this method
		// come before that call, so the two stay balanced.
		poseStack.m_85849_();
	}

	/**
	 * True when either hand holds the plain or Mj image panel item or the editor tool, the same
	 * six checks the outline handler makes. False when there is no local player.
	 */
	private static boolean shouldRenderMarker() {
		LocalPlayer player = Minecraft.m_91087_().f_91074_;
		if (player == null) {
			return false;
		}
		return player.m_21205_().m_150930_(ModItems.IMAGE_PANEL.get())
				|| player.m_21206_().m_150930_(ModItems.IMAGE_PANEL.get())
				|| player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_MJ.get())
				|| player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_MJ.get())
				|| player.m_21205_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get())
				|| player.m_21206_().m_150930_(ModItems.IMAGE_PANEL_EDITOR.get());
	}

	/**
	 * Draws all six faces of the cube in block-local space, before any facing or offset is
	 * applied. Each face has four corners, an outward normal and UV from 0 to 1.
	 */
	private static void renderMarker(PoseStack poseStack, MultiBufferSource bufferSource, int packedOverlay, ResourceLocation markerTexture) {
		poseStack.m_85836_();
		VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110473_(markerTexture));
		PoseStack.Pose pose = poseStack.m_85850_();

		float min = MARKER_MIN;
		float max = MARKER_MAX;
		// This fixed light value replaces the block's packedLight, so the marker's lighting does
		// not follow its surroundings.
		int light = 15728880;

		// North (-Z)
		addVertex(consumer, pose, min, max, min, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, packedOverlay, light);
		addVertex(consumer, pose, max, max, min, 1.0F, 0.0F, 0.0F, 0.0F, -1.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, min, 1.0F, 1.0F, 0.0F, 0.0F, -1.0F, packedOverlay, light);
		addVertex(consumer, pose, min, min, min, 0.0F, 1.0F, 0.0F, 0.0F, -1.0F, packedOverlay, light);

		// South (+Z)
		addVertex(consumer, pose, max, max, max, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, packedOverlay, light);
		addVertex(consumer, pose, min, max, max, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, packedOverlay, light);
		addVertex(consumer, pose, min, min, max, 1.0F, 1.0F, 0.0F, 0.0F, 1.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, max, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, packedOverlay, light);

		// West (-X)
		addVertex(consumer, pose, min, max, max, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, min, max, min, 1.0F, 0.0F, -1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, min, min, min, 1.0F, 1.0F, -1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, min, min, max, 0.0F, 1.0F, -1.0F, 0.0F, 0.0F, packedOverlay, light);

		// East (+X)
		addVertex(consumer, pose, max, max, min, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, max, max, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, max, 1.0F, 1.0F, 1.0F, 0.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, min, 0.0F, 1.0F, 1.0F, 0.0F, 0.0F, packedOverlay, light);

		// Up (+Y)
		addVertex(consumer, pose, min, max, max, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, max, max, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, max, min, 1.0F, 1.0F, 0.0F, 1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, min, max, min, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, packedOverlay, light);

		// Down (-Y)
		addVertex(consumer, pose, min, min, min, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, min, 1.0F, 0.0F, 0.0F, -1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, max, min, max, 1.0F, 1.0F, 0.0F, -1.0F, 0.0F, packedOverlay, light);
		addVertex(consumer, pose, min, min, max, 0.0F, 1.0F, 0.0F, -1.0F, 0.0F, packedOverlay, light);

		poseStack.m_85849_();
	}

	private static void addVertex(VertexConsumer consumer, PoseStack.Pose pose,
	                              float x, float y, float z,
	                              float u, float v,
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

	@Override
	public boolean m_5932_(T panel) {
		return true;
	}

	/**
	 * Gives the degrees for the Axis.f_252436_ turn for each horizontal facing. SOUTH needs none,
	 * and any value not listed also falls to 0.
	 */
	private static float getFacingRotation(Direction facing) {
		return switch (facing) {
			case SOUTH -> 0.0F;     // No rotation
			case EAST -> 90.0F;
			case NORTH -> 180.0F;   // Rotate 180 degrees
			case WEST -> -90.0F;
			default -> 0.0F;
		};
	}

	@Override
	public int m_142163_() {
		return 128;
	}
}
