// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

/** The client's overworld: a Level with isClientSide true. */
public class ClientLevel extends Level {
    public ClientLevel() { super(Level.f_46428_, true); }

    /** Recorded as on any level, and made by the client's particle engine when it has a provider. */
    @Override
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(p, x, y, z, dx, dy, dz);
        if (Minecraft.m_91087_() != null) Minecraft.m_91087_().f_91061_.m_107370_(p, x, y, z, dx, dy, dz);
    }
}
