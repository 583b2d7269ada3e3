// Stand-in for Forge's FMLPaths: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    GAMEDIR;

    private static Path gameDir = Path.of("run");

    /** Launcher: the game directory (--gameDir). */
    public static void setGameDir(Path dir) {
        gameDir = dir;
    }

    public Path get() {
        return gameDir;
    }
}
