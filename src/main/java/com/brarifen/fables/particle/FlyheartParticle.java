/*
 * Client-side particle whose Provider is built with a SpriteSet. For each spawn the Provider
 * creates a FlyheartParticle that carries the requested position, velocity and that shared sprite
 * set. The particle keeps the set so it can call m_108339_ again after every super.m_5989_(), and
 * it draws with ParticleRenderType.f_107430_.
 */
package com.brarifen.fables.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * The flyheart particle: drifts with the motion it was spawned with and shows the sprite set's
 * frames over its lifetime.
 */
public class FlyheartParticle extends TextureSheetParticle {
    private static final int LIFETIME = 40;

    private final SpriteSet sprites;

    protected FlyheartParticle(ClientLevel level, double x, double y, double z,
                               double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z, xd, yd, zd);
        this.sprites = sprites;
        // LIFETIME, 40, is stored in f_107225_, and m_108339_ runs once here before the first
        // m_5989_.
        this.f_107225_ = LIFETIME;
        this.m_108339_(sprites);
    }

    @Override
    public void m_5989_() {
        super.m_5989_();
        this.m_108339_(sprites);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                double xd, double yd, double zd) {
            // ClientRenderTest spawns one through the particle engine at (1, 2, 3) with velocity
            // (0, 0.1, 0) and finds a sprite named fables:flyheart.
            return new FlyheartParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
