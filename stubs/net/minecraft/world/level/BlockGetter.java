// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;

public interface BlockGetter {
    BlockState m_8055_(BlockPos pos);
    BlockEntity m_7702_(BlockPos pos);
    default FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }

    /** Ray cast from ctx.from to ctx.to against each block's shape (fluids count as full blocks unless NONE). */
    default BlockHitResult m_45547_(ClipContext ctx) {
        Vec3 a = ctx.from, b = ctx.to;
        double best = 2;
        Direction bestFace = null;
        BlockPos bestPos = null;
        Direction[] face = new Direction[1];
        for (BlockPos pos : BlockPos.m_121940_(BlockPos.m_274446_(a), BlockPos.m_274446_(b))) {
            BlockState s = m_8055_(pos);
            FluidState f = s.m_60819_();
            VoxelShape shape = ctx.block == ClipContext.Block.COLLIDER ? s.m_60812_(this, pos) : s.m_60808_(this, pos);
            // A qualifying fluid makes the whole position a full cube here, replacing the block's
            // shape; the game tests the fluid's own, possibly lower, shape as well as the block's.
            if (ctx.fluid == ClipContext.Fluid.ANY && !f.m_76178_() || ctx.fluid == ClipContext.Fluid.SOURCE_ONLY && f.m_76170_()) shape = Shapes.m_83144_();
            for (AABB box : shape.toAabbs()) {
                double t = box.m_82338_(pos).clipFraction(a, b, face);
                if (t >= 0 && t < best) { best = t; bestFace = face[0]; bestPos = pos; }
            }
        }
        if (bestPos != null) return new BlockHitResult(a.m_82549_(b.m_82546_(a).m_82490_(best)), bestFace == null ? Direction.UP : bestFace, bestPos, bestFace == null);
        Vec3 r = a.m_82546_(b);
        double x = Math.abs(r.x), y = Math.abs(r.y), z = Math.abs(r.z);
        Direction dir = y >= x && y >= z ? (r.y > 0 ? Direction.UP : Direction.DOWN) : x >= z ? (r.x > 0 ? Direction.EAST : Direction.WEST) : (r.z > 0 ? Direction.SOUTH : Direction.NORTH);
        return BlockHitResult.m_82426_(b, dir, BlockPos.m_274446_(b));
    }
}
