// Stand-in for Forge's IModFile: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.forgespi.locating;

import java.nio.file.Path;

public interface IModFile {
    /** The path of a resource inside the mod file, from its path parts. */
    Path findResource(String... pathName);
}
