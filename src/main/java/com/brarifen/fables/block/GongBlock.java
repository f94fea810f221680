/*
 * A thin gong plate that rings from three sources: a rising redstone signal, a player using it on
 * the server, or a projectile hit. Every ring acts on a box reaching 24 blocks out from the gong.
 * It gives piglins a walk target at the gong and tags them with a barter value, makes other
 * non-player living mobs in the Nether glow, then plays the gong sound. Only a player ring also
 * replays the block entity's "interact" animation and grants an advancement. POWERED stores the
 * last signal seen, so a steady signal rings only once.
 */
package com.brarifen.fables.block;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.block.entity.GongBlockEntity;
import com.brarifen.fables.registry.FablesModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class GongBlock extends BaseEntityBlock {
    /**
     * Both shapes are a full-size plate two pixels thick through the block's middle, spanning x
     * for north and south facing and z for east and west.
     */
    private static final VoxelShape NORTH_SOUTH_SHAPE = Block.m_49796_(0D, 0D, 7D, 16D, 16D, 9D);
    private static final VoxelShape EAST_WEST_SHAPE = Block.m_49796_(7D, 0D, 0D, 9D, 16D, 16D);
    public static final EnumProperty<Direction> FACING = BlockStateProperties.f_61374_;
    public static final BooleanProperty POWERED = BlockStateProperties.f_61448_;

    public GongBlock (BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Unpowered by default, so the first rising signal after placement rings.
        this.m_49959_(this.m_49965_().m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(POWERED, false));
    }

    public void m_6861_(BlockState pState, Level pLevel, BlockPos pPos, Block pNeighborBlock, BlockPos pNeighborPos, boolean pMovedByPiston) {
        boolean hasSignal = pLevel.m_276867_(pPos);
        // Only a change in signal matters, and a steady signal does nothing. On a rising edge the
        // gong rings before POWERED is stored, while a falling edge only clears POWERED. Flag 3
        // updates neighbours and sends the change to clients.
        if (hasSignal != pState.m_61143_(POWERED)) {
            if (hasSignal) {
                this.attemptToRing(pLevel, pPos, null, null);
            }
            pLevel.m_7731_(pPos, pState.m_61124_(POWERED, hasSignal), 3);
        }
    }

    public InteractionResult m_6227_(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        if (!pLevel.f_46443_) {
            attemptToRing(pLevel, pPos, pPlayer, null);
        }
        // Clients get success without ringing, since the ring itself runs only on the server.
        return InteractionResult.m_19078_(pLevel.f_46443_);
    }

    public void m_5581_(Level pLevel, BlockState pState, BlockHitResult pHit, Projectile pProjectile) {
        if (!pLevel.f_46443_) {
            // A projectile ring passes no player, so it skips the animation and the advancement.
            this.attemptToRing(pLevel, pHit.m_82425_(), null);
        }
    }

    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new GongBlockEntity(pPos, pState);
    }

    public RenderShape m_7514_(BlockState pState) {
        // The animated block entity renderer draws the gong instead of a baked block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    public VoxelShape m_5940_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return getVoxelShape(pState);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        // The gong faces back towards the placer, and POWERED keeps its default of false.
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.m_61104_(FACING, POWERED);
    }

    public BlockState rotate(BlockState state, LevelAccessor level, BlockPos pos, Rotation direction) {
        return state.m_61124_(FACING, direction.m_55954_(state.m_61143_(FACING)));
    }

    private VoxelShape getVoxelShape(BlockState pState) {
        Direction direction = pState.m_61143_(FACING);
        // Any facing other than north or south takes the east-west plate.
        return ((direction != Direction.NORTH) && (direction != Direction.SOUTH)) ? EAST_WEST_SHAPE : NORTH_SOUTH_SHAPE;
    }

    public boolean attemptToRing(Level pLevel, BlockPos pPos, @Nullable Direction pDirection) {
        // Reports true every time, whether or not any mob was in range.
        attemptToRing(pLevel, pPos, null, pDirection);
        return true;
    }

    private void attemptToRing(Level pLevel, BlockPos pPos, Player pPlayer, @Nullable Direction pDirection) {
        // Growing the one-block box by 24 on every side gives a 49-block cube: a gong at 0, 64, 0
        // covers x and z from -24 to 25 and y from 40 to 89.
        AABB area = new AABB(pPos).m_82400_(24.0D);

        // Immediately attract piglins
        attractPiglins(pLevel, pPos, area);

        // Mark nearby piglins with a barter buff
        buffBartering(pLevel, area);

        // Reveals non-Piglin Nether mobs within range, gives them Glowing status effect
        revealNetherMobs(pLevel, pPos, area);

        if (pPlayer != null) {
            // Only the server-side use path passes a player, so the player here is a server
            // player.
            GongBlockEntity blockEntity = (GongBlockEntity) pLevel.m_7702_(pPos);
            // Stopping the running animation first lets a quick second strike restart it from the
            // beginning.
            blockEntity.stopTriggeredAnimation("controller", "interact");
            blockEntity.triggerAnim("controller","interact");

            AwardAdvancementHelper.awardAdvancement((ServerPlayer) pPlayer, "ding_dong");
        }

        // With no player given, the sound is sent to every nearby client, including the one who
        // rang the gong.
        pLevel.m_5594_(null, pPos, FablesModSounds.GONG.get(), SoundSource.BLOCKS, 1.0F, 1.0F);
    }

    private void attractPiglins(Level level, BlockPos pos, AABB area) {
        List<Piglin> piglins = level.m_45976_(Piglin.class, area);
        for (Piglin piglin : piglins) {
            Brain<Piglin> brain = piglin.m_6274_();
            // A speed factor of 1.2 and a close-enough distance of 2 bring each piglin to within
            // two blocks of the gong.
            WalkTarget target = new WalkTarget(new BlockPos(pos), 1.2F, 2);
            brain.m_21879_(MemoryModuleType.f_26370_, target);
        }
    }

    private void buffBartering(Level level, AABB area) {
        List<Piglin> piglins = level.m_45976_(Piglin.class, area);
        for (Piglin piglin : piglins) {
            // Each ring writes 200 under this key, so a repeat ring resets the value to 200
            // instead of adding to it.
            piglin.getPersistentData().m_128405_("gong_barter_buff", 200);
        }
    }

    private void revealNetherMobs(Level level, BlockPos pos, AABB area) {
        // Only entities whose level is the Nether pass the filter, so a gong rung in another
        // dimension reveals nothing; piglins and players are left out.
        List<LivingEntity> mobs = level.m_6443_(LivingEntity.class, area, mob -> mob.m_9236_().m_46472_() == Level.f_46429_ && !(mob instanceof Piglin) && !(mob instanceof Player));
        for (LivingEntity mob : mobs) {
            // Glowing lasts 200 ticks at the lowest level, is not ambient, and shows its
            // particles.
            mob.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0, false, true));
        }
    }
}
