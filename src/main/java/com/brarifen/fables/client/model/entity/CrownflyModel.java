/*
 * Supplies GeckoLib with the crownfly's fixed geometry and animation files and picks one of five
 * textures from the entity's current state. On each animation pass it hands the body bone, the
 * animation state and the entity to HeadRotationHelper. CrownflyRenderer builds this model;
 * getTextureResource runs the texture choice again on every call, so nothing about the choice is
 * cached.
 */
package com.brarifen.fables.client.model.entity;

import com.brarifen.fables.api.HeadRotationHelper;
import com.brarifen.fables.entity.CrownflyEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class CrownflyModel extends GeoModel<CrownflyEntity> {
    private final ResourceLocation NORMAL_TEXTURE = ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly.png");
    private final ResourceLocation ANGRY_TEXTURE = ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly_angry.png");
    private final ResourceLocation RESTING_TEXTURE = ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly_rest.png");
    private final ResourceLocation TAMED_TEXTURE = ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly_tamed.png");
    private final ResourceLocation TAMED_RESTING_TEXTURE = ResourceLocation.fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly_tamed_rest.png");


    @Override
    public ResourceLocation getModelResource(CrownflyEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "geo/entity/crownfly.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrownflyEntity animatable) {
        return getTexture(animatable);
    }

    @Override
    public ResourceLocation getAnimationResource(CrownflyEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "animations/entity/crownfly.animation.json");
    }

    @Override
    public void setCustomAnimations(CrownflyEntity animatable, long instanceId, AnimationState<CrownflyEntity> animationState) {
        // The bone is looked up by name, so the string has to match the bone called body in
        // crownfly.geo.json.
        GeoBone headGeoBone = (GeoBone) getAnimationProcessor().getBone("body");
        HeadRotationHelper.applyGeoHeadRotationXAxis(headGeoBone, animationState, animatable);
    }

    /**
     * Checks run in priority order: ANGRY_TEXTURE needs m_21660_() true and m_21824_() false; once
     * m_21824_() is true the result is TAMED_RESTING_TEXTURE if resting or broken, otherwise
     * TAMED_TEXTURE. For example, m_21660_() true, m_21824_() true and isResting() false gives
     * TAMED_TEXTURE, not the angry one.
     */
    private ResourceLocation getTexture(CrownflyEntity mob) {
        if (mob.m_21660_() && !mob.m_21824_()) {
            return ANGRY_TEXTURE;
        } else if (mob.m_21824_()) {
            if (mob.isResting() || mob.isBroken()) {
                return TAMED_RESTING_TEXTURE;
            }

            return TAMED_TEXTURE;
        }

        // Here m_21824_() and m_21660_() are both false and isBroken() is ignored, so a broken
        // crownfly that is not resting shows NORMAL_TEXTURE.
        if (mob.isResting()) {
            return RESTING_TEXTURE;
        }

        return NORMAL_TEXTURE;
    }
}
