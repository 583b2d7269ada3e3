// Stand-in for Minecraft's Stat: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.stats;

/** One statistic: a type and a value (e.g. used:chalk). */
public class Stat<T> {
    private final StatType<T> type;
    private final T value;

    public Stat(StatType<T> type, T value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + ":" + value;
    }
}
