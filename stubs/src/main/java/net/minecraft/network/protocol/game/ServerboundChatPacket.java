// Stand-in for Minecraft's ServerboundChatPacket: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.protocol.game;

public class ServerboundChatPacket {
}
