// Stand-in for Minecraft's SignRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.SignBlock;
import net.minecraft.world.level.block.entity.SignBlockEntity;

/** Draws a sign of a wood type whose materials Sheets holds with that wood's sign texture; nothing else. */
public class SignRenderer implements BlockEntityRenderer<SignBlockEntity> {
    public SignRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(SignBlockEntity sign, float partialTick, PoseStack pose, MultiBufferSource buffers, int light,
            int overlay) {
        if (!(sign.m_58900_().m_60734_() instanceof SignBlock block) || !Sheets.SIGN_WOOD_TYPES.contains(block.woodType)) return;
        ResourceLocation wood = new ResourceLocation(block.woodType.name());
        buffers.m_6299_(RenderType.m_110452_(new ResourceLocation(wood.m_135827_(), "textures/entity/signs/" + wood.m_135815_() + ".png"))).m_5752_();
    }
}
