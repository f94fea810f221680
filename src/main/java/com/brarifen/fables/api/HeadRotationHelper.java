package com.brarifen.fables.api;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;

public final class HeadRotationHelper {

    /** Turns the bone about X by the entity's head pitch; a missing bone is left alone. */
    public static void applyGeoHeadRotationXAxis(GeoBone bone, AnimationState<?> animationState, Entity entity) {
        if (bone != null) {
            bone.setRotX((float) Math.toRadians(entity.m_146909_()));
        }
    }
}
