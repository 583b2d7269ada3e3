// Stand-in for Minecraft's ShaderInstance: a named shader that does nothing; no part of the mod.
package net.minecraft.client.renderer;

public class ShaderInstance {
    public final String name;

    public ShaderInstance(String name) {
        this.name = name;
    }
}
