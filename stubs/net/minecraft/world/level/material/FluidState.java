// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.material;

public class FluidState {
    private final Fluid type;
    private final boolean source;
    FluidState(Fluid type, boolean source) { this.type = type; this.source = source; }
    public Fluid m_76152_() { return type; }
    public boolean m_76170_() { return source; }
    public boolean m_76178_() { return type == Fluids.f_76191_; }
}
