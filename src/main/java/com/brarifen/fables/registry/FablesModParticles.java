/*
 * Registers one simple particle type, flyheart_particle, in the fables namespace once register
 * passes PARTICLES to the mod event bus.
 */
package com.brarifen.fables.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModParticles {
    public static DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "fables");


    /**
     * Simple types carry no options beyond the type itself; the true argument sets the type's
     * override-limiter flag.
     */
    public static RegistryObject<SimpleParticleType> FLYHEART_PARTICLE = PARTICLES.register("flyheart_particle",
            ()-> new SimpleParticleType(true));

    public static void register(IEventBus eventBus) {
        PARTICLES.register(eventBus);
    }
}
