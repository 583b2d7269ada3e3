// Stand-in for Minecraft's RegistryAccess: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.core;

/** Access to the registries by key; the stand-in serves the built-in ones. */
public interface RegistryAccess {
    /** An instance answering the built-in registries. */
    RegistryAccess EMPTY = new RegistryAccess() {
    };
}
