// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.sounds;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sounds the mod names, registered under their vanilla ids. */
public class SoundEvents {
    public static final SoundEvent f_11912_ = reg("entity.generic.eat");
    public static final SoundEvent f_144048_ = reg("block.amethyst_block.place");

    private static SoundEvent reg(String id) {
        ResourceLocation loc = ResourceLocation.withDefaultNamespace(id);
        SoundEvent e = SoundEvent.m_262824_(loc);
        BuiltInRegistries.SOUND_EVENT.register(loc, e);
        return e;
    }
}
