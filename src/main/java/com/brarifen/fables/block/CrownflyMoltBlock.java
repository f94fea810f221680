/*
 * A small floor pad that turns to face the player who places it, can hold source water, and needs
 * a non-empty block beneath it. Placement sets both properties, and the fluid query reads the
 * waterlogged one. A neighbour update turns the block into air once its support below is gone.
 * When a player lands on it, the block breaks with drops and reports the break as a game event,
 * and the normal fall handling still runs afterwards.
 */
package com.brarifen.fables.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class CrownflyMoltBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    /**
     * Ten by ten pixels, centred on the block, and four pixels tall: a flat pad lying on the
     * floor.
     */
    private final VoxelShape SHAPE = m_49796_(3D, 0D, 3D, 13D, 4D, 13D);
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    public CrownflyMoltBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The block starts facing north and dry, and placement overrides both values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54117_, Direction.NORTH).m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(f_54117_);
        pBuilder.m_61104_(WATERLOGGED);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        FluidState fluidState = pContext.m_43725_().m_6425_(pContext.m_8083_());
        // Only still source water matches this test, so a block placed into flowing water stays
        // dry.
        boolean waterlogged = (fluidState.m_76152_() == Fluids.f_76193_);

        // The block faces opposite the placer's horizontal look: a player looking north gets a
        // block facing south, back towards them.
        return this.f_49792_.m_61090_().m_61124_(WATERLOGGED, waterlogged).m_61124_(f_54117_, pContext.m_8125_().m_122424_());
    }

    public FluidState m_5888_(BlockState pState) {
        // A waterlogged block reports a non-falling water source, which is what keeps the water
        // inside the block.
        return pState.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(pState);
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return this.SHAPE;
    }

    public void m_142072_(Level pLevel, BlockState pState, BlockPos pPos, Entity pEntity, float pFallDistance) {
        // Only players break the block; mobs landing on it just get the normal fall handling, and
        // no minimum fall distance is checked.
        if (pEntity instanceof Player player) {
            destroyCrownflyMoltBlock(pLevel, pState, pPos, player);
        }
        super.m_142072_(pLevel, pState, pPos, pEntity, pFallDistance);
    }

    public boolean m_7898_(BlockState pState, LevelReader pLevel, BlockPos pPos) {
        // Any non-empty block below counts as support, whatever its shape.
        return !pLevel.m_46859_(pPos.m_7495_());
    }

    public BlockState m_7417_(BlockState pState, Direction pDirection, BlockState pNeighborState, LevelAccessor pLevel, BlockPos pPos, BlockPos pNeighborPos) {
        // A waterlogged block schedules a water tick, so the water can flow into a freed neighbour.
        if (pState.m_61143_(WATERLOGGED)) {
            pLevel.m_186469_(pPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(pLevel));
        }
        // Returning air here removes the block once the space below becomes empty; otherwise the
        // parent update runs.
        return !pState.m_60710_(pLevel, pPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(pState, pDirection, pNeighborState, pLevel, pPos, pNeighborPos);
    }

    private void destroyCrownflyMoltBlock(Level pLevel, BlockState pState, BlockPos pPos, Player pEntity) {
        // The true flag drops the block's loot, and the game event then names the falling player
        // as the cause.
        pLevel.m_46961_(pPos, true);
        pLevel.m_220407_(GameEvent.f_157794_, pPos, GameEvent.Context.m_223719_(pEntity, pState));
    }
}
