// Stand-in for Minecraft's ItemTransform: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.block.model;

import com.mojang.blaze3d.vertex.PoseStack;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/** A display transform: rotation in degrees, translation in blocks, scale. */
public class ItemTransform {
    /** NO_TRANSFORM */
    public static final ItemTransform f_111754_ = new ItemTransform(new Vector3f(), new Vector3f(), new Vector3f(1f));

    /** rotation, translation, scale */
    public final Vector3f f_111755_;
    public final Vector3f f_111756_;
    public final Vector3f f_111757_;

    public ItemTransform(Vector3f rotation, Vector3f translation, Vector3f scale) {
        this.f_111755_ = new Vector3f(rotation);
        this.f_111756_ = new Vector3f(translation);
        this.f_111757_ = new Vector3f(scale);
    }

    /** apply: translate, rotate (X, Y, Z), then scale; the left hand mirrors X. */
    public void m_111763_(boolean leftHand, PoseStack pose) {
        if (this == f_111754_) return;
        float side = leftHand ? -1f : 1f;
        pose.m_252880_(side * f_111756_.x, f_111756_.y, f_111756_.z);
        pose.m_252781_(new Quaternionf().rotationXYZ((float) Math.toRadians(f_111755_.x),
                (float) Math.toRadians(f_111755_.y) * side, (float) Math.toRadians(f_111755_.z) * side));
        pose.m_85841_(f_111757_.x, f_111757_.y, f_111757_.z);
    }
}
