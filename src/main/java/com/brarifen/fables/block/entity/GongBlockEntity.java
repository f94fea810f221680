/*
 * Block entity for the gong that carries GeckoLib animation state. The constructor binds it to the
 * gong block entity type from FablesModBlockEntities, registerControllers installs a single
 * controller whose one animation is triggerable, and getAnimatableInstanceCache hands GeckoLib the
 * per-instance cache built when the object is created. GongBlockEntityModel names the files that
 * animation is read from, and GongBlockEntityRenderer draws the result.
 */
package com.brarifen.fables.block.entity;

import com.brarifen.fables.registry.FablesModBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GongBlockEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache geoCache = GeckoLibUtil.createInstanceCache(this);

    private final RawAnimation INTERACTION_ANIM = RawAnimation.begin().thenPlay("gong.interaction");

    private static final int DURATION = 50;
    private static final int GLOW_DURATION = 60;

    private static final int SEARCH_RADIUS = 48;
    private static final int HEAR_GONG_RADIUS = 32;

    public GongBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(FablesModBlockEntities.GONG_ENTITY.get(), pPos, pBlockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The state handler always returns STOP, so the controller never starts anything by
        // itself; INTERACTION_ANIM plays only when it is triggered through the controller named
        // controller with the animation name interact.
        controllers.add(
                new AnimationController<>(this, "controller", state -> PlayState.STOP)
                        .triggerableAnim("interact", INTERACTION_ANIM)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return geoCache;
    }
}
