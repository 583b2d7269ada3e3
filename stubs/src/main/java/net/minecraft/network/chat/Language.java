// Stand-in for Minecraft's language table: each mod's assets/<ns>/lang/en_us.json on the class path; no part of the mod.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import net.minecraftforge.fml.ModList;

final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Map<String, Boolean> LOADED = new HashMap<>();

    private Language() {
    }

    /** The text of a key, from the lang files of the game and of each mod loaded. */
    static synchronized String translate(String key) {
        Set<String> namespaces = new TreeSet<>(ModList.get().getModIds());
        namespaces.add("minecraft");
        for (String part : namespaces) {
            if (LOADED.putIfAbsent(part, true) != null) continue;
            try (InputStream in = Language.class.getResourceAsStream("/assets/" + part + "/lang/en_us.json")) {
                if (in == null) continue;
                JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                o.entrySet().forEach(e -> TABLE.put(e.getKey(), e.getValue().getAsString()));
            } catch (Exception e) {
                // An unreadable table leaves keys as they are.
            }
        }
        return TABLE.getOrDefault(key, key);
    }
}
