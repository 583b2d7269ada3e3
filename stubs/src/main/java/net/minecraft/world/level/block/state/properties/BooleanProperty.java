// Stand-in for Minecraft's BooleanProperty: plain work, no part of the mod.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    protected BooleanProperty(String name) { super(name, Boolean.class, List.of(true, false)); }

    /** create */
    public static BooleanProperty m_61465_(String name) { return new BooleanProperty(name); }
}
