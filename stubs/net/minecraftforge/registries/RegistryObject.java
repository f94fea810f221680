// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.registries;

import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** A registry entry by id; get() reads the registry once the entry exists. */
public class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private final ResourceKey<? extends Registry<?>> registryKey;

    RegistryObject(ResourceLocation id, ResourceKey<? extends Registry<?>> registryKey) {
        this.id = id;
        this.registryKey = registryKey;
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation id, Registry<T> registry) { return new RegistryObject<>(id, registry.key()); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public T get() {
        Object v = Registry.byKey((ResourceKey) registryKey).get(id);
        if (v == null) throw new NullPointerException("Registry Object not present: " + id);
        return (T) v;
    }
    public ResourceLocation getId() { return id; }
    @Override public String toString() { return "RegistryObject[" + id + "]"; }
}
