// Stand-in for Minecraft's ServerboundChatCommandPacket: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.protocol.game;

public class ServerboundChatCommandPacket {
}
