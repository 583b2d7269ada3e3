// Stand-in for Minecraft's ResourceManager: resources read from assets/<ns>/<path> on the class path; no part of the mod.
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.InputStream;
import net.minecraft.resources.ResourceLocation;

public interface ResourceManager {
    /** The resources of the mods and the stand-in, as the class path holds them. */
    ResourceManager CLASS_PATH = id -> {
        String path = "assets/" + id.m_135827_() + "/" + id.m_135815_();
        if (ResourceManager.class.getClassLoader().getResource(path) == null) throw new FileNotFoundException(id.toString());
        return () -> ResourceManager.class.getClassLoader().getResourceAsStream(path);
    };

    /** getResourceOrThrow */
    Resource m_215593_(ResourceLocation id) throws FileNotFoundException;

    /** Stand-in for Minecraft's Resource: one file's bytes. */
    interface Resource {
        /** open */
        InputStream m_215507_() throws java.io.IOException;
    }
}
