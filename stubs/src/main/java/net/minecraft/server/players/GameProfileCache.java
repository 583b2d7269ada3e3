// Stand-in for Minecraft's GameProfileCache: names and UUIDs of players seen, kept in usercache.json; no part of the mod.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.Optional;

public class GameProfileCache {
    private final ProfileFile file;

    public GameProfileCache(Path path) {
        this.file = new ProfileFile(path);
    }

    /** get, whatever the case of the name */
    public Optional<GameProfile> m_10996_(String name) {
        return file.find(name);
    }

    /** add */
    public void m_10991_(GameProfile profile) {
        file.remove(profile.getName());
        file.add(profile);
    }
}
