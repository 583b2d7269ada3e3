// Stand-in for Forge's IModFileInfo: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.forgespi.language;

import net.minecraftforge.forgespi.locating.IModFile;

public interface IModFileInfo {
    IModFile getFile();
}
