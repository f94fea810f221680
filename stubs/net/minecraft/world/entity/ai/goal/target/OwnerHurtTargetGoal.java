// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing mob targets whatever its owner last hurt (once per hit) when m_7757_ allows. */
public class OwnerHurtTargetGoal extends TargetGoal {
    private final TamableAnimal tame;
    private LivingEntity victim;
    private int timestamp;

    public OwnerHurtTargetGoal(TamableAnimal tame) { super(tame, false); this.tame = tame; }

    @Override public boolean m_8036_() {
        LivingEntity owner = tame.m_269323_();
        if (!tame.m_21824_() || tame.m_21827_() || owner == null) return false;
        victim = owner.m_21214_();
        return victim != null && owner.m_21215_() != timestamp && m_26150_(victim) && tame.m_7757_(victim, owner);
    }
    @Override public void m_8056_() {
        tame.m_6710_(victim);
        f_26137_ = victim;
        timestamp = tame.m_269323_().m_21215_();
    }
}
