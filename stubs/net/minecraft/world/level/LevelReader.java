// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public interface LevelReader extends BlockGetter {
    default boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60795_(); }
    boolean m_5776_();
    /** True when no block's collision shape overlaps the entity's box. */
    default boolean m_45786_(Entity e) {
        AABB box = e.m_20191_();
        for (BlockPos p : BlockPos.m_121940_(BlockPos.m_274561_(box.f_82288_, box.f_82289_, box.f_82290_), BlockPos.m_274561_(box.f_82291_, box.f_82292_, box.f_82293_)))
            for (AABB part : m_8055_(p).m_60812_(this, p).toAabbs()) if (part.m_82338_(p).m_82381_(box)) return false;
        return true;
    }
}
