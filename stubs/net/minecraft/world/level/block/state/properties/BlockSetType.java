// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.world.level.block.SoundType;

/** The material set of doors and trapdoors: name, whether a hand opens them, sounds. */
public record BlockSetType(String name, boolean canOpenByHand, SoundType soundType) {
    public BlockSetType(String name) { this(name, true, SoundType.f_56736_); }
}
