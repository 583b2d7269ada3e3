// Stand-in for Minecraft's BlockSetType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block.state.properties;

public record BlockSetType(String name) {
    public static final BlockSetType f_271198_ = new BlockSetType("oak"); // OAK
}
