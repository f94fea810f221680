/*
 * Goal that chases the mob's current target and strikes it in melee, with a cooldown between hits.
 * m_8036_ computes a path and accepts the target if a path exists or it is already within reach.
 * m_8056_ hands that stored path to navigation and zeroes both timers, so it relies on m_8036_
 * having run first. m_8037_ turns toward the target, re-paths now and then to a point beside it
 * that is not over a dangerous block, and calls checkAndPerformAttack; m_8041_ stops navigation
 * and may clear the target.
 */
package com.brarifen.fables.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.animal.FlyingAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

public class FlyingAttackGoal<T extends TamableAnimal & FlyingAnimal> extends Goal {
    private final T mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * Ticks between hits: after each attack the cooldown is set to 20, and m_8037_ counts it down
     * by one per tick.
     */
    private final int attackInterval = 20;

    public FlyingAttackGoal(T mob, double speedModifier, boolean follow) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = follow;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    public boolean m_8036_() {
        LivingEntity target = this.mob.m_5448_();

        if (target != null && target.m_6084_()) {
            this.path = this.mob.m_21573_().m_6570_(target, 0);
            // A null path is still accepted when the target is already close enough to hit without
            // moving.
            return this.path != null || mob.m_20280_(target) <= getAttackReachSqr(target);
        }
        return false;
    }

    public boolean m_8045_() {
        LivingEntity target = this.mob.m_5448_();

        if (target != null && target.m_6084_()) {
            // Without followingTargetEvenIfNotSeen the goal lasts only while m_26571_ on the
            // navigation is false; with it, the goal needs m_21444_ on the target's block position
            // and drops players for whom m_5833_ or m_7500_ holds.
            if (!this.followingTargetEvenIfNotSeen) {
                return !this.mob.m_21573_().m_26571_();
            } else if (!this.mob.m_21444_(target.m_20183_())) {
                return false;
            } else {
                return !(target instanceof Player player && (player.m_5833_() || player.m_7500_()));
            }
        }

        return false;
    }

    public void m_8056_() {
        this.mob.m_21573_().m_26536_(path,speedModifier);
        this.mob.m_21561_(true);
        this.ticksUntilNextPathRecalculation = 0;
        this.ticksUntilNextAttack = 0;
    }

    public void m_8041_() {
        LivingEntity livingEntity = this.mob.m_5448_();
        // The target is cleared only when it fails EntitySelector.f_20406_; otherwise it is left
        // in place.
        if (!EntitySelector.f_20406_.test(livingEntity)) {
            this.mob.m_6710_(null);
        }
        this.mob.m_21561_(false);
        this.mob.m_21573_().m_26573_();
    }

    public void m_8037_() {
        LivingEntity target = this.mob.m_5448_();
        if (target != null) {
            // Aims one block above m_20186_ of the target; this Y is used for both the distance
            // measured here and the path destination.
            double targetY = target.m_20186_() + 1.0;
            this.mob.m_21563_().m_24960_(target, 30.0F, 30.0F);
            double distSqr = this.mob.m_20275_(target.m_20185_(), targetY, target.m_20189_());
            --this.ticksUntilNextPathRecalculation;
            // Re-pathing needs the timer to expire and, unless followingTargetEvenIfNotSeen is
            // set, m_148306_ to pass for the target; the timer is then set to 4 or 5, since
            // m_188503_(2) yields 0 or 1.
            if ((this.followingTargetEvenIfNotSeen || this.mob.m_21574_().m_148306_(target)) && this.ticksUntilNextPathRecalculation <= 0) {
                this.ticksUntilNextPathRecalculation = 4 + this.mob.m_217043_().m_188503_(2);
                // Approach a point just short of the target, on the side facing this mob
                double desiredDistance = 1.5;
                // direction points from the target toward the mob, so attackPos lies 1.5 from the
                // target on the mob's side; a mob at x=10 and a target at x=0 on the same line
                // give attackPos x=1.5.
                Vec3 direction = this.mob.m_20182_().m_82546_(target.m_20182_()).m_82541_();
                Vec3 attackPos = target.m_20182_().m_82549_(direction.m_82490_(desiredDistance));
                BlockPos attackBlock = BlockPos.m_274446_(attackPos);

                // If the chosen block or the one below it is dangerous, no new move is issued, and
                // the mob keeps its previous path until the next recalculation.
                if (!isDangerousBlock(this.mob.m_9236_(), attackBlock) &&
                        !isDangerousBlock(this.mob.m_9236_(), attackBlock.m_7495_())) {
                    this.mob.m_21573_().m_26519_(attackPos.f_82479_, targetY, attackPos.f_82481_, this.speedModifier);
                }
            }

            // Clamped at zero so the cooldown cannot go negative while the target stays out of
            // reach.
            this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
            this.checkAndPerformAttack(target, distSqr);
        }
    }

    private void checkAndPerformAttack(LivingEntity target, double distToEnemySqr) {
        // bbColliding lets touching boxes count as in range even when distToEnemySqr is larger
        // than the reach.
        boolean bbColliding = this.mob.m_20191_().m_82400_(0.3).m_82381_(target.m_20191_());
        double reach = this.getAttackReachSqr(target);

        // A hit needs range and an expired cooldown; the cooldown is reset before m_7327_, so it
        // applies whatever the attack call does.
        if ((bbColliding || distToEnemySqr <= reach) && this.ticksUntilNextAttack <= 0) {
            this.resetAttackCooldown();
            this.mob.m_7327_(target);
        }
    }

    private void resetAttackCooldown() {
        this.ticksUntilNextAttack = attackInterval;
    }

    private double getAttackReachSqr(LivingEntity target) {
        float combinedWidth = this.mob.m_20205_() + target.m_20205_();
        float combinedHeight = this.mob.m_20206_() + target.m_20206_();
        // Reach is 0.8 of the larger of combined width and combined height, squared to match
        // distSqr; widths 0.6+0.6 and heights 1.8+1.8 give max 3.6, reach 2.88, result about 8.29.
        double reach = Math.max(combinedWidth, combinedHeight) * 0.8;
        return reach * reach;
    }

    private boolean isDangerousBlock(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        // True when the block matches any of the three listed blocks, carries BlockTags.f_13076_,
        // or has a fluid state for which m_76170_ is true.
        return state.m_60713_(Blocks.f_49991_) ||
                state.m_60713_(Blocks.f_50450_) ||
                state.m_60713_(Blocks.f_50128_) ||
                state.m_204336_(BlockTags.f_13076_) ||
                state.m_60819_().m_76170_();
    }
}
