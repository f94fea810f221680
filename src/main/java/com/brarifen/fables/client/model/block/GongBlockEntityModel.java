/*
 * Tells GeckoLib where the gong's geometry, texture and animation files live under the fables
 * namespace; the animatable argument is ignored, so every gong gets the same three paths.
 */
package com.brarifen.fables.client.model.block;

import com.brarifen.fables.block.entity.GongBlockEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GongBlockEntityModel extends GeoModel<GongBlockEntity> {

    @Override
    public ResourceLocation getModelResource(GongBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "geo/block/gong.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GongBlockEntity animatable) {
        return ResourceLocation.fromNamespaceAndPath("fables", "textures/block/gong.png");
    }

    @Override
    public ResourceLocation getAnimationResource(GongBlockEntity animatable) {
        // This file has to contain the gong.interaction animation that GongBlockEntity queues as
        // its interact trigger.
        return ResourceLocation.fromNamespaceAndPath("fables", "animations/block/gong.animation.json");
    }
}
