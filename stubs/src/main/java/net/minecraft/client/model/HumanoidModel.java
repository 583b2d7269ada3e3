// Stand-in for Minecraft's HumanoidModel: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.client.IArmPoseTransformer;

/** A humanoid's parts, with their pivots, and the arm poses. */
public class HumanoidModel<T extends LivingEntity> {
    /** body */
    public final ModelPart f_102810_ = new ModelPart();
    /** rightArm, leftArm */
    public final ModelPart f_102811_ = new ModelPart(-5f, 2f, 0f);
    public final ModelPart f_102812_ = new ModelPart(5f, 2f, 0f);

    /** How an arm holds an item; Forge lets mods create more, each with its own transform. */
    public static final class ArmPose {
        private final String name;

        private ArmPose(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            this.name = name;
        }

        public static ArmPose create(String name, boolean twoHanded, IArmPoseTransformer transformer) {
            return new ArmPose(name, twoHanded, transformer);
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
