// Stand-in for Forge's IForgeRegistry: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Forge's view of a registry; the only implementation is net.minecraft.core.Registry. */
public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceKey<? extends Registry<V>> getRegistryKey();

    <T extends V> T register(ResourceLocation id, T value);

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
