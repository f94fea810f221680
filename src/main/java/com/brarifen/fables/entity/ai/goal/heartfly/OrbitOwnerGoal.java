/*
 * Keeps a Heartfly circling its owner. While it is farther than MIN_DISTANCE it heads straight for
 * the owner at speed 2.5. Otherwise it advances angle by 6 degrees and moves at speed 1.5 toward a
 * point on a circle of radius 2.5, set 0.8 above the owner's m_20188_. m_8036_ refreshes owner,
 * m_8056_ seeds a random start angle, and m_8037_ reads both.
 */
package com.brarifen.fables.entity.ai.goal.heartfly;

import com.brarifen.fables.entity.Heartfly;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class OrbitOwnerGoal extends Goal {
    private final Heartfly heartfly;
    private Player owner;
    private float angle;
    private float radius = 2.5f;
    private float height = 0.8f;
    private float MIN_DISTANCE = 6.0f;

    public OrbitOwnerGoal(Heartfly heartfly){
        this.heartfly = heartfly;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_(){
        owner = (Player) heartfly.m_269323_();
        return owner != null;
    }

    @Override
    public void m_8056_(){
        angle = heartfly.m_217043_().m_188501_() * 360;
    }

    @Override
    public void m_8037_(){
        if (owner == null) return;

        double dist = heartfly.m_20270_(owner);

        if (dist > MIN_DISTANCE){
            heartfly.m_21566_().m_6849_(owner.m_20185_(), owner.m_20188_(), owner.m_20189_(), 2.5);
            return;
        }

        // At 6 degrees per call a full circle takes 60 calls. The angle is never wrapped, and cos
        // and sin accept any value.
        angle += 6.0F;
        double rad = Math.toRadians(angle);

        double x = owner.m_20185_() + Math.cos(rad) * radius;
        double z = owner.m_20189_() + Math.sin(rad) * radius;
        double y = owner.m_20188_() + height;

        heartfly.m_21566_().m_6849_(x, y, z, 1.5);
    }
}
