// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.pathfinder;

import net.minecraft.world.phys.Vec3;

/** A straight line to point (no obstacles); done once the mob got there. */
public class Path {
    public final Vec3 point;
    public boolean done;

    public Path(Vec3 point) { this.point = point; }

    public boolean m_77392_() { return done; }
}
