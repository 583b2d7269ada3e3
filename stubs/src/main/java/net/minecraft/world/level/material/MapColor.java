// Stand-in for Minecraft's MapColor: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.level.material;

/** A colour on maps: an id and an RGB value. */
public class MapColor {
    public static final MapColor f_283824_ = new MapColor(1, 0x7FB238); // GRASS
    public static final MapColor f_283915_ = new MapColor(7, 0x007C00); // PLANT
    public static final MapColor f_283762_ = new MapColor(10, 0x976D4D); // DIRT
    public static final MapColor f_283947_ = new MapColor(11, 0x707070); // STONE
    public static final MapColor f_283927_ = new MapColor(29, 0x191919); // COLOR_BLACK

    public final int f_283805_; // id
    public final int f_283871_; // col

    public MapColor(int id, int col) { f_283805_ = id; f_283871_ = col; }
}
