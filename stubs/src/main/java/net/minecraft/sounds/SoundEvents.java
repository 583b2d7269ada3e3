// Stand-in for Minecraft's SoundEvents: the sounds the mod names, as plain ids; no part of the mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** played when a bean pod is opened */
    public static final SoundEvent f_11716_ = of("block.azalea_leaves.break");
    /** played when a grape vine is planted */
    public static final SoundEvent f_11839_ = of("block.crop.break");
    /** played when an octopus is killed */
    public static final SoundEvent f_12439_ = of("entity.squid.death");
    /** played when grapes are picked */
    public static final SoundEvent f_12457_ = of("block.sweet_berry_bush.pick_berries");
    /** played when an oyster is opened */
    public static final SoundEvent f_12534_ = of("entity.turtle.egg_crack");
    /** played when chalk writes on a slate */
    public static final SoundEvent f_276592_ = of("item.brush.brushing.generic");

    private static SoundEvent of(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
