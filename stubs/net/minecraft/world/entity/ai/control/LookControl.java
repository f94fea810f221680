// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

/** Turns the mob's head yaw toward the point at once (turn limits are not modelled). */
public class LookControl {
    protected final Mob f_24937_;

    public LookControl(Mob mob) { this.f_24937_ = mob; }

    public void m_24960_(Entity e, float maxYaw, float maxPitch) { m_24950_(e.m_20185_(), e.m_20188_(), e.m_20189_(), maxYaw, maxPitch); }

    public void m_24950_(double x, double y, double z, float maxYaw, float maxPitch) {
        double dx = x - f_24937_.m_20185_(), dz = z - f_24937_.m_20189_();
        if (dx * dx + dz * dz < 1.0E-7) return;
        f_24937_.m_5616_((float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F);
    }
}
