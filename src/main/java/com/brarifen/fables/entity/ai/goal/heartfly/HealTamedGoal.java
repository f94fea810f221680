/*
 * Drives a Heartfly toward an owned tamable animal near it and, on contact, heals that animal. The
 * boolean override m_8036_ first reads the owner through m_269323_. It then searches a box
 * inflated by 16 around the Heartfly for TamableAnimal instances that pass m_21830_(owner) and
 * have m_21223_ below m_21233_, and stores the first one as target. m_8037_ steers toward that
 * target each call and, within distance 1, calls healTarget and then m_6074_ on the Heartfly. The
 * target field is set only in m_8036_, so m_8037_ does nothing until that has succeeded once.
 */
package com.brarifen.fables.entity.ai.goal.heartfly;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.entity.Heartfly;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;

public class HealTamedGoal extends Goal {
    private final Heartfly heartfly;
    private LivingEntity target;
    private final float HEAL_AMOUNT = 10.0f;

    public HealTamedGoal(Heartfly heartfly) {
        this.heartfly = heartfly;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        Player owner = (Player) heartfly.m_269323_();
        // With no owner the check ends before any world query runs.
        if (owner == null) return false;

        List<TamableAnimal> list = heartfly.m_9236_().m_6443_(
                TamableAnimal.class,
                heartfly.m_20191_().m_82400_(16),
                t -> t.m_21830_(owner) && t.m_21223_() < t.m_21233_()
        );

        if (!list.isEmpty()) {
            // Only the first match is kept, so when several animals qualify the list order decides
            // which one is chosen.
            target = list.get(0);
            return true;
        }

        return false;
    }

    @Override
    public void m_8037_() {
        if (target == null) return;

        // Aims 0.3 above the target's m_20188_ at speed 6.
        heartfly.m_21566_().m_6849_(target.m_20185_(), target.m_20188_() + 0.3, target.m_20189_(), 6);

        if (heartfly.m_20270_(target) <= 1) {
            healTarget(target);
            heartfly.m_6074_();
        }
    }

    @Override
    public boolean m_183429_() {
        return true;
    }

    private void healTarget(LivingEntity entity) {
        float missing = entity.m_21233_() - entity.m_21223_();
        if (missing >= HEAL_AMOUNT) {
            // Worked example: with m_21233_ 20 and m_21223_ 14, missing is 6, so the else branch
            // calls m_5634_(6), and overHeal 4 gives amplifier (int)(4/2) = 2 for 200 ticks. When
            // missing is 10 or more, exactly HEAL_AMOUNT is passed and no effect is added.
            entity.m_5634_(HEAL_AMOUNT);
        } else {
            entity.m_5634_(missing);
            // Healing beyond max health is turned into an effect scaled by the excess
            float overHeal = HEAL_AMOUNT - missing;
            entity.m_7292_(new MobEffectInstance(
                    MobEffects.f_19617_,
                    200,
                    (int)(overHeal / 2),
                    false,
                    false
            ));
        }
        // Sends event byte 70 for the Heartfly through m_7605_ before m_8037_ goes on to call
        // m_6074_.
        heartfly.m_9236_().m_7605_(heartfly, (byte) 70);
        if (heartfly.m_269323_() != null) {
            AwardAdvancementHelper.awardAdvancement((ServerPlayer) heartfly.m_269323_(), "i_need_healing");
        }
    }
}
