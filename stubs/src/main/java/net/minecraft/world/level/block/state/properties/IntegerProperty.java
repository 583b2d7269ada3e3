// Stand-in for Minecraft's IntegerProperty: plain work, no part of the mod.
package net.minecraft.world.level.block.state.properties;

import java.util.ArrayList;
import java.util.List;

/**
 * Integer property whose values are each whole number from min to max inclusive.
 */
public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name, int min, int max) {
        super(name, Integer.class, range(min, max));
    }

    private static List<Integer> range(int min, int max) {
        if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max);
        List<Integer> l = new ArrayList<>();
        for (int i = min; i <= max; i++) l.add(i);
        return l;
    }

    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max) { return new IntegerProperty(name, min, max); }
}
