// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import java.util.List;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.TamableAnimal;

/** Targets whoever last hurt the mob (once per hurt); with m_26044_ it also sets that target on idle mobs of its class nearby (same owner when tame). */
public class HurtByTargetGoal extends TargetGoal {
    private final Class<?>[] toIgnoreDamage;
    private int timestamp;
    private boolean alertSameType;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... toIgnoreDamage) { super(mob, false); this.toIgnoreDamage = toIgnoreDamage; }

    public HurtByTargetGoal m_26044_(Class<?>... toIgnoreAlert) { alertSameType = true; return this; }

    @Override public boolean m_8036_() {
        LivingEntity a = f_26135_.m_21188_();
        if (a == null || f_26135_.m_21213_() == timestamp) return false;
        for (Class<?> c : toIgnoreDamage) if (c.isInstance(a)) return false;
        return m_26150_(a);
    }
    @Override public void m_8056_() {
        LivingEntity a = f_26135_.m_21188_();
        f_26135_.m_6710_(a);
        f_26137_ = a;
        timestamp = f_26135_.m_21213_();
        if (!alertSameType) return;
        List<? extends Mob> near = f_26135_.m_9236_().m_6443_(f_26135_.getClass(), f_26135_.m_20191_().m_82400_(m_7623_()),
                e -> e != f_26135_ && e.m_5448_() == null && !(e instanceof TamableAnimal t && t.m_21830_(a))
                        && (!(f_26135_ instanceof TamableAnimal me) || ((TamableAnimal) e).m_269323_() == me.m_269323_()));
        for (Mob e : near) e.m_6710_(a);
    }
}
