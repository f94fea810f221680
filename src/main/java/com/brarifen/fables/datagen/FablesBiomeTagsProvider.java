/*
 * Generates one biome tag, fables:crownfly_hive_biomes, containing the single biome
 * Biomes.f_48175_.
 */
package com.brarifen.fables.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;

public class FablesBiomeTagsProvider extends TagsProvider<Biome> {

    /**
     * Protected, so it is built from inside this package, as DataGenerators does. The shared
     * lookup future goes straight to TagsProvider.
     */
    protected FablesBiomeTagsProvider(PackOutput pOutput,
                                      CompletableFuture<HolderLookup.Provider> pLookupProvider) {
        super(pOutput, Registries.f_256952_, pLookupProvider);
    }

    /**
     * m_255204_ receives one key here and nothing else is added, so the generated tag lists
     * exactly one biome.
     */
    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {
        // Create tag fables:crownfly_hive_biomes
        this.m_206424_(TagKey.m_203882_(Registries.f_256952_, ResourceLocation.fromNamespaceAndPath("fables", "crownfly_hive_biomes")))
                .m_255204_(Biomes.f_48175_);
    }
}
