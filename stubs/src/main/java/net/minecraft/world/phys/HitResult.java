// Stand-in for Minecraft's HitResult: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.phys;

public abstract class HitResult {
    protected HitResult(Vec3 location) { }
}
