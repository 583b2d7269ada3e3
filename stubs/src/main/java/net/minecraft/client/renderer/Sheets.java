// Stand-in for Minecraft's Sheets: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.renderer;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.level.block.state.properties.WoodType;

/** Records the wood types whose sign materials were added. */
public class Sheets {
    public static final Set<WoodType> SIGN_WOOD_TYPES = new LinkedHashSet<>();

    public static void addWoodType(WoodType woodType) {
        SIGN_WOOD_TYPES.add(woodType);
    }
}
