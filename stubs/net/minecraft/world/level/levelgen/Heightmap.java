// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    /** Which blocks count as a column's surface. */
    public enum Types {
        MOTION_BLOCKING_NO_LEAVES;
    }
}
