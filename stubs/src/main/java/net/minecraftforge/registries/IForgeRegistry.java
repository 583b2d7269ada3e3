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

    /** Registers under "minecraft:" when the id has no namespace. */
    default <T extends V> T register(String id, T value) {
        return register(new ResourceLocation(id), value);
    }

    ResourceLocation getKey(V value);

    V getValue(ResourceLocation id);

    boolean containsKey(ResourceLocation id);

    boolean containsValue(V value);

    Set<ResourceLocation> getKeys();

    Collection<V> getValues();
}
