// Stand-in for Minecraft's HumanoidArm: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.entity;

public enum HumanoidArm {
    RIGHT
}
