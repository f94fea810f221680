/*
 * Gives an untamed crownfly with no home a home position. Every 100 ticks it scans a box around
 * itself for a Blocks.f_152600_ block and records the first match through setHomePos. m_8045_
 * returns false, so the whole scan takes place in one m_8056_ call.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.entity.CrownflyEntity;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FindHomeGoal extends Goal {

    private final CrownflyEntity crownfly;
    private static final int SEARCH_RADIUS = 16;

    public FindHomeGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        // f_19797_ % 100 == 0 lets the check pass only on ticks 0, 100, 200 and so on.
        return !crownfly.m_21824_() && !crownfly.hasHome() && crownfly.f_19797_ % 100 == 0;
    }

    @Override
    public void m_8056_() {
        BlockPos origin = crownfly.m_20183_();

        // The box is 33 by 9 by 33 blocks, 16 each way horizontally and 4 vertically, up to 9801
        // positions; the first match in iteration order wins, not the nearest.
        for (BlockPos pos : BlockPos.m_121940_(
                origin.m_7918_(-SEARCH_RADIUS, -4, -SEARCH_RADIUS),
                origin.m_7918_(SEARCH_RADIUS, 4, SEARCH_RADIUS))) {

            BlockState state = crownfly.m_9236_().m_8055_(pos);
            if (state.m_60713_(Blocks.f_152600_)) {
                crownfly.setHomePos(pos.m_7949_());
                break;
            }
        }
    }

    @Override
    public boolean m_8045_() {
        return false;
    }
}
