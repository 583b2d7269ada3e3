// Stand-in for Minecraft's RenderLayerParent: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M> {
    /** getModel */
    M m_7200_();
}
