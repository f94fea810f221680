// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;
import net.minecraft.world.phys.Vec3;

/** Straight-line navigation (also a Mob's default): tick() hands the path's point to the move control until the mob is there. */
public class PathNavigation {
    protected final Mob f_26494_;
    protected final Level f_26495_;
    protected Path f_26496_;
    protected double f_26497_;
    public boolean canOpenDoors, canPassDoors, canFloat;

    public PathNavigation(Mob mob, Level level) { this.f_26494_ = mob; this.f_26495_ = level; }

    public Path m_7864_(BlockPos pos, int accuracy) {
        return pos == null ? null : new Path(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5));
    }
    public Path m_6570_(Entity e, int accuracy) { return e == null ? null : new Path(e.m_20182_()); }
    public boolean m_26519_(double x, double y, double z, double speed) {
        return m_26536_(new Path(new Vec3(x, y, z)), speed);
    }
    public boolean m_5624_(Entity e, double speed) { return m_26536_(m_6570_(e, 1), speed); }
    public boolean m_26536_(Path path, double speed) { f_26496_ = path; f_26497_ = speed; return path != null; }
    public boolean m_26571_() { return f_26496_ == null || f_26496_.m_77392_(); }
    public boolean m_26572_() { return !m_26571_(); }
    public void m_26573_() { f_26496_ = null; }
    public boolean m_6342_(BlockPos pos) { return true; }
    public void m_26440_(boolean b) { canOpenDoors = b; }
    public void m_26443_(boolean b) { canPassDoors = b; }
    public void m_7008_(boolean b) { canFloat = b; }

    // Mob calls this each server tick before its move control
    public void tick() {
        if (m_26571_()) return;
        Vec3 p = f_26496_.point;
        if (f_26494_.m_20275_(p.f_82479_, p.f_82480_, p.f_82481_) < 1.0E-4) f_26496_.done = true;
        else f_26494_.m_21566_().m_6849_(p.f_82479_, p.f_82480_, p.f_82481_, f_26497_);
    }
}
