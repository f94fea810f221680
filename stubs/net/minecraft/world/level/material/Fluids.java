// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.material;

public class Fluids {
    public static final Fluid f_76191_ = new Fluid("minecraft:empty", true, 0), f_76193_ = new Fluid("minecraft:water", false, 5), f_76195_ = new Fluid("minecraft:lava", false, 30);
}
