/*
 * Goal that moves a tamed mob toward its owner once the owner is far enough away, and hands off to
 * FablesUtil.tryTeleportToOwner when the gap is too wide. m_8036_ decides whether to start and
 * caches the owner as a Player. m_8045_ keeps the goal running until the mob is within
 * stopDistance. m_8037_ paths toward that cached owner on a timer that m_8056_ resets, and m_8041_
 * clears the owner and stops navigation.
 */
package com.brarifen.fables.entity.ai.goal;

import com.brarifen.fables.api.util.FablesUtil;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.OwnableEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class CustomFollowOwnerGoal<T extends TamableAnimal & OwnableEntity> extends Goal {
    private final T mob;
    private Player owner;
    private double speed;

    /**
     * Both distances are squared before they are compared with m_20280_, so startDistance 10 means
     * the goal starts only once that value reaches 100.
     */
    private int startDistance;
    private int stopDistance;

    private int timeToRecalcPath;

    public CustomFollowOwnerGoal(T mob, double speed, int startDistance, int stopDistance) {
        this.mob = mob;
        this.speed = speed;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity livingEntity = this.mob.m_269323_();

        if (livingEntity == null) {
            return false;
        } else if (livingEntity.m_5833_()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else if (this.mob.m_20280_(livingEntity) < (this.startDistance * this.startDistance)) {
            return false;
        } else {
            // The owner is cached only when every check passes, so m_8045_ and m_8037_ work with
            // the owner this check accepted.
            owner = (Player) livingEntity;
            return true;
        }
    }

    @Override
    public boolean m_8045_() {
        if (this.mob.m_21573_().m_26571_()) {
            return false;
        } else if (this.unableToMove()) {
            return false;
        } else return !(this.mob.m_20280_(this.owner) <= this.stopDistance * this.stopDistance);
    }

    @Override
    public void m_8056_() {
        // Zero makes the first m_8037_ call decrement to -1 and recompute the path at once.
        this.timeToRecalcPath = 0;
    }

    @Override
    public void m_8041_() {
        this.owner = null;
        this.mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        if (owner == null) return;

        this.mob.m_21563_().m_24960_(this.owner, 10.0F, this.mob.m_8132_());
        // The timer drops by one each tick and is refilled from m_183277_(10) when it runs out, so
        // the destination is refreshed periodically rather than every tick.
        if (--this.timeToRecalcPath <= 0) {
            this.timeToRecalcPath = this.m_183277_(10);
            // Too far away to walk: teleport next to the owner instead
            if (this.mob.m_20280_(this.owner) >= (12.0 * 12.0)) {
                FablesUtil.tryTeleportToOwner(owner, mob);
            } else {
                this.mob.m_21573_().m_26519_(this.owner.m_20185_(), this.owner.m_20188_(), this.owner.m_20189_(), this.speed);
            }
        }
    }

    private boolean unableToMove() {
        // Any one of these three checks on the mob blocks both starting and continuing.
        return this.mob.m_21827_() || this.mob.m_20159_() || this.mob.m_21523_();
    }
}
