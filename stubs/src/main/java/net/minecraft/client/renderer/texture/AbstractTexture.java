// Stand-in for Minecraft's AbstractTexture: a texture that uploads nothing; no part of the mod.
package net.minecraft.client.renderer.texture;

public abstract class AbstractTexture implements AutoCloseable {
    @Override
    public void close() {
    }
}
