// Stand-in for Forge's EventPriority: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.eventbus.api;

/** Listeners run from HIGHEST to LOWEST. */
public enum EventPriority {
    HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
