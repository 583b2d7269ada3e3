// Stand-in for Minecraft's UserWhiteList: the whitelisted profiles, kept in whitelist.json; no part of the mod.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;

public class UserWhiteList {
    final ProfileFile file;

    public UserWhiteList(Path path) {
        this.file = new ProfileFile(path);
    }

    /** getUserList: the names */
    public String[] m_5875_() {
        return file.profiles.stream().map(GameProfile::getName).toArray(String[]::new);
    }
}
