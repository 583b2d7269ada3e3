// Stand-in for Minecraft's ServerPlayerGameMode: the game mode a server player is in; no part of the mod.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    GameType mode = GameType.SURVIVAL;

    /** getGameModeForPlayer */
    public GameType m_9290_() { return mode; }
}
