// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.tags;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Vanilla damage type tags the mod names, declared here (no vanilla data files on the class path). */
public class DamageTypeTags {
    private static final ResourceKey<?> DAMAGE_TYPE = ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("damage_type"));
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268415_ = TagKey.declared(DAMAGE_TYPE, "is_explosion",
            "minecraft:explosion", "minecraft:player_explosion");
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268524_ = TagKey.declared(DAMAGE_TYPE, "is_projectile",
            "minecraft:arrow", "minecraft:trident", "minecraft:mob_projectile", "minecraft:fireball", "minecraft:thrown");
    public static final TagKey<net.minecraft.world.damagesource.DamageType> f_268745_ = TagKey.declared(DAMAGE_TYPE, "is_fire",
            "minecraft:in_fire", "minecraft:on_fire", "minecraft:lava", "minecraft:hot_floor", "minecraft:fireball");
}
