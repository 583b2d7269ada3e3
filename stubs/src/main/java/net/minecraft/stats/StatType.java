// Stand-in for Minecraft's StatType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

/** A kind of statistic, one Stat per value. */
public class StatType<T> {
    private final String name;
    private final Map<T, Stat<T>> map = new HashMap<>();

    public StatType(String name) {
        this.name = name;
    }

    /** get */
    public Stat<T> m_12902_(T value) {
        return map.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() {
        return name;
    }
}
