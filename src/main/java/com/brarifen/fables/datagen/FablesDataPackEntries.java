/*
 * Writes registry entries defined in data packs for the "fables" mod. BUILDER pairs the Forge
 * biome modifier registry and the Registries.f_266076_ registry with the bootstrap methods that
 * fill them, and the provider writes out what those methods register.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.datagen.biome.FablesBiomeModifier;
import com.brarifen.fables.trim.FablesModTrimMaterials;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.DatapackBuiltinEntriesProvider;
import net.minecraftforge.registries.ForgeRegistries;

public class FablesDataPackEntries extends DatapackBuiltinEntriesProvider {

    public static final RegistrySetBuilder BUILDER = new RegistrySetBuilder()
            .m_254916_(ForgeRegistries.Keys.BIOME_MODIFIERS, FablesBiomeModifier::bootstrap)
            .m_254916_(Registries.f_266076_, FablesModTrimMaterials::bootstrap);

    public FablesDataPackEntries(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        // Set.of("fables") limits the output to entries in the fables namespace.
        super(output, registries, BUILDER, Set.of("fables"));
    }
}
