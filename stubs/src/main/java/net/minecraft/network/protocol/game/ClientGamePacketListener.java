// Stand-in for Minecraft's ClientGamePacketListener: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
