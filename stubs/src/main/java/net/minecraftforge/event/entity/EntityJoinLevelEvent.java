// Stand-in for Forge's EntityJoinLevelEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** Cancelable: a cancelled entity does not join the level. */
public class EntityJoinLevelEvent extends EntityEvent {
    private final Level level;

    public EntityJoinLevelEvent(Entity entity, Level level) {
        super(entity);
        this.level = level;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
