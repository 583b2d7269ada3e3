// Stand-in for Minecraft's HumanoidModel: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

/** A humanoid's parts, with their pivots, and the arm poses. */
public class HumanoidModel<T extends LivingEntity> {
    /** head, hat, body */
    public final ModelPart f_102808_ = new ModelPart();
    public final ModelPart f_102809_ = new ModelPart();
    public final ModelPart f_102810_ = new ModelPart();
    /** rightArm, leftArm */
    public final ModelPart f_102811_ = new ModelPart(-5f, 2f, 0f);
    public final ModelPart f_102812_ = new ModelPart(5f, 2f, 0f);
    /** rightLeg, leftLeg */
    public final ModelPart f_102813_ = new ModelPart(-1.9f, 12f, 0f);
    public final ModelPart f_102814_ = new ModelPart(1.9f, 12f, 0f);
    /** leftArmPose, rightArmPose */
    public ArmPose f_102815_ = ArmPose.EMPTY;
    public ArmPose f_102816_ = ArmPose.EMPTY;

    /** How an arm holds an item; Forge lets mods create more, each with its own transform. */
    public static final class ArmPose {
        public static final ArmPose EMPTY = new ArmPose("EMPTY", false, null);
        public static final ArmPose ITEM = new ArmPose("ITEM", false, null);

        private final String name;
        private final boolean twoHanded;
        private final IArmPoseTransformer transformer;

        private ArmPose(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            this.name = name;
            this.twoHanded = twoHanded;
            this.transformer = transformer;
        }

        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(name, twoHanded, transformer);
        }

        /** isTwoHanded */
        public boolean m_102897_() {
            return twoHanded;
        }

        /** Runs the pose's transform on the model's arm (nothing for the built-in poses). */
        public void applyTransform(HumanoidModel<?> model, LivingEntity entity, HumanoidArm arm) {
            if (transformer != null) transformer.applyTransform(model, entity, arm);
        }

        public String name() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
