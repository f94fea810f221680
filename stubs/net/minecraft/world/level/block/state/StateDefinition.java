// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

/** All states of one owner: one per combination of property values, the first holding each property's first value. */
public class StateDefinition<O, S> {
    private final List<Property<?>> properties;
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> byValues = new HashMap<>();

    /**
     * Combinations follow the order in which properties were added, while the game sorts
     * properties by name, so the order of the state list can differ.
     */
    private StateDefinition(List<Property<?>> props, BiFunction<StateDefinition<O, S>, Map<Property<?>, Comparable<?>>, S> factory) {
        properties = List.copyOf(props);
        List<Map<Property<?>, Comparable<?>>> combos = List.of(Map.of());
        for (Property<?> p : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos)
                for (Comparable<?> v : p.getPossibleValues()) { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> c : combos) {
            S s = factory.apply(this, Collections.unmodifiableMap(c));
            states.add(s);
            byValues.put(c, s);
        }
    }
    public S m_61090_() { return states.get(0); }
    public List<S> m_61056_() { return states; }
    S with(Map<Property<?>, Comparable<?>> values) { return byValues.get(values); }

    public static class Builder<O, S> {
        private final List<Property<?>> props = new ArrayList<>();
        public Builder(O owner) {}
        /**
         * Only duplicate names are rejected here; the game also rejects malformed names and
         * properties with fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... ps) {
            for (Property<?> p : ps) {
                if (props.stream().anyMatch(q -> q.getName().equals(p.getName()))) throw new IllegalArgumentException("Duplicate property " + p);
                props.add(p);
            }
            return this;
        }
        public StateDefinition<O, S> create(BiFunction<StateDefinition<O, S>, Map<Property<?>, Comparable<?>>, S> factory) { return new StateDefinition<>(props, factory); }
    }
}
