// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

/** setWantedPosition (m_6849_) asks for one step; tick() gives the mob the motion of a straight step toward it, speed x the speed
 *  attribute long (no obstacles), and the mob's travel (m_7023_) moves it; with no step asked the motion it gave stops. */
public class MoveControl {
    protected final Mob f_24974_;
    public double wantedX, wantedY, wantedZ, speedModifier;
    public boolean hasWanted;
    private boolean moving;

    public MoveControl(Mob mob) { this.f_24974_ = mob; }

    public void m_6849_(double x, double y, double z, double speed) {
        wantedX = x; wantedY = y; wantedZ = z; speedModifier = speed; hasWanted = true;
    }

    // Mob calls this each server tick after navigation
    public void tick() {
        Mob m = f_24974_;
        if (!hasWanted) { if (moving) m.m_20256_(Vec3.f_82478_); moving = false; return; }
        hasWanted = false;
        moving = true;
        double dx = wantedX - m.m_20185_(), dy = wantedY - m.m_20186_(), dz = wantedZ - m.m_20189_();
        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = d < 1.0E-7 ? 0 : Math.min(d, speedModifier * speed()) / d;
        m.m_20334_(dx * step, dy * step, dz * step);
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
