// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

/** Every randomInterval checks on average, targets the nearest attackable entity of the class within follow range that passes the predicate. */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> f_26048_;
    protected final int f_26049_;
    private final Predicate<LivingEntity> selector;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, int randomInterval, boolean mustSee, boolean mustReach, Predicate<LivingEntity> selector) {
        super(mob, mustSee);
        f_26048_ = type; f_26049_ = randomInterval; this.selector = selector;
    }

    @Override public boolean m_8036_() {
        if (f_26049_ > 0 && f_26135_.m_217043_().m_188503_(f_26049_) != 0) return false;
        double r = m_7623_(), best = r * r;
        f_26137_ = null;
        for (T e : f_26135_.m_9236_().m_6443_(f_26048_, f_26135_.m_20191_().m_82400_(r), e -> m_26150_(e) && (selector == null || selector.test(e)))) {
            double d = f_26135_.m_20280_(e);
            if (d <= best) { best = d; f_26137_ = e; }
        }
        return f_26137_ != null;
    }
    @Override public void m_8056_() { f_26135_.m_6710_(f_26137_); }
}
