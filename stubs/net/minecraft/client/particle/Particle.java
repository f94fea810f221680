// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

/** A plain particle: moves by its motion each tick and is removed when its lifetime is up. */
public abstract class Particle {
    public final ClientLevel f_107208_; // level
    public double f_107212_, f_107213_, f_107214_; // x, y, z
    public double f_107215_, f_107216_, f_107217_; // xd, yd, zd
    public int f_107224_; // age
    public int f_107225_ = 60; // lifetime
    public boolean f_107220_; // removed

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        f_107208_ = level;
        f_107212_ = x; f_107213_ = y; f_107214_ = z;
        f_107215_ = xd; f_107216_ = yd; f_107217_ = zd;
    }

    public abstract ParticleRenderType m_7556_(); // getRenderType

    public void m_5989_() {
        if (f_107224_++ >= f_107225_) {
            f_107220_ = true;
            return;
        }
        f_107212_ += f_107215_; f_107213_ += f_107216_; f_107214_ += f_107217_;
    }
}
