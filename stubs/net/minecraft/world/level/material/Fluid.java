// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.material;

/** A fluid kind with its one source state (flow levels are not modelled). */
public class Fluid {
    private final String name;
    private final FluidState source;
    private final int tickDelay;
    Fluid(String name, boolean empty, int tickDelay) { this.name = name; source = new FluidState(this, !empty); this.tickDelay = tickDelay; }
    public FluidState m_76068_(boolean falling) { return source; }
    public FluidState m_76145_() { return source; }
    public int m_6718_(net.minecraft.world.level.LevelReader level) { return tickDelay; }
    @Override public String toString() { return name; }
}
