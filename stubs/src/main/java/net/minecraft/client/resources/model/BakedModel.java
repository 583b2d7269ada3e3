// Stand-in for Minecraft's BakedModel: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.client.resources.model;

/** A baked model; none has quads here, as nothing is drawn. */
public interface BakedModel {
    BakedModel EMPTY = new BakedModel() { };
}
