// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface LevelAccessor extends LevelReader {
    boolean m_7731_(BlockPos pos, BlockState state, int flags);
    /** scheduleTick for a fluid: fluid flow is not modelled here, so it does nothing. */
    default void m_186469_(BlockPos pos, net.minecraft.world.level.material.Fluid fluid, int delay) {}
}
