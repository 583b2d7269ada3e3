// Stand-in for Minecraft's VertexConsumer: members the mod calls, doing plain work; no part of the mod.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/** Every call is accepted and dropped: nothing is drawn. `new VertexConsumer() {}` is a working sink. */
public interface VertexConsumer {
    /** vertex */
    default VertexConsumer m_252986_(Matrix4f pose, float x, float y, float z) {
        return this;
    }

    /** color */
    default VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
        return this;
    }

    /** uv */
    default VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    /** overlayCoords */
    default VertexConsumer m_86008_(int overlay) {
        return this;
    }

    /** uv2 (light) */
    default VertexConsumer m_85969_(int light) {
        return this;
    }

    /** normal */
    default VertexConsumer m_252939_(Matrix3f normal, float x, float y, float z) {
        return this;
    }

    /** endVertex */
    default void m_5752_() {
    }
}
