/*
 * Draws a floating panel's text as a camera-facing label centred in its block, over a translucent
 * black rectangle. Wrapped lines, scale and bounds come from HrpFloatingPanelTextLayout, the same
 * calculation the editing screen's preview uses, so the two agree. Text colour is built from the
 * block entity's red, green and blue values with full alpha. Null or blank text draws nothing.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import fr.lordedor.block.HrpFloatingPanelBlockEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix4f;

public class HrpFloatingPanelRenderer<T extends HrpFloatingPanelBlockEntity> implements BlockEntityRenderer<T> {

    private final Font font;

    public HrpFloatingPanelRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(T blockEntity, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight, int packedOverlay) {
        String rawText = blockEntity.getText();
        if (rawText == null || rawText.isBlank()) return;

        HrpFloatingPanelTextLayout.Layout layout = HrpFloatingPanelTextLayout.calculate(
                font,
                rawText,
                blockEntity.getTextSize()
        );

        poseStack.m_85836_();

        // Billboard the text towards the camera from the block centre
        poseStack.m_85837_(0.5D, 0.5D, 0.5D);
        poseStack.m_252781_(Minecraft.m_91087_().m_91290_().m_253208_());
        // Negating X and Y turns font space, where y grows downward, into upright world text; the
        // scale turns font pixels into blocks, so at 0.025 forty pixels span one block.
        poseStack.m_85841_(-layout.scale(), -layout.scale(), layout.scale());

        Matrix4f matrix = poseStack.m_85850_().m_252922_();
        // Each channel must lie in 0..255 for the shifts not to overlap; 255, 128, 0 gives
        // 0xFFFF8000.
        int textColor = 0xFF000000
                | (blockEntity.getRed() << 16)
                | (blockEntity.getGreen() << 8)
                | blockEntity.getBlue();
        float backgroundLeft = layout.backgroundLeft();
        float backgroundRight = layout.backgroundRight();
        float backgroundTop = layout.backgroundTop();
        float backgroundBottom = layout.backgroundBottom(font);

        VertexConsumer backgroundBuffer = buffer.m_6299_(RenderType.m_269058_());
        // The quad sits at a small z offset from the text plane at 0, so glyphs and background do
        // not share the same depth.
        float backgroundZ = 0.01F;

        // The four corners go bottom-left, bottom-right, top-right, top-left to form one quad,
        // each black with BACKGROUND_ALPHA and the block's light.
        backgroundBuffer.m_252986_(matrix, backgroundLeft, backgroundBottom, backgroundZ)
                .m_6122_(0, 0, 0, HrpFloatingPanelTextLayout.BACKGROUND_ALPHA)
                .m_85969_(packedLight)
                .m_5752_();
        backgroundBuffer.m_252986_(matrix, backgroundRight, backgroundBottom, backgroundZ)
                .m_6122_(0, 0, 0, HrpFloatingPanelTextLayout.BACKGROUND_ALPHA)
                .m_85969_(packedLight)
                .m_5752_();
        backgroundBuffer.m_252986_(matrix, backgroundRight, backgroundTop, backgroundZ)
                .m_6122_(0, 0, 0, HrpFloatingPanelTextLayout.BACKGROUND_ALPHA)
                .m_85969_(packedLight)
                .m_5752_();
        backgroundBuffer.m_252986_(matrix, backgroundLeft, backgroundTop, backgroundZ)
                .m_6122_(0, 0, 0, HrpFloatingPanelTextLayout.BACKGROUND_ALPHA)
                .m_85969_(packedLight)
                .m_5752_();

        for (int i = 0; i < layout.lines().size(); i++) {
            FormattedCharSequence line = layout.lines().get(i);
            // Each line is centred on x = 0: a 60-pixel line starts at -30.
            float x = -font.m_92724_(line) / 2.0F;
            // Lines step down by LINE_SPACING from startY, which the layout chose so the lines are
            // centred around y = 0.
            float y = layout.startY() + i * HrpFloatingPanelTextLayout.LINE_SPACING;

            font.m_272191_(
                    line,
                    x,
                    y,
                    textColor,
                    false,
                    matrix,
                    buffer,
                    Font.DisplayMode.NORMAL,
                    0,
                    packedLight
            );
        }

        // Balances the push made before the transforms, leaving the stack as it was handed in.
        poseStack.m_85849_();
    }
}
