/*
 * Draws gong block entities through GeckoLib's block renderer, giving each renderer instance its
 * own GongBlockEntityModel to resolve files and read the entity's animation state.
 */
package com.brarifen.fables.client.render.block;

import com.brarifen.fables.block.entity.GongBlockEntity;
import com.brarifen.fables.client.model.block.GongBlockEntityModel;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class GongBlockEntityRenderer extends GeoBlockRenderer<GongBlockEntity> {

    public GongBlockEntityRenderer(BlockEntityRendererProvider.Context pContext) {
        super(new GongBlockEntityModel());
    }
}
