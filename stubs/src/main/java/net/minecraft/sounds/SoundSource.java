// Stand-in for Minecraft's SoundSource: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.sounds;

public enum SoundSource {
    BLOCKS,
    PLAYERS
}
