// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.levelgen;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    /** Which blocks count as a column's surface. */
    public enum Types {
        WORLD_SURFACE(s -> !s.m_60795_()),
        MOTION_BLOCKING(s -> !s.m_60812_(null, BlockPos.ZERO).isEmpty() || !s.m_60819_().m_76178_()),
        MOTION_BLOCKING_NO_LEAVES(MOTION_BLOCKING.counts),
        OCEAN_FLOOR(s -> !s.m_60812_(null, BlockPos.ZERO).isEmpty());
        private final Predicate<BlockState> counts;
        Types(Predicate<BlockState> p) { counts = p; }
        public Predicate<BlockState> isOpaque() { return counts; }
    }
}
