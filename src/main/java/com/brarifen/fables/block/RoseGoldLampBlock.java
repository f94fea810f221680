/*
 * A lantern variant with its own rose-gold outlines for hanging and standing placement, which now
 * and then sheds a particle beneath it while hanging.
 */
package com.brarifen.fables.block;

import com.brarifen.fables.registry.FablesModParticles;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LanternBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RoseGoldLampBlock extends LanternBlock {
    /**
     * Hanging: a narrow top piece from y 10 to 16, a wide body from 4 to 10 and a base plate from
     * 2 to 4. Standing flips this, with a narrow stem running from the floor up to y 6.
     */
    private static final VoxelShape HANGING_AABB = Shapes.m_83124_(Block.m_49796_(6.0, 10.0, 6.0, 10.0, 16.0, 10.0), Block.m_49796_(2.0, 4.0, 2.0, 14.0, 10.0, 14.0), Block.m_49796_(4.0, 2.0, 4.0, 12.0, 4.0, 12.0));
    private static final VoxelShape SHAPE_AABB = Shapes.m_83124_(Block.m_49796_(4.0, 12.0, 4.0, 12.0, 14.0, 12.0), Block.m_49796_(2.0, 6.0, 2.0, 14.0, 12.0, 14.0), Block.m_49796_(6.0, 0.0, 6.0, 10.0, 6.0, 10.0));

    public RoseGoldLampBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return pState.m_61143_(f_153459_) ? HANGING_AABB : SHAPE_AABB;
    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        // One call in five spawns a particle, and only when the lamp is hanging.
        if(pRandom.m_188503_(5) == 0 && pState.m_61143_(f_153459_)) {
            // The particle appears at a random point across the block's bottom face and has no
            // velocity.
            pLevel.m_7106_(FablesModParticles.FLYHEART_PARTICLE.get(), pPos.m_123341_() + pRandom.m_188500_(), pPos.m_123342_(), pPos.m_123343_() + pRandom.m_188500_(), 0.0, 0.0, 0.0);
        }
    }
}
