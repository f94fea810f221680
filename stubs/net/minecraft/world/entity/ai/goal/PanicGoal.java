// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

/** When something hurt the mob lately, it runs 6 blocks straight away from that attacker. */
public class PanicGoal extends Goal {
    protected final PathfinderMob f_25684_;
    protected final double f_25685_;

    public PanicGoal(PathfinderMob mob, double speed) { f_25684_ = mob; f_25685_ = speed; m_7021_(EnumSet.of(Flag.MOVE)); }

    @Override public boolean m_8036_() { return f_25684_.m_21188_() != null; }
    @Override public boolean m_8045_() { return !f_25684_.m_21573_().m_26571_(); }
    @Override public void m_8056_() {
        LivingEntity from = f_25684_.m_21188_();
        Vec3 away = from == null ? Vec3.f_82478_ : f_25684_.m_20182_().m_82546_(from.m_20182_()).m_82541_();
        Vec3 to = f_25684_.m_20182_().m_82549_(away.m_82490_(6.0));
        f_25684_.m_21573_().m_26519_(to.f_82479_, to.f_82480_, to.f_82481_, f_25685_);
    }
}
