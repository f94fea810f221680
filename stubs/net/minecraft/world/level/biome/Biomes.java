// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.biome;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;

public class Biomes {
    public static final ResourceKey<Biome> f_48175_ = ResourceKey.m_135785_(Registries.f_256952_, ResourceLocation.withDefaultNamespace("basalt_deltas"));
}
