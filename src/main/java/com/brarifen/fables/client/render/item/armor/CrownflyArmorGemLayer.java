/*
 * Draws a second, tinted pass of the crownfly armour model using a separate gem texture. The tint
 * comes from the worn stack's "Jewel" integer. That integer is mapped through
 * FablesUtil.getJewelColorARGB, and the result is split into red, green and blue floats before the
 * model is re-rendered. CrownflyArmorRenderer attaches this layer to itself.
 */
package com.brarifen.fables.client.render.item.armor;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.item.armor.CrownflyArmorItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class CrownflyArmorGemLayer extends GeoRenderLayer<CrownflyArmorItem> {

    private static final ResourceLocation GEM_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("fables", "textures/model/crownfly_armor_gem.png");

    public CrownflyArmorGemLayer(GeoRenderer<CrownflyArmorItem> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(PoseStack poseStack, CrownflyArmorItem animatable, BakedGeoModel bakedModel,
                       RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer,
                       float partialTick, int packedLight, int packedOverlay) {

        RenderType gemRenderType = RenderType.m_110431_(GEM_TEXTURE);
        VertexConsumer gemBuffer = bufferSource.m_6299_(gemRenderType);

        // The cast needs the owning renderer to be a GeoArmorRenderer. CrownflyArmorRenderer
        // passes itself here, but any other renderer type would throw ClassCastException at this
        // line.
        ItemStack stack = ((GeoArmorRenderer<?>) getRenderer()).getCurrentStack();
        CompoundTag tag = stack.m_41783_();

        // Index 0 is used when the stack has no tag or tag.m_128441_("Jewel") is false, so
        // untagged armour still gets the index-0 colour.
        int jewelIndex = 0;
        if (tag != null && tag.m_128441_("Jewel")) {
            jewelIndex = tag.m_128451_("Jewel");
        }

        int color = FablesUtil.getJewelColorARGB(jewelIndex);
        // The alpha byte is dropped, and 1.0F is passed as alpha instead. For example, 0xFF3366CC
        // gives r = 51/255 = 0.2, g = 102/255 = 0.4 and b = 204/255 = 0.8.
        float r = ((color >> 16) & 0xFF) / 255.0F;
        float g = ((color >> 8)  & 0xFF) / 255.0F;
        float b = (color & 0xFF) / 255.0F;

        getRenderer().reRender(bakedModel, poseStack, bufferSource, animatable,
                gemRenderType, gemBuffer, partialTick, packedLight, packedOverlay,
                r, g, b, 1.0F);

        super.render(poseStack, animatable, bakedModel, renderType, bufferSource,
                buffer, partialTick, packedLight, packedOverlay);
    }
}
