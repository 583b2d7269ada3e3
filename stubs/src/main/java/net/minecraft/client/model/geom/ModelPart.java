// Stand-in for Minecraft's ModelPart: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;

/** A model part's pivot (in sixteenths of a block) and rotation (radians); it has no cubes. */
public class ModelPart {
    /** x, y, z */
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    /** xRot, yRot, zRot */
    public float f_104203_;
    public float f_104204_;
    public float f_104205_;

    public ModelPart() {
    }

    public ModelPart(float x, float y, float z) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    /** translateAndRotate: moves the pose to the pivot and turns it by the part's rotation (Z, Y, X). */
    public void m_104299_(PoseStack pose) {
        pose.m_252880_(f_104200_ / 16f, f_104201_ / 16f, f_104202_ / 16f);
        if (f_104203_ != 0f || f_104204_ != 0f || f_104205_ != 0f) {
            pose.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        }
    }
}
