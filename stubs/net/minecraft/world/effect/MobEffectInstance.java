// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

/** An effect with duration (ticks left) and amplifier; ticking applies regeneration and poison. */
public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;
    private boolean ambient, visible;

    public MobEffectInstance(MobEffect effect, int duration) { this(effect, duration, 0); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier) { this(effect, duration, amplifier, false, true); }
    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect; this.duration = duration; this.amplifier = amplifier; this.ambient = ambient; this.visible = visible;
    }

    public MobEffect m_19544_() { return effect; }
    public int m_19557_() { return duration; }
    public int m_19564_() { return amplifier; }
    public boolean m_19571_() { return ambient; }
    public boolean m_19572_() { return visible; }

    /** update: a stronger amplifier replaces; an equal one extends the duration. */
    public boolean m_19558_(MobEffectInstance o) {
        if (o.amplifier > amplifier || o.amplifier == amplifier && o.duration > duration) {
            amplifier = o.amplifier; duration = o.duration; ambient = o.ambient; visible = o.visible;
            return true;
        }
        return false;
    }

    /** One tick on e; false once expired. */
    public boolean tick(LivingEntity e) {
        if (duration <= 0) return false;
        if (effect == MobEffects.f_19605_ && duration % Math.max(1, 50 >> amplifier) == 0 && e.m_21223_() < e.m_21233_()) e.m_5634_(1.0F);
        if (effect == MobEffects.f_19614_ && duration % Math.max(1, 25 >> amplifier) == 0 && e.m_21223_() > 1.0F)
            e.m_6469_(new net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.MAGIC, null), 1.0F);
        return --duration > 0;
    }
}
