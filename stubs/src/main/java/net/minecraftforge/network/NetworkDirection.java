// Stand-in for Forge's NetworkDirection: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.network;

public enum NetworkDirection {
    PLAY_TO_SERVER, PLAY_TO_CLIENT
}
