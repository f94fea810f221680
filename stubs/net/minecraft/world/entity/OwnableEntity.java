// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.world.level.Level;

/** Owner is looked up by UUID among the level's players. */
public interface OwnableEntity {
    UUID m_21805_();
    Level m_9236_();
    default LivingEntity m_269323_() {
        UUID id = m_21805_();
        return id == null || m_9236_() == null ? null : m_9236_().m_46003_(id);
    }
    default LivingEntity getOwner() { return m_269323_(); }
}
