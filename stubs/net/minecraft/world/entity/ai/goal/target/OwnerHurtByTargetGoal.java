// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing mob targets whoever last hurt its owner (once per hurt) when m_7757_ allows. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tame;
    private LivingEntity attacker;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tame) { super(tame, false); this.tame = tame; }

    @Override public boolean m_8036_() {
        LivingEntity owner = tame.m_269323_();
        if (!tame.m_21824_() || tame.m_21827_() || owner == null) return false;
        attacker = owner.m_21188_();
        return attacker != null && owner.m_21213_() != timestamp && m_26150_(attacker) && tame.m_7757_(attacker, owner);
    }
    @Override public void m_8056_() {
        tame.m_6710_(attacker);
        f_26137_ = attacker;
        timestamp = tame.m_269323_().m_21213_();
    }
}
