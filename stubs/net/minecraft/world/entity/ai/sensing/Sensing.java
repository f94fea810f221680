// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.sensing;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.state.BlockState;

/** Line of sight: eye to eye through air or fluid blocks only, sampled every quarter block. */
public class Sensing {
    private final Mob mob;

    public Sensing(Mob mob) { this.mob = mob; }

    public boolean m_148306_(Entity e) {
        if (e.m_9236_() != mob.m_9236_()) return false;
        double x = mob.m_20185_(), y = mob.m_20188_(), z = mob.m_20189_();
        double dx = e.m_20185_() - x, dy = e.m_20188_() - y, dz = e.m_20189_() - z;
        int n = (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 4);
        BlockPos from = BlockPos.m_274561_(x, y, z), to = BlockPos.m_274561_(x + dx, y + dy, z + dz);
        for (int i = 1; i < n; i++) {
            BlockPos p = BlockPos.m_274561_(x + dx * i / n, y + dy * i / n, z + dz * i / n);
            if (p.equals(from) || p.equals(to)) continue;
            BlockState s = mob.m_9236_().m_8055_(p);
            if (!s.m_60795_() && s.m_60819_().m_76178_()) return false;
        }
        return true;
    }
}
