/*
 * Declares a key named fables:heartfly_biome_modifier under ForgeRegistries.Keys.BIOME_MODIFIERS.
 * bootstrap receives the datagen context but registers no entry under that key.
 */
package com.brarifen.fables.datagen.biome;

import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.world.BiomeModifier;
import net.minecraftforge.registries.ForgeRegistries;

public class FablesBiomeModifier {
    public static final ResourceKey<BiomeModifier> HEARTFLY_SPAWN = ResourceKey.m_135785_(ForgeRegistries.Keys.BIOME_MODIFIERS,
            ResourceLocation.fromNamespaceAndPath("fables", "heartfly_biome_modifier"));
    public static void bootstrap(BootstapContext<BiomeModifier> context) {}
}
