// Stand-in for Minecraft's SoundType: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.block;

/** A block's sound set, by name; the stand-in plays no sound. */
public class SoundType {
    public static final SoundType f_56736_ = new SoundType("wood", 1.0F, 1.0F); // WOOD
    public static final SoundType f_56745_ = new SoundType("wool", 1.0F, 1.0F); // WOOL
    public static final SoundType f_56758_ = new SoundType("crop", 1.0F, 1.0F); // CROP
    public static final SoundType f_56757_ = new SoundType("sweet_berry_bush", 1.0F, 1.0F); // SWEET_BERRY_BUSH
    public static final SoundType f_154677_ = new SoundType("deepslate", 1.0F, 1.0F); // DEEPSLATE

    private final String name;

    public SoundType(String name, float volume, float pitch) { this.name = name; }

    @Override public String toString() { return "SoundType{" + name + "}"; }
}
