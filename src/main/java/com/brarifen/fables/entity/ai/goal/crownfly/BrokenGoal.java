/*
 * Claims the MOVE and LOOK flags when the crownfly reports isBroken, and stops its navigation once
 * on start; it has no per-tick behavior of its own.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.entity.CrownflyEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class BrokenGoal extends Goal {

    private final CrownflyEntity crownfly;

    public BrokenGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        return crownfly.isBroken();
    }

    @Override
    public void m_8056_() {
        crownfly.m_21573_().m_26573_();
    }
}
