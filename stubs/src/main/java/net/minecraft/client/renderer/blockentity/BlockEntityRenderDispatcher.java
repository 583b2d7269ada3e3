// Stand-in for Minecraft's BlockEntityRenderDispatcher: holds nothing, as nothing is drawn; no part of the mod.
package net.minecraft.client.renderer.blockentity;

public class BlockEntityRenderDispatcher {
}
