// Stand-in for Minecraft's RenderSystem: members the mod calls, doing plain work; no part of the mod.
package com.mojang.blaze3d.systems;

import java.util.function.Consumer;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

/** Accepts render state calls and draws nothing. */
public class RenderSystem {
    /** Stand-in only: told what the frame being drawn asks for, one plain line each; the launcher's `render` sets it. */
    public static Consumer<String> drawn = line -> { };

    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
