// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.particle;

/** The sheet a particle is drawn on (nothing is drawn here). */
public interface ParticleRenderType {
    ParticleRenderType f_107430_ = new ParticleRenderType() {}; // PARTICLE_SHEET_OPAQUE
}
