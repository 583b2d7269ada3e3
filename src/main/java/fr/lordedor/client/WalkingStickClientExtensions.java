/*
 * Supplies the client item extensions for the walking stick: a lazily created custom item renderer
 * and one fixed arm pose that is returned for any entity, hand and stack.
 */
package fr.lordedor.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

@OnlyIn(Dist.CLIENT)
public final class WalkingStickClientExtensions {
    /**
     * Created once and shared by every extensions instance. The lambda picks the right or left arm
     * part and mirrors the side-dependent values by the arm.
     */
    private static final HumanoidModel.ArmPose WALKING_STICK_POSE = HumanoidModel.ArmPose.create(
            "LORDEDOR_WALKING_STICK",
            false,
            (model, entity, arm) -> {
                ModelPart part = arm == HumanoidArm.RIGHT ? model.f_102811_ : model.f_102812_;
                part.f_104203_ = -1.35f;
                part.f_104204_ = arm == HumanoidArm.RIGHT ? -0.12f : 0.12f;
                part.f_104205_ = 0f;
                // This value uses += instead of =, so the -0.35 or +0.35 offset is added to
                // whatever the part already holds.
                part.f_104200_ += arm == HumanoidArm.RIGHT ? -0.35f : 0.35f;
            });

    private WalkingStickClientExtensions() {
    }

    public static IClientItemExtensions create() {
        return new IClientItemExtensions() {
            // Each object returned by create() caches its own renderer, which is built on the
            // first call to getCustomRenderer.
            private CustomImageItemRenderer renderer;

            @Override
            public BlockEntityWithoutLevelRenderer getCustomRenderer() {
                if (renderer == null) {
                    renderer = new CustomImageItemRenderer();
                }
                return renderer;
            }

            @Override
            public HumanoidModel.ArmPose getArmPose(
                    LivingEntity entity,
                    InteractionHand hand,
                    ItemStack itemStack) {
                return WALKING_STICK_POSE;
            }
        };
    }
}
