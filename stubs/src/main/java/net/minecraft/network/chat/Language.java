// Stand-in for Minecraft's language table: translation keys read from assets/<ns>/lang/en_us.json on the class path; no part of the mod.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Language {
    private static final Map<String, String> TABLE = new HashMap<>();
    private static final Map<String, Boolean> LOADED = new HashMap<>();

    private Language() {
    }

    /** The text of a key, looking in the lang file of each namespace the key names. */
    static synchronized String translate(String key) {
        for (String part : key.split("\\.")) {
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
