// Stand-in for Minecraft's EntityModelSet: holds nothing, as no model is baked; no part of the mod.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
