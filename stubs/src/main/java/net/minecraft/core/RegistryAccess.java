// Stand-in for Minecraft's RegistryAccess: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** Access to the registries by key; the stand-in serves the built-in ones. */
public interface RegistryAccess {
    /** An instance answering the built-in registries. */
    RegistryAccess EMPTY = new RegistryAccess() {
    };

    /** registryOrThrow */
    default <E> Registry<E> m_175515_(ResourceKey<? extends Registry<E>> key) {
        Registry<E> registry = Registry.byKey(key);
        if (registry == null) throw new IllegalStateException("Missing registry: " + key);
        return registry;
    }
}
