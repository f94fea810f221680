/*
 * Generates particle description JSON: addDescriptions links FLYHEART_PARTICLE to the single
 * sprite fables:flyheart.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModParticles;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ParticleDescriptionProvider;

public class FablesParticleProvider extends ParticleDescriptionProvider {

    /**
     * The constructor is protected, so only this package or a subclass can create the provider.
     */
    protected FablesParticleProvider(PackOutput output, ExistingFileHelper fileHelper) {
        super(output, fileHelper);
    }

    @Override
    protected void addDescriptions() {
        this.sprite(FablesModParticles.FLYHEART_PARTICLE.get(),
                ResourceLocation.fromNamespaceAndPath("fables",
                        "flyheart"));
    }
}
