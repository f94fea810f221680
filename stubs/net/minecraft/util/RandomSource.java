// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.util;

import java.util.Random;

/** Random numbers (java.util.Random underneath), under the SRG names the mod calls. */
public interface RandomSource {
    Random random();

    static RandomSource m_216327_() { return create(); }
    static RandomSource create() { return create(new Random().nextLong()); }
    static RandomSource create(long seed) { Random r = new Random(seed); return () -> r; }

    default int nextInt(int bound) { return random().nextInt(bound); }
    default int m_188503_(int bound) { return nextInt(bound); }
    /** Uniform in [min, max]. */
    default int m_216332_(int min, int max) { return min + nextInt(max - min + 1); }
    default float nextFloat() { return random().nextFloat(); }
    default float m_188501_() { return nextFloat(); }
    default double nextDouble() { return random().nextDouble(); }
    default double m_188500_() { return nextDouble(); }
    default double nextGaussian() { return random().nextGaussian(); }
    default double m_188583_() { return nextGaussian(); }
}
