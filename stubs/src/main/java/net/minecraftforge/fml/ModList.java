// Stand-in for Forge's ModList: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.fml;

import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.forgespi.language.IModFileInfo;
import net.minecraftforge.registries.RegisterEvent;

/** Loaded mods (id -> mod bus). Mod files are read from the class path. */
public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Map<String, IEventBus> mods = new LinkedHashMap<>();

    public static ModList get() {
        return INSTANCE;
    }

    /** Launcher: declares a loaded mod. */
    public static void addMod(String modId) {
        INSTANCE.mods.putIfAbsent(modId, null);
    }

    /** Launcher: the mod bus of a mod (the one its FMLJavaModLoadingContext answers). */
    public static void setModBus(String modId, IEventBus bus) {
        INSTANCE.mods.put(modId, bus);
    }

    public static IEventBus modBus(String modId) {
        return INSTANCE.mods.get(modId);
    }

    /** Launcher: posts RegisterEvent on every mod bus, which fills the DeferredRegisters (blocks, items, then the rest). */
    public static void fireRegistration() {
        RegisterEvent.fireAll(new ArrayList<>(INSTANCE.mods.values().stream().filter(b -> b != null).toList()));
    }

    public Set<String> getModIds() {
        return mods.keySet();
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    /** Null when that mod is not loaded. Its resources are looked up on the class path. */
    public IModFileInfo getModFileById(String modId) {
        if (!isLoaded(modId)) return null;
        return () -> ModList::findResource;
    }

    /** Path of a class-path resource (inside a jar: in its zip file system); a non-existing path when absent. */
    private static Path findResource(String... parts) {
        String name = String.join("/", parts);
        URL url = ModList.class.getClassLoader().getResource(name);
        if (url == null) return Path.of(name);
        try {
            URI uri = url.toURI();
            try {
                return Path.of(uri);
            } catch (FileSystemNotFoundException e) {
                return FileSystems.newFileSystem(uri, Map.of()).provider().getPath(uri);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot open resource " + url, e);
        }
    }
}
