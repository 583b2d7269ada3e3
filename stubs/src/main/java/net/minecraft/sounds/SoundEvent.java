// Stand-in for Minecraft's SoundEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound by its id; nothing is played. */
public class SoundEvent {
    private final ResourceLocation location;

    private SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    /** createVariableRangeEvent */
    public static SoundEvent m_262824_(ResourceLocation location) {
        return new SoundEvent(location);
    }

    @Override
    public String toString() {
        return String.valueOf(location);
    }
}
