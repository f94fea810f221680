// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.material;

/** A fluid kind with its one source state (flow levels are not modelled). */
public class Fluid {
    private final String name;
    private final FluidState source;
    Fluid(String name, boolean empty) { this.name = name; source = new FluidState(this, !empty); }
    public FluidState m_76068_(boolean falling) { return source; }
    public FluidState m_76145_() { return source; }
    @Override public String toString() { return name; }
}
