/*
 * Draws stowed custom image items from the player's hotbar onto the body: up to two swords, one
 * spear and one shield. Nothing is drawn when either player check at the start of rendering is
 * true. Each placement pushes the pose and follows the model part f_102810_. It then offsets,
 * rotates and scales the pose, renders the stack through the item renderer with the NONE display
 * context, and pops. Fixed weapons supply their own height offset and scale, while other items
 * derive the height from their stored position.
 */
package fr.lordedor.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import fr.lordedor.item.CustomImageItem;
import fr.lordedor.item.FixedWeaponItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public final class CustomItemBodyLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {
    public CustomItemBodyLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, AbstractClientPlayer player, float limbSwing, float limbSwingAmount, float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
        // The capacity matches the limit of two swords enforced below.
        List<ItemStack> swords = new ArrayList<>(2);
        ItemStack shield = ItemStack.f_41583_;
        ItemStack spear = ItemStack.f_41583_;
        if (player.m_5833_() || player.m_20145_()) return;
        // Only the nine hotbar slots are scanned, in slot order, so the lowest-numbered matches
        // win. The selected slot, whose item is held in hand, is excluded.
        for (int i = 0; i < 9; ++i) {
            if (i == player.m_150109_().f_35977_) continue;
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (!(stack.m_41720_() instanceof CustomImageItem)) continue;
            // The arrow switch has no default branch, so any display type not listed is simply
            // ignored.
            switch (CustomImageItem.getDisplayType(stack)) {
                case SWORD -> {
                    if (swords.size() < 2) swords.add(stack);
                }
                case SHIELD -> {
                    if (shield.m_41619_()) shield = stack;
                }
                case SPEAR -> {
                    if (spear.m_41619_()) spear = stack;
                }
            }
        }
        if (!swords.isEmpty()) {
            renderSword(poseStack, buffer, packedLight, player, swords.get(0), false);
        }
        // The second sword is mirrored so it sits on the opposite side of the body from the first.
        if (swords.size() > 1) {
            renderSword(poseStack, buffer, packedLight, player, swords.get(1), true);
        }
        if (!spear.m_41619_()) renderBackItem(poseStack, buffer, packedLight, player, spear, false);
        if (!shield.m_41619_()) renderBackItem(poseStack, buffer, packedLight, player, shield, true);
    }

    private void renderSword(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, ItemStack stack, boolean mirrored) {
        poseStack.m_85836_();
        this.m_117386_().f_102810_.m_104299_(poseStack);
        // Scaling X by -1 right after the body transform mirrors every offset and rotation that
        // follows.
        if (mirrored) poseStack.m_85841_(-1.0F, 1.0F, 1.0F);
        poseStack.m_252880_(0.3F, 0.88F + bodyHeightOffset(stack), -0.2F);
        poseStack.m_252781_(Axis.f_252436_.m_252977_(90.0F));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(95.0F));
        float stowedScale = stowedScale(stack);
        poseStack.m_85841_(0.85F * stowedScale, 0.85F * stowedScale, 0.85F * stowedScale);
        // The image size is divided by 25 and clamped to the range 0.1 to 12. For example, a size
        // of 50 gives 2 and lifts the sword by 0.86, while a size of 500 gives 20, which is
        // clamped to 12.
        float size = Math.max(0.1F, Math.min(12.0F, CustomImageItem.getImageSize(stack) / 25.0F));
        poseStack.m_252880_(0.0F, 0.43F * size, 0.0F);
        renderItem(poseStack, buffer, light, player, stack);
        poseStack.m_85849_();
    }

    private void renderBackItem(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, ItemStack stack, boolean shield) {
        poseStack.m_85836_();
        this.m_117386_().f_102810_.m_104299_(poseStack);
        // The shield sits higher and further from the body than the spear, at 0.65 and 0.25
        // against 0.34 and 0.135.
        poseStack.m_252880_(0.0F, (shield ? 0.65F : 0.34F) + bodyHeightOffset(stack), shield ? 0.25F : 0.135F);
        poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        // Only the spear gets the extra 10 degree tilt.
        if (!shield) poseStack.m_252781_(Axis.f_252403_.m_252977_(10.0F));
        float stowedScale = stowedScale(stack);
        float baseScale = shield ? 0.8F : 0.76F;
        poseStack.m_85841_(baseScale * stowedScale, baseScale * stowedScale, baseScale * stowedScale);
        renderItem(poseStack, buffer, light, player, stack);
        poseStack.m_85849_();
    }

    private static float bodyHeightOffset(ItemStack stack) {
        if (stack.m_41720_() instanceof FixedWeaponItem fixed) {
            return fixed.stowedHeightOffset();
        }
        // The position is centred on 50. A position of 50 gives 0, a position of 0 gives (50 /
        // 100) * 0.55 = 0.275, and a position of 100 gives -0.275.
        return ((50.0F - CustomImageItem.getPosition(stack)) / 100.0F) * 0.55F;
    }

    private static float stowedScale(ItemStack stack) {
        return stack.m_41720_() instanceof FixedWeaponItem fixed ? fixed.stowedScale() : 1.0F;
    }

    private static void renderItem(PoseStack poseStack, MultiBufferSource buffer, int light, AbstractClientPlayer player, ItemStack stack) {
        // The player's m_19879_() value is passed as the render seed. No overlay is applied, via
        // OverlayTexture.f_118083_.
        Minecraft.m_91087_().m_91291_().m_269491_(player, stack, ItemDisplayContext.NONE, false, poseStack, buffer, player.m_9236_(), light, OverlayTexture.f_118083_, player.m_19879_());
    }
}
