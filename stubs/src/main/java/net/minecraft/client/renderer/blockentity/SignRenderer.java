// Stand-in for Minecraft's SignRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/** Draws nothing. */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public SignRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SignBlockEntity sign, float partialTick, PoseStack pose, MultiBufferSource buffers, int light,
            int overlay) {
    }
}
