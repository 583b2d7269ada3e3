// Stand-in for Minecraft's Registry (one class for vanilla and Forge registries); no part of the mod.
package net.minecraft.core;

import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/** Entries by id, in registration order; value -> id and id -> value. */
public class Registry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceKey<?>, Registry<?>> ALL = new LinkedHashMap<>();

    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    /** defaultId (may be null): answered for unknown values, its value for unknown ids. */
    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
        ALL.put(key, this);
    }

    /** Every registry made, in creation order. */
    public static List<Registry<?>> all() {
        return List.copyOf(ALL.values());
    }

    /** Adds an entry; an id or a value can be registered once only. */
    @Override
    public synchronized <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalStateException("Value registered twice in " + key.m_135782_() + ": " + id);
        byId.put(id, value);
        byValue.put(value, id);
        return value;
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) {
        ResourceLocation id = byValue.get(value);
        return id != null ? id : defaultId;
    }

    /** get */
    public T m_7745_(ResourceLocation id) {
        T value = id == null ? null : byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    /** containsKey */
    public boolean m_7804_(ResourceLocation id) {
        return byId.containsKey(id);
    }

    /** keySet */
    public Set<ResourceLocation> m_6566_() {
        return getKeys();
    }

    @Override
    public ResourceKey<? extends Registry<T>> getRegistryKey() {
        return key;
    }

    @Override
    public ResourceLocation getKey(T value) {
        return m_7981_(value);
    }

    @Override
    public T getValue(ResourceLocation id) {
        return m_7745_(id);
    }

    @Override
    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return java.util.Collections.unmodifiableSet(byId.keySet());
    }

    @Override
    public Collection<T> getValues() {
        return java.util.Collections.unmodifiableCollection(byId.values());
    }

    @Override
    public Iterator<T> iterator() {
        return getValues().iterator();
    }
}
