/*
 * Draws a slate block entity's text on the side given by its FACING state. It lays the text out
 * with SlateTextLayout, moves and rotates the pose to that side, scales by the layout scale, then
 * draws each line at its offset and size. Push and pop calls are paired, so none of the transforms
 * leak past this method.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.lordedor.block.SlateTextBlock;
import fr.lordedor.block.SlateTextBlockEntity;

import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Direction;

import org.joml.Matrix4f;

public final class SlateTextRenderer implements BlockEntityRenderer<SlateTextBlockEntity> {
    private static final float SURFACE_GAP = 0.002f;

    private final Font font;

    public SlateTextRenderer(BlockEntityRendererProvider.Context context) {
        this.font = context.m_173586_();
    }

    @Override
    public void m_6922_(
            SlateTextBlockEntity blockEntity,
            float partialTick,
            PoseStack poseStack,
            MultiBufferSource bufferSource,
            int light,
            int overlay) {
        String text = blockEntity.getText();
        // Returns before any pose push, so blank text leaves the stack untouched.
        if (text == null || text.isBlank()) {
            return;
        }

        Direction face = blockEntity.m_58900_().m_61143_(SlateTextBlock.FACING);
        SlateTextLayout.Layout layout = SlateTextLayout.calculate(font, text, blockEntity.getLineStyles());

        poseStack.m_85836_();
        // Each axis uses the face's step on that axis. A step of +1 gives 0.5 - 0.5 + 0.002 =
        // 0.002, a step of -1 gives 0.998, and a step of 0 keeps the centre at 0.5.
        poseStack.m_85837_(
                0.5d - face.m_122429_() * 0.5d + face.m_122429_() * SURFACE_GAP,
                0.5d - face.m_122430_() * 0.5d + face.m_122430_() * SURFACE_GAP,
                0.5d - face.m_122431_() * 0.5d + face.m_122431_() * SURFACE_GAP);
        orientToward(face, poseStack);
        // The negative y scale makes layout y, which grows down the list of lines, run downward in
        // the world.
        poseStack.m_85841_(layout.scale(), -layout.scale(), layout.scale());

        for (SlateTextLayout.Line line : layout.lines()) {
            // Each line gets its own push so that its size scale does not add up over the
            // following lines.
            poseStack.m_85836_();
            poseStack.m_252880_(line.x(), line.y(), 0f);
            poseStack.m_85841_(line.size(), line.size(), 1f);
            Matrix4f matrix = poseStack.m_85850_().m_252922_();
            font.m_272191_(
                    line.text(),
                    0f,
                    0f,
                    SlateTextLayout.TEXT_COLOR,
                    false,
                    matrix,
                    bufferSource,
                    Font.DisplayMode.POLYGON_OFFSET,
                    0,
                    light);
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
    }

    private static void orientToward(Direction face, PoseStack poseStack) {
        // SOUTH needs no rotation. The other faces turn by a quarter or half turn about one of two
        // axes before the text is drawn.
        switch (face) {
            case NORTH -> poseStack.m_252781_(Axis.f_252436_.m_252977_(180f));
            case SOUTH -> {}
            case EAST -> poseStack.m_252781_(Axis.f_252436_.m_252977_(90f));
            case WEST -> poseStack.m_252781_(Axis.f_252436_.m_252977_(-90f));
            case UP -> poseStack.m_252781_(Axis.f_252529_.m_252977_(-90f));
            case DOWN -> poseStack.m_252781_(Axis.f_252529_.m_252977_(90f));
        }
    }
}
