/*
 * Now and then sends an idle crownfly toward a random nearby point with no dangerous block under
 * it, and stops the flight if it passes over one. m_8036_ checks state and makes a one-in-ten
 * roll. m_8056_ picks the point and starts the path, m_8045_ lasts while navigation reports
 * m_26572_, and m_8037_ checks the block under the crownfly each tick.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.entity.CrownflyEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ErraticFlyGoal extends Goal {

    private final CrownflyEntity crownfly;

    public ErraticFlyGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public void m_8056_() {
        crownfly.setState(CrownflyEntity.CrownflyState.FLYING);
        Vec3 pos = getSafeRandomLocation();
        // If ten tries find no safe point, no path is set.
        if (pos == null) return;

        crownfly.m_21573_().m_26536_(crownfly.m_21573_().m_7864_(BlockPos.m_274446_(pos), 1), 1.7);

    }

    @Override
    public boolean m_8036_() {
        if (crownfly.m_21827_()) return false;
        if (!crownfly.m_21573_().m_26571_()) return false;
        // m_188503_(10) returns 0 to 9, so on average one call in ten gets past this line.
        if (crownfly.m_217043_().m_188503_(10) != 0) return false;
        if (crownfly.isResting()) return false;
        if (crownfly.isBroken()) return false;
        if (crownfly.getState() == CrownflyEntity.CrownflyState.MOLTING) return false;
        return true;
    }

    @Override
    public boolean m_8045_() {
        return crownfly.m_21573_().m_26572_();
    }

    @Override
    public void m_8037_() {
        BlockPos below = crownfly.m_20183_().m_7495_();
        // Navigation is stopped as soon as the block under the crownfly is dangerous.
        if (crownfly.isDangerousBlock(crownfly.m_9236_(), below)) {
            crownfly.m_21573_().m_26573_();
        }
    }

    private Vec3 getSafeRandomLocation() {
        RandomSource random = crownfly.m_217043_();
        for (int i = 0; i < 10; i++) {
            // Offsets are in [-8, 8) on x and z and in [0, 4) upward, so a point never lies below
            // the crownfly; draws 0.25, 0.5 and 0.75 give offsets -4, 2 and 4.
            double dx = crownfly.m_20185_() + (random.m_188500_() * 16 - 8);
            double dy = crownfly.m_20186_() + random.m_188500_() * 4;
            double dz = crownfly.m_20189_() + (random.m_188500_() * 16 - 8);
            BlockPos pos = BlockPos.m_274561_(dx, dy, dz);
            if (isSafePosition(crownfly.m_9236_(), pos)) {
                return new Vec3(dx, dy, dz);
            }
        }
        return null;
    }

    // A position is safe when none of the 8 blocks beneath it is dangerous
    private boolean isSafePosition(Level level, BlockPos pos) {
        for (int i = 1; i <= 8; i++) {
            if (crownfly.isDangerousBlock(level, pos.m_6625_(i))) {
                return false;
            }
        }
        return true;
    }
}
