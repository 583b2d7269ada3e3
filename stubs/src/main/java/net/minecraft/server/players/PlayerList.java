// Stand-in for Minecraft's PlayerList: the players online, the whitelist and the operators; no part of the mod.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

/**
 * Operator status here comes only from ops.json, unlike Minecraft, whose isOp also counts the
 * singleplayer owner when cheats are allowed.
 */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final UserWhiteList whiteList;
    private final ProfileFile ops;

    public PlayerList(Path gameDir) {
        whiteList = new UserWhiteList(gameDir.resolve("whitelist.json"));
        ops = new ProfileFile(gameDir.resolve("ops.json"));
    }

    /** getPlayers */
    public List<ServerPlayer> m_11314_() { return players; }

    /** getPlayerByName */
    public ServerPlayer m_11255_(String name) {
        for (ServerPlayer p : players) if (p.m_36316_().getName().equalsIgnoreCase(name)) return p;
        return null;
    }

    /** getPlayer */
    public ServerPlayer m_11259_(UUID id) {
        for (ServerPlayer p : players) if (p.m_20148_().equals(id)) return p;
        return null;
    }

    /** getWhiteList */
    public UserWhiteList m_11305_() { return whiteList; }

    /** isOp */
    public boolean m_11303_(GameProfile profile) { return ops.contains(profile); }

    public void whitelist(GameProfile profile, boolean add) {
        if (add) whiteList.file.add(profile);
        else whiteList.file.remove(profile.getName());
    }

    public void op(GameProfile profile, boolean add) {
        if (add) ops.add(profile);
        else ops.remove(profile.getName());
    }
}
