// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing mob targets whoever last hurt its owner (once per hurt) when m_7757_ allows. */
public class OwnerHurtByTargetGoal extends TargetGoal {
    private final TamableAnimal tame;
    private LivingEntity chosen;
    private int timestamp;

    public OwnerHurtByTargetGoal(TamableAnimal tame) { super(tame, false); this.tame = tame; }

    @Override public boolean m_8036_() {
        LivingEntity owner = tame.m_269323_();
        if (!tame.m_21824_() || tame.m_21827_() || owner == null) return false;
        chosen = other(owner);
        return chosen != null && when(owner) != timestamp && m_26150_(chosen) && tame.m_7757_(chosen, owner);
    }
    @Override public void m_8056_() {
        tame.m_6710_(chosen);
        f_26137_ = chosen;
        timestamp = when(tame.m_269323_());
    }

    /** The one the owner's event names, and the owner's tick count at that event. */
    LivingEntity other(LivingEntity owner) { return owner.m_21188_(); }
    int when(LivingEntity owner) { return owner.m_21213_(); }
}
