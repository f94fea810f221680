// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla effects the mod uses, registered under their vanilla ids. */
public class MobEffects {
    public static final MobEffect f_19600_ = reg("strength");
    public static final MobEffect f_19605_ = reg("regeneration");
    public static final MobEffect f_19606_ = reg("resistance");
    public static final MobEffect f_19614_ = reg("poison");
    public static final MobEffect f_19617_ = reg("absorption");
    public static final MobEffect f_19619_ = reg("glowing");

    private static MobEffect reg(String id) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.fromNamespaceAndPath("minecraft", id), new MobEffect());
    }
}
