// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.memory;

import net.minecraft.core.BlockPos;

public class WalkTarget {
    public final BlockPos pos;
    public final float speedModifier;
    public final int closeEnoughDist;

    public WalkTarget(BlockPos pos, float speedModifier, int closeEnoughDist) {
        this.pos = pos; this.speedModifier = speedModifier; this.closeEnoughDist = closeEnoughDist;
    }
}
