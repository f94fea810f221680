/*
 * Pulls an untamed crownfly that has a home back toward it when it strays beyond MAX_DIST, aiming
 * at a random spot near home. m_8036_ and m_8045_ compare m_123331_ from its block position
 * against MAX_DIST squared, 144. m_8056_ gives one move order, and the goal keeps running while
 * that value stays above 144 and m_26571_ on the navigation is false.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.entity.CrownflyEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;

public class StayNearHomeGoal extends Goal {

    private final CrownflyEntity crownfly;
    private final double speed;

    private static final int MAX_DIST = 12;
    private static final int RETURN_DIST = 18;

    public StayNearHomeGoal(CrownflyEntity crownfly, double speed) {
        this.crownfly = crownfly;
        this.speed = speed;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (crownfly.m_21824_() || !crownfly.hasHome()) return false;
        if (crownfly.isResting()) return false;

        BlockPos home = crownfly.getHomePos();
        return crownfly.m_20183_().m_123331_(home) > (MAX_DIST * MAX_DIST);
    }

    @Override
    public void m_8056_() {
        returnHome();
    }

    @Override
    public boolean m_8045_() {
        if (!crownfly.hasHome()) return false;

        return crownfly.m_20183_().m_123331_(crownfly.getHomePos()) > (MAX_DIST * MAX_DIST)
                && !crownfly.m_21573_().m_26571_();
    }

    private void returnHome() {
        BlockPos home = crownfly.getHomePos();
        // The target is home shifted by rolls from m_216332_(-4, 4) on x and z and one block up;
        // home (0, 70, 0) with rolls 3 and -2 gives (3, 71, -2).
        BlockPos target = home.m_7918_(
                crownfly.m_217043_().m_216332_(-4, 4),
                1,
                crownfly.m_217043_().m_216332_(-4, 4)
        );
        crownfly.m_21573_().m_26519_(target.m_123341_(), target.m_123342_(), target.m_123343_(), speed);
    }
}
