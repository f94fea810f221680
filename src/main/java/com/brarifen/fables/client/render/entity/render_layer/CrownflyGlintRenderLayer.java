/*
 * Adds an extra pass for a crownfly whose m_21824_() and isEnchanted() are both true. It
 * re-renders the whole baked model three times with the render type from RenderType.m_110499_(),
 * in untinted white at full alpha. For any other crownfly it draws nothing, and CrownflyRenderer
 * adds it after the jewel layer.
 */
package com.brarifen.fables.client.render.entity.render_layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.brarifen.fables.entity.CrownflyEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class CrownflyGlintRenderLayer extends GeoRenderLayer<CrownflyEntity> {
    public CrownflyGlintRenderLayer(GeoRenderer<CrownflyEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, CrownflyEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        // If either check fails the method returns before touching the buffer source, so no extra
        // geometry is produced and the parent layer render is not called either.
        if (!animatable.m_21824_() || !animatable.isEnchanted()) {
            return;
        }

        // The buffer is fetched once and shared by all three passes; the same render type goes to
        // reRender so the vertices match that buffer.
        VertexConsumer vertexConsumer = bufferSource.m_6299_(RenderType.m_110499_());
        // Each pass submits the full model again into the same buffer, so the loop count sets how
        // many overlapping copies are drawn.
        for (int i = 0; i < 3; ++i) {
            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, RenderType.m_110499_(), vertexConsumer, partialTick, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
        }
    }
}
