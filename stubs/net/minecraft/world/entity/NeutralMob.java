// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Anger: remaining time and the UUID of who it is angry at, kept by the implementer. */
public interface NeutralMob {
    int m_6784_();
    void m_7870_(int ticks);
    UUID m_6120_();
    void m_6925_(UUID id);
    void m_6825_();
    LivingEntity m_5448_();
    void m_6710_(LivingEntity target);
    void m_6703_(LivingEntity attacker);

    default void m_21678_(CompoundTag tag) {
        tag.m_128405_("AngerTime", m_6784_());
        if (m_6120_() != null) tag.m_128362_("AngryAt", m_6120_());
    }
    default void m_147285_(Level level, CompoundTag tag) {
        m_7870_(tag.m_128451_("AngerTime"));
        m_6925_(tag.m_128403_("AngryAt") ? tag.m_128342_("AngryAt") : null);
    }
    /** updatePersistentAnger: follows a new target's UUID and counts the anger time down to calm. */
    default void m_21666_(ServerLevel level, boolean keepForPlayers) {
        LivingEntity t = m_5448_();
        if (t != null && !t.m_20148_().equals(m_6120_())) { m_6925_(t.m_20148_()); m_6825_(); }
        if (m_6784_() > 0 && (t == null || !(t instanceof Player) || !keepForPlayers)) {
            m_7870_(m_6784_() - 1);
            if (m_6784_() == 0) m_21662_();
        }
    }
    /** isAngry */
    default boolean m_21660_() { return m_6784_() > 0; }
    default boolean m_21674_(LivingEntity e) { return e.m_20148_().equals(m_6120_()); }
    default void m_21662_() { m_6703_(null); m_6925_(null); m_6710_(null); m_7870_(0); }
}
