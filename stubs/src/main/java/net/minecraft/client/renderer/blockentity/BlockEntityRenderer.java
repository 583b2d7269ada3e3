// Stand-in for Minecraft's BlockEntityRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity> {
    /** render */
    void m_6922_(T blockEntity, float partialTick, PoseStack pose, MultiBufferSource buffers, int light, int overlay);

    /** shouldRenderOffScreen */
    default boolean m_5932_(T blockEntity) {
        return false;
    }

    /** getViewDistance */
    default int m_142163_() {
        return 64;
    }
}
