// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

/** Who asks for a shape; the stand-in shapes do not depend on it. */
public interface CollisionContext {
    Entity entity();
    static CollisionContext m_82749_() { return () -> null; }
}
