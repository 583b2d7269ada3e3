// Stand-in for Minecraft's ItemRenderer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * Draws nothing itself but tells the frame the item and the tint its colour handler gives layer 0
 * (the stand-in's items have no models, so no other layer); an item with a custom renderer
 * (IClientItemExtensions) has it run.
 */
public class ItemRenderer {
    /** The colour handlers RegisterColorHandlersEvent.Item filled. */
    public final ItemColors itemColors = new ItemColors();

    /** renderStatic(entity, ...) */
    public void m_269491_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand,
            PoseStack pose, MultiBufferSource buffers, Level level, int light, int overlay, int seed) {
        m_269128_(stack, context, light, overlay, pose, buffers, level, seed);
    }

    /** renderStatic */
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack pose,
            MultiBufferSource buffers, Level level, int seed) {
        if (stack.m_41619_()) return;
        int tint = itemColors.m_92676_(stack, 0);
        RenderSystem.drawn.accept("item " + BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()) + (tint == -1 ? "" : String.format(" tint #%06X", tint & 0xFFFFFF)));
        BlockEntityWithoutLevelRenderer custom = IClientItemExtensions.of(stack).getCustomRenderer();
        if (custom != null) custom.m_108829_(stack, context, pose, buffers, light, overlay);
    }
}
