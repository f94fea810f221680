// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.worldgen;

/** Where a registry bootstrap registers its entries. */
public interface BootstapContext<T> {
    void m_255272_(net.minecraft.resources.ResourceKey<T> key, T value);
}
