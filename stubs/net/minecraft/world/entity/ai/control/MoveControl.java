// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

/** setWantedPosition (m_6849_) asks for one step; tick() moves the mob straight toward it by speed x the speed attribute (no obstacles). */
public class MoveControl {
    protected final Mob f_24974_;
    public double wantedX, wantedY, wantedZ, speedModifier;
    public boolean hasWanted;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; hasWanted = true;
    }

    // Mob calls this each server tick after navigation
    public void tick() {
        if (!hasWanted) return;
        hasWanted = false;
        Mob m = f_24974_;
        double dx = wantedX - m.m_20185_(), dy = wantedY - m.m_20186_(), dz = wantedZ - m.m_20189_();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (d < 1.0E-7) return;
        double step = Math.min(d, speedModifier * speed());
        m.m_6034_(m.m_20185_() + dx / d * step, m.m_20186_() + dy / d * step, m.m_20189_() + dz / d * step);
        if (dx * dx + dz * dz > 1.0E-7) {
            float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
            m.m_146922_(yaw);
            m.m_5618_(yaw);
        }
    }

    protected double speed() { return value(Attributes.f_22279_); }

    protected double value(Attribute a) {
        AttributeInstance i = f_24974_.m_21051_(a);
        return i == null ? 0.0 : i.m_22135_();
    }
}
