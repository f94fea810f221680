// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;

/** About once in 120 checks flies to a random air block within 10 sideways and 6 up or down. */
public class WaterAvoidingRandomFlyingGoal extends Goal {
    protected final PathfinderMob f_25725_;
    protected final double f_25729_;
    private BlockPos wanted;

    public WaterAvoidingRandomFlyingGoal(PathfinderMob mob, double speed) { f_25725_ = mob; f_25729_ = speed; m_7021_(EnumSet.of(Flag.MOVE)); }

    @Override public boolean m_8036_() {
        RandomSource r = f_25725_.m_217043_();
        if (r.m_188503_(120) != 0) return false;
        for (int i = 0; i < 10; i++) {
            BlockPos p = f_25725_.m_20183_().m_7918_(r.m_188503_(21) - 10, r.m_188503_(13) - 6, r.m_188503_(21) - 10);
            if (f_25725_.m_9236_().m_8055_(p).m_60795_()) { wanted = p; return true; }
        }
        return false;
    }
    @Override public boolean m_8045_() { return !f_25725_.m_21573_().m_26571_(); }
    @Override public void m_8056_() { f_25725_.m_21573_().m_26519_(wanted.m_123341_() + 0.5, wanted.m_123342_(), wanted.m_123343_() + 0.5, f_25729_); }
}
