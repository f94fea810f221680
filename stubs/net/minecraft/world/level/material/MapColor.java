// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.material;

public record MapColor(int id, int col) {
    public static final MapColor f_283808_ = new MapColor(0, 0), f_283906_ = new MapColor(6, 0xA7A7A7);
}
