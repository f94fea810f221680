/*
 * Draws the heartfly with HeartflyModel through GeckoLib, changing how it tips over on death and
 * the brightness it is lit with.
 */
package com.brarifen.fables.client.render.entity;

import com.brarifen.fables.client.model.entity.HeartflyModel;
import com.brarifen.fables.entity.Heartfly;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HeartflyRenderer extends GeoEntityRenderer<Heartfly> {

    public HeartflyRenderer(EntityRendererProvider.Context context) {
        super(context, new HeartflyModel());
    }

    /**
     * Returning 0 stops GeckoLib from rotating the model sideways while the death animation plays.
     */
    @Override
    protected float getDeathMaxRotation(Heartfly animatable) {
        return 0;
    }

    /**
     * The value is the same 15 for every entity and position; pPos is not read.
     */
    @Override //brightness override
    protected int m_6086_(Heartfly pEntity, BlockPos pPos) {
        return 15;
    }
}
