// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

/** Holds TARGET; keeps the mob's target while it stays alive, attackable and within follow range; clears it on stop. */
public abstract class TargetGoal extends Goal {
    protected final Mob f_26135_;
    protected final boolean f_26136_; // must see
    protected LivingEntity f_26137_;

    public TargetGoal(Mob mob, boolean mustSee) { f_26135_ = mob; f_26136_ = mustSee; m_7021_(EnumSet.of(Flag.TARGET)); }

    @Override public boolean m_8045_() {
        LivingEntity t = f_26135_.m_5448_() != null ? f_26135_.m_5448_() : f_26137_;
        if (!m_26150_(t) || f_26135_.m_20280_(t) > m_7623_() * m_7623_()) return false;
        f_26135_.m_6710_(t);
        return true;
    }
    @Override public void m_8041_() { f_26135_.m_6710_(null); f_26137_ = null; }

    protected double m_7623_() {
        AttributeInstance a = f_26135_.m_21051_(Attributes.f_22277_);
        return a == null ? 16.0 : a.m_22135_();
    }

    protected boolean m_26150_(LivingEntity t) {
        if (t == null || t == f_26135_ || !t.m_6084_()) return false;
        if (t instanceof Player p && (p.m_5833_() || p.m_7500_())) return false;
        if (f_26135_ instanceof TamableAnimal a && a.m_21830_(t)) return false;
        return !f_26136_ || f_26135_.m_21574_().m_148306_(t);
    }
}
