/*
 * Draws the crownfly with GeckoLib using CrownflyModel, then runs two extra layers over it.
 */
package com.brarifen.fables.client.render.entity;

import com.brarifen.fables.client.model.entity.CrownflyModel;
import com.brarifen.fables.client.render.entity.render_layer.CrownflyGlintRenderLayer;
import com.brarifen.fables.client.render.entity.render_layer.CrownflyJewelRenderLayer;
import com.brarifen.fables.entity.CrownflyEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CrownflyRenderer extends GeoEntityRenderer<CrownflyEntity> {

    public CrownflyRenderer(EntityRendererProvider.Context context) {
        super(context, new CrownflyModel());
        // Layers run in the order added, so the jewel tint is drawn before the glint passes; the
        // glint layer draws nothing unless m_21824_() and isEnchanted() are both true.
        this.addRenderLayer(new CrownflyJewelRenderLayer(this));
        this.addRenderLayer(new CrownflyGlintRenderLayer(this));
    }
}
