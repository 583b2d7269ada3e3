// Stand-in for Minecraft's WoodType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;

public record WoodType(String name, BlockSetType setType) {
    private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();

    /** register: known by name from now on; returns the type given */
    public static WoodType m_61844_(WoodType type) {
        TYPES.put(type.name(), type);
        return type;
    }
}
