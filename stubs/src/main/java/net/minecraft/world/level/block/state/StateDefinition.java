// Stand-in for Minecraft's StateDefinition: plain work, no part of the mod.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/** The properties of an owner (a Block) and its states, one canonical state per value combination. */
public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    private StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner; this.properties = List.copyOf(properties); this.factory = factory;
    }

    /** getProperty: the property of that name, null if none */
    public Property<?> getProperty(String name) {
        for (Property<?> p : properties) if (p.m_61708_().equals(name)) return p;
        return null;
    }

    /** any: every property at its first value */
    public S m_61090_() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : properties) values.put(p, p.m_6908_().iterator().next());
        return state(values);
    }

    /** The one state with exactly these values (made on first request). */
    public S state(Map<Property<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> factory.apply(owner, orderedCopy(v)));
    }

    private Map<Property<?>, Comparable<?>> orderedCopy(Map<Property<?>, Comparable<?>> v) {
        Map<Property<?>, Comparable<?>> ordered = new LinkedHashMap<>();
        for (Property<?> p : properties) ordered.put(p, v.get(p));
        return java.util.Collections.unmodifiableMap(ordered);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... props) {
            for (Property<?> p : props) {
                for (Property<?> q : properties)
                    if (q.m_61708_().equals(p.m_61708_())) throw new IllegalArgumentException("Duplicate property " + p.m_61708_());
                properties.add(p);
            }
            return this;
        }

        /** create */
        public StateDefinition<O, S> m_61101_(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
