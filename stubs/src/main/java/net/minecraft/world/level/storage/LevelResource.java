// Stand-in for Minecraft's LevelResource: a folder of the world; no part of the mod.
package net.minecraft.world.level.storage;

public record LevelResource(String path) {
    /** PLAYER_DATA_DIR */
    public static final LevelResource f_78176_ = new LevelResource("playerdata");
    public static final LevelResource DATA = new LevelResource("data");
}
