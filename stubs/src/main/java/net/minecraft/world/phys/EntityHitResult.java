// Stand-in for Minecraft's EntityHitResult: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.phys;

import net.minecraft.world.entity.Entity;

public class EntityHitResult extends HitResult {
    private final Entity entity;

    public EntityHitResult(Entity entity, Vec3 location) {
        super(location);
        this.entity = entity;
    }

    public Entity m_82443_() { return entity; } // getEntity
}
