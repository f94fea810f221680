/*
 * Brings a crownfly that wants to molt to the position returned by FablesUtil.findNearbyRawGold,
 * lands it on top, and holds it there in the MOLTING state. When the goal ends, it places a
 * CROWNFLY_MOLT block above that position. targetGold is set in m_8036_ and cleared in m_8041_,
 * and restingOnGold splits m_8037_ into an approach phase and a hold phase. The goal runs until
 * wantsToMolt turns false.
 */
package com.brarifen.fables.entity.ai.goal.crownfly;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModBlocks;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class MoltGoal extends Goal {

    private final CrownflyEntity crownfly;
    private BlockPos targetGold;
    private boolean restingOnGold;

    public MoltGoal(CrownflyEntity crownfly) {
        this.crownfly = crownfly;
        this.m_7021_(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean m_8036_() {
        if (!crownfly.wantsToMolt()) return false;
        // The gold is chosen when the goal starts and kept while it runs (m_8045_).
        targetGold = FablesUtil.findNearbyRawGold(crownfly);
        return targetGold != null;
    }

    @Override
    public boolean m_8045_() {
        return crownfly.wantsToMolt();
    }

    @Override
    public void m_8056_() {
        // Reset so each run begins with the approach phase.
        restingOnGold = false;
    }

    @Override
    public void m_8041_() {
        crownfly.m_21573_().m_26573_();

        // Leave the shed molt on top of the gold block
        if (targetGold != null && crownfly.m_9236_().m_46859_(targetGold.m_7494_())) {
            crownfly.m_9236_().m_7731_(
                    targetGold.m_7494_(),
                    FablesModBlocks.CROWNFLY_MOLT.get().m_49966_(),
                    3
            );
            crownfly.m_216990_(SoundEvents.f_144048_);
        }

        targetGold = null;
        restingOnGold = false;
        // stopMolting runs whenever the goal ends, but the state is reset only if it is still
        // MOLTING, so a state set elsewhere is kept.
        crownfly.stopMolting();

        if (crownfly.getState() == CrownflyEntity.CrownflyState.MOLTING) {
            crownfly.setState(CrownflyEntity.CrownflyState.FLYING);
        }
    }

    @Override
    public void m_8037_() {
        if (targetGold == null) return;

        // Targets the center of the block's top face; block (10, 64, -3) gives (10.5, 65.0, -2.5).
        double x = targetGold.m_123341_() + 0.5;
        double y = targetGold.m_123342_() + 1.0;
        double z = targetGold.m_123343_() + 0.5;

        if (!restingOnGold) {
            crownfly.m_21573_().m_26519_(x, y, z, 1.0);

            // Once m_20275_ to that point is at most 1.0, the crownfly enters the hold phase, is
            // placed exactly there with zero motion, and switches to MOLTING.
            if (crownfly.m_20275_(x, y, z) <= 1.0) {
                restingOnGold = true;
                crownfly.m_21573_().m_26573_();
                crownfly.m_6021_(x, y, z);
                crownfly.m_20256_(Vec3.f_82478_);
                crownfly.setState(CrownflyEntity.CrownflyState.MOLTING);
            }
            return;
        }

        // In the hold phase it is re-placed and its motion zeroed every tick, so nothing moves it
        // off the block.
        crownfly.m_21573_().m_26573_();
        crownfly.m_6034_(x, y, z);
        crownfly.m_20256_(Vec3.f_82478_);
    }
}
