// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.damagesource;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

/** A damage type and the entity that caused it (null for none). */
public class DamageSource {
    private final ResourceKey<DamageType> type;
    private final Entity causing;

    public DamageSource(ResourceKey<DamageType> type, Entity causing) { this.type = type; this.causing = causing; }

    public Entity m_7639_() { return causing; }
    public boolean m_276093_(ResourceKey<DamageType> k) { return type.equals(k); }
    /** is(tag): membership from the damage_type tag data. */
    public boolean m_269533_(TagKey<DamageType> tag) { return tag.contains(type.location()); }
}
