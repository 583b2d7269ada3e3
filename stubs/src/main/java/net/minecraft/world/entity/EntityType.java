// Stand-in for Minecraft's EntityType: a kind of entity with its factory; no part of the mod.
package net.minecraft.world.entity;

import java.util.function.Function;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private final Function<Level, T> factory;

    public EntityType(Function<Level, T> factory) {
        this.factory = factory;
    }

    /** create */
    public T m_20615_(Level level) { return factory.apply(level); }
}
