// Stand-in helper for Minecraft's user lists: profiles kept as a JSON array of {uuid, name} in one file; no part of the mod.
package net.minecraft.server.players;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

/**
 * Entries hold only uuid and name; Minecraft's ops.json entries also carry level and
 * bypassesPlayerLimit, which this file neither reads nor writes.
 */
class ProfileFile {
    private final Path path;
    final List<GameProfile> profiles = new ArrayList<>();

    ProfileFile(Path path) {
        this.path = path;
        try {
            if (Files.isRegularFile(path)) {
                for (JsonElement e : JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject();
                    profiles.add(new GameProfile(UUID.fromString(o.get("uuid").getAsString()), o.get("name").getAsString()));
                }
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    Optional<GameProfile> find(String name) {
        return profiles.stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst();
    }

    boolean contains(GameProfile profile) { return profiles.contains(profile); }

    void add(GameProfile profile) {
        if (!profiles.contains(profile)) profiles.add(profile);
        save();
    }

    /**
     * Removes by name, ignoring case, unlike Minecraft's user lists, which key their entries by
     * UUID.
     */
    boolean remove(String name) {
        boolean removed = profiles.removeIf(p -> p.getName().equalsIgnoreCase(name));
        save();
        return removed;
    }

    private void save() {
        JsonArray all = new JsonArray();
        for (GameProfile p : profiles) {
            JsonObject o = new JsonObject();
            o.addProperty("uuid", p.getId().toString());
            o.addProperty("name", p.getName());
            all.add(o);
        }
        try {
            Files.createDirectories(path.toAbsolutePath().getParent());
            Files.writeString(path, all.toString(), StandardCharsets.UTF_8);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
