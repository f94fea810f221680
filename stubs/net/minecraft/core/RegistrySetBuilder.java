// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.core;

import java.util.*;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;

/** Data-driven registry entries, made by running each registry's bootstrap. */
public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> bootstraps = new LinkedHashMap<>();
    public <T> RegistrySetBuilder m_254916_(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) { bootstraps.put(key, bootstrap); return this; }

    /** Runs the bootstraps (in the order added) and returns what they registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<Entry> entries() {
        List<Entry> out = new ArrayList<>();
        bootstraps.forEach((reg, b) -> ((RegistryBootstrap) b).run((BootstapContext<Object>) (k, v) -> out.add(new Entry(reg, k, v))));
        return out;
    }
    public record Entry(ResourceKey<? extends Registry<?>> registry, ResourceKey<?> key, Object value) {}
    @FunctionalInterface public interface RegistryBootstrap<T> { void run(BootstapContext<T> context); }
}
