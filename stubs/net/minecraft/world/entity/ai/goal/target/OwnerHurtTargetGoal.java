// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

/** A tame, standing mob targets whatever its owner last hurt (once per hit) when m_7757_ allows. */
public class OwnerHurtTargetGoal extends OwnerHurtByTargetGoal {
    public OwnerHurtTargetGoal(TamableAnimal tame) { super(tame); }

    @Override LivingEntity other(LivingEntity owner) { return owner.m_21214_(); }
    @Override int when(LivingEntity owner) { return owner.m_21215_(); }
}
