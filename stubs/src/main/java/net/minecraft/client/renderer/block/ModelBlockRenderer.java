// Stand-in for Minecraft's ModelBlockRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

/** Draws nothing but tells the frame whose model it was asked to draw. */
public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model,
            float red, float green, float blue, int light, int overlay, ModelData data, RenderType renderType) {
        RenderSystem.drawn.accept("model " + BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()));
    }
}
