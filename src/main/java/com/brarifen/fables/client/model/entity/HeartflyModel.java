/*
 * Supplies GeckoLib with the heartfly's geometry, single texture and animation files. On every
 * animation pass it passes the bone named Heartfly, with the animation state and entity, to
 * HeadRotationHelper.applyGeoHeadRotationXAxis. HeartflyRenderer builds this model.
 */
package com.brarifen.fables.client.model.entity;

import com.brarifen.fables.api.HeadRotationHelper;
import com.brarifen.fables.entity.Heartfly;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class HeartflyModel extends GeoModel<Heartfly> {

    @Override
    public ResourceLocation getModelResource(Heartfly animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "geo/entity/heartfly.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Heartfly animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/heartfly.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Heartfly animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "animations/entity/heartfly.animation.json");
    }

    @Override
    public void setCustomAnimations(Heartfly animatable, long instanceId, AnimationState<Heartfly> animationState) {
        // The lookup uses the exact bone name, so renaming the Heartfly bone in heartfly.geo.json
        // breaks this unless the string changes with it.
        GeoBone headGeoBone = (GeoBone) getAnimationProcessor().getBone("Heartfly");
        HeadRotationHelper.applyGeoHeadRotationXAxis(headGeoBone, animationState, animatable);
    }
}
