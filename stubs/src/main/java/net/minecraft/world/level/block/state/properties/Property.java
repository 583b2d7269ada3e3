// Stand-in for Minecraft's Property: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

/** A named block state property with a fixed, ordered list of values. */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;
    private final List<T> values;

    protected Property(String name, Class<T> clazz, List<T> values) {
        this.name = name; this.clazz = clazz; this.values = List.copyOf(values);
    }

    public String m_61708_() { return name; } // getName
    public Class<T> m_61709_() { return clazz; } // getValueClass
    public Collection<T> m_6908_() { return values; } // getPossibleValues

    /** getName(value) */
    public String m_6940_(T value) { return value.toString().toLowerCase(java.util.Locale.ROOT); }

    @Override public String toString() { return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}"; }
}
