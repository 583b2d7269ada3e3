// Stand-in for Minecraft's LevelReader: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
    boolean m_5776_(); // isClientSide
}
