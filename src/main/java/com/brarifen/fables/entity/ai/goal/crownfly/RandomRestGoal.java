/*
 * Lets an untamed crownfly with no target fly, on a one-in-sixty roll, to the position returned by
 * FablesUtil.findNearbyRawGold and sit on top of it. m_8036_ picks targetPos, which m_8056_ needs
 * already set. m_8037_ lowers the crownfly onto the block, switches it to RESTING and counts
 * restTicks. After MAX_REST_TICKS it switches back to FLYING and clears targetPos, which ends the
 * goal through m_8045_.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.ai.goal.Goal;

public class RandomRestGoal extends Goal {

    private final CrownflyEntity crownfly;
    private BlockPos targetPos;
    private int restTicks;
    /**
     * Counted from the moment the crownfly settles, not from when the goal starts.
     */
    private final int MAX_REST_TICKS = 100;

    public RandomRestGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public void m_8056_() {
        crownfly.m_21573_().m_26519_(
                targetPos.m_123341_() + 0.5,
                targetPos.m_123342_() + 1,
                targetPos.m_123343_() + 0.5,
                0.8
        );
        restTicks = 0;
    }

    @Override
    public boolean m_8036_() {
        if (crownfly.m_5448_() != null) return false;
        if (crownfly.m_21824_()) return false;
        if (crownfly.m_217043_().m_188503_(60) != 0) return false;

        targetPos = FablesUtil.findNearbyRawGold(crownfly);
        return targetPos != null;
    }

    @Override
    public boolean m_8045_() {
        if (targetPos == null) return false;
        // Until it settles, the goal keeps running with no tick limit.
        if (!crownfly.isResting()) return true;
        return restTicks < MAX_REST_TICKS;
    }

    @Override
    public void m_8037_() {
        // restTicks also rises during the approach, but landing resets it to 0, so only resting
        // time counts.
        restTicks++;

        if (targetPos == null) return;

        double dx = targetPos.m_123341_() + 0.5;
        double dy = targetPos.m_123342_() + 1.0;
        double dz = targetPos.m_123343_() + 0.5;
        double distSq = crownfly.m_20275_(dx, dy, dz);

        // Landing needs m_20275_ below 1.5 while not yet resting; if
        // FablesUtil.isBlockOccupiedByResting reports the block taken, it waits and checks again
        // next tick.
        if (!crownfly.isResting() && distSq < 1.5) {
            if (FablesUtil.isBlockOccupiedByResting(targetPos, crownfly)) {
                return;
            }

            crownfly.m_21573_().m_26573_();

            // Sink down onto the block before settling
            if (crownfly.m_20186_() > dy + 0.1) {
                // While more than 0.1 above the landing height, it sets downward motion of 0.3 and
                // tries again next tick.
                crownfly.m_20334_(0, -0.3, 0);
                return;
            }

            crownfly.m_6034_(dx, dy, dz);
            crownfly.m_20334_(0, 0, 0);
            crownfly.m_20242_(true);

            // The yaw comes from one of 0, 90, 180 or 270 passed to Direction.m_122364_, and the
            // same value goes to all three setters.
            float yaw = getBlockAlignedYaw();
            crownfly.m_146922_(yaw);
            crownfly.m_5616_(yaw);
            crownfly.m_5618_(yaw);

            crownfly.setState(CrownflyEntity.CrownflyState.RESTING);
            restTicks = 0;
        }

        // After 100 resting ticks the state returns to FLYING and targetPos is cleared, which
        // makes m_8045_ return false.
        if (crownfly.isResting() && restTicks >= MAX_REST_TICKS) {
            crownfly.setState(CrownflyEntity.CrownflyState.FLYING);
            targetPos = null;
        }
    }

    private float getBlockAlignedYaw() {
        Direction dir = Direction.m_122364_(crownfly.m_217043_().m_188503_(4) * 90);
        return dir.m_122435_();
    }
}
