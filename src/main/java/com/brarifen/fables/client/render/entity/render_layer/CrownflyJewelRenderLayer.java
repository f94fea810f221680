/*
 * Tints a gem overlay on a crownfly whose m_21824_() is true and m_20145_() is false. The colour
 * comes from FablesUtil.getJewelColorARGB for the jewel's ordinal and is split into float
 * channels. The whole model is then re-rendered with GEM_TEXTURE through RenderType.m_110452_, and
 * the parent render call follows either way.
 */
package com.brarifen.fables.client.render.entity.render_layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.entity.CrownflyEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@OnlyIn(Dist.CLIENT)
public class CrownflyJewelRenderLayer extends GeoRenderLayer<CrownflyEntity> {

    private static final ResourceLocation GEM_TEXTURE = ResourceLocation.
            fromNamespaceAndPath("fables", "textures/entity/crownfly/crownfly_gem.png");

    public CrownflyJewelRenderLayer(GeoRenderer<CrownflyEntity> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, CrownflyEntity animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {
        if (animatable.m_21824_() && !animatable.m_20145_()) {
            // The colour is keyed by the jewel's enum ordinal, so reordering that enum's constants
            // changes which colour each jewel gets.
            int jewelColorARGB = FablesUtil.getJewelColorARGB(animatable.getJewel().ordinal());

            // Each channel is shifted down, masked to 8 bits and scaled to 0..1. The mask matters
            // because >> keeps the sign: 0xFF3366CC >> 24 is -1, and masking gives 255 for alpha
            // 1.0. Red 0x33 then gives 0.2, green 0x66 gives 0.4 and blue 0xCC gives 0.8.
            float alpha = ((jewelColorARGB >> 24) & 0xFF)/255f;
            float red = ((jewelColorARGB >> 16) & 0xFF)/255f;
            float green = ((jewelColorARGB >> 8) & 0xFF)/255f;
            float blue = (jewelColorARGB & 0xFF)/255f;

            RenderType jewelRender = RenderType.m_110452_(GEM_TEXTURE);
            // reRender takes the channels as red, green, blue, alpha, not in the packed ARGB
            // order, and gets a buffer fetched for the same jewel render type.
            this.getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable, jewelRender , bufferSource.m_6299_(jewelRender), partialTick, packedLight, packedOverlay, red, green, blue, alpha);
        }

        // Runs after the gem pass whether or not that pass drew, so the parent layer behaviour
        // applies to every crownfly.
        super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
    }
}
