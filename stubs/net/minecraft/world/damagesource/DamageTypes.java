// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Damage type keys (vanilla ids). */
public class DamageTypes {
    public static final ResourceKey<Registry<DamageType>> REGISTRY = ResourceKey.createRegistryKey(new ResourceLocation("minecraft", "damage_type"));
    public static final ResourceKey<DamageType> f_268464_ = key("player_attack");
    public static final ResourceKey<DamageType> GENERIC = key("generic"), GENERIC_KILL = key("generic_kill"), MAGIC = key("magic"),
            FALL = key("fall"), MOB_ATTACK = key("mob_attack"), ARROW = key("arrow"),
            EXPLOSION = key("explosion"), IN_FIRE = key("in_fire"), IN_WALL = key("in_wall");

    private static ResourceKey<DamageType> key(String id) { return ResourceKey.create(REGISTRY, new ResourceLocation("minecraft", id)); }
}
