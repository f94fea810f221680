// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameRules;

/** With the universal anger rule on, a hit from a player makes the mob drop its one grudge and stay angry at all players for a fresh anger time (alerting others is not modelled). */
public class ResetUniversalAngerTargetGoal<T extends Mob & NeutralMob> extends Goal {
    private final T mob;
    private int timestamp;

    public ResetUniversalAngerTargetGoal(T mob, boolean alertOthersOfSameType) { this.mob = mob; }

    @Override public boolean m_8036_() {
        return mob.m_9236_().m_46469_().m_46207_(GameRules.RULE_UNIVERSAL_ANGER)
                && mob.m_21188_() instanceof Player && mob.m_21213_() != timestamp;
    }
    @Override public void m_8056_() {
        timestamp = mob.m_21213_();
        mob.m_6710_(null);
        mob.m_6925_(null);
        mob.m_6825_();
    }
}
