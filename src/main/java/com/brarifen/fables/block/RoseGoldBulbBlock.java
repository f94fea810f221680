/*
 * A redstone-toggled light: each rising signal flips LIT, while POWERED remembers the last signal
 * so a held signal does not keep toggling. Placing a new block and any neighbour change both run
 * the same check, on the server only. Comparators read 15 while the light is lit and 0 otherwise.
 */
package com.brarifen.fables.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class RoseGoldBulbBlock extends Block {
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;

    public RoseGoldBulbBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.m_49959_(this.m_49966_().m_61124_(LIT, false).m_61124_(POWERED, false));
    }

    public void m_6807_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        // Only a truly new block runs the check, not a state change of this same block, so the
        // check's own state change does not trigger it again.
        if (pOldState.m_60734_() != pState.m_60734_() && pLevel instanceof ServerLevel serverLevel) {
            this.checkAndFlip(pState, serverLevel, pPos);
        }

    }

    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pNeighborBlock, BlockPos pNeighborPos, boolean pMovedByPiston) {
        if (pLevel instanceof ServerLevel serverLevel) {
            this.checkAndFlip(pState, serverLevel, pPos);
        }

    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(LIT, POWERED);
    }

    public boolean m_7278_(BlockState pState) {
        return true;
    }

    public int m_6782_(BlockState pState, Level pLevel, BlockPos pPos) {
        // The current state is read from the level rather than taken from the passed state.
        return pLevel.m_8055_(pPos).m_61143_(LIT) ? 15 : 0;
    }

    public void checkAndFlip(BlockState state, ServerLevel level, BlockPos pos) {
        boolean hasSignal = level.m_276867_(pos);
        if (hasSignal != state.m_61143_(POWERED)) {
            BlockState blockstate = state;
            // Only the rising edge toggles LIT. An unlit, unpowered bulb that gets a signal
            // becomes lit and powered. Losing the signal leaves it lit but unpowered, and the next
            // signal turns it off.
            if (!state.m_61143_(POWERED)) {
                blockstate = state.m_61122_(LIT);
            }

            level.m_7731_(pos, blockstate.m_61124_(POWERED, hasSignal), 3);
        }

    }
}
