// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

/** A block's sound set, known by name (no sound is played from it here). */
public record SoundType(String name) {
    public static final SoundType f_56736_ = new SoundType("wood"), f_56742_ = new SoundType("stone"), f_56743_ = new SoundType("metal"),
            f_56762_ = new SoundType("lantern"), f_56728_ = new SoundType("chain"), f_56718_ = new SoundType("basalt"), f_154663_ = new SoundType("copper");
}
