// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/** A "variants" blockstate: a key like "lit=false,powered=true" per set of models. */
public class VariantBlockStateBuilder {
    private final Block owner;
    public final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();
    VariantBlockStateBuilder(Block owner) { this.owner = owner; }

    public PartialBlockstate partialState() { return new PartialBlockstate(); }
    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState s : owner.m_49965_().m_61056_()) {
            StringJoiner key = new StringJoiner(",");
            s.getValues().forEach((p, v) -> key.add(p.getName() + "=" + name(p, v)));
            variants.put(key.toString(), mapper.apply(s));
        }
        return this;
    }
    @SuppressWarnings("unchecked") static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.getName((T) v); }

    /**
     * Forge writes a JSON array when a state has several models; here only the first model of each
     * variant is written and any others are dropped.
     */
    public JsonObject toJson() {
        JsonObject vs = new JsonObject();
        variants.forEach((k, ms) -> vs.add(k, ms[0].toJson())); // the builders make one model per state
        JsonObject o = new JsonObject(); o.add("variants", vs); return o;
    }

    public class PartialBlockstate {
        private final StringJoiner key = new StringJoiner(",");
        public <T extends Comparable<T>> PartialBlockstate with(Property<T> p, T value) { key.add(p.getName() + "=" + p.getName(value)); return this; }
        public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
            return new ConfiguredModel.Builder<>(ms -> { variants.put(key.toString(), ms); return VariantBlockStateBuilder.this; });
        }
    }
}
