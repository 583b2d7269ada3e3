// Stand-in for Minecraft's Packet: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.network.protocol;

public interface Packet<T> {
}
