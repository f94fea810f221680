// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.List;
import net.minecraft.client.renderer.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Nothing is drawn: each (re-)render is recorded in draws(). */
public interface GeoRenderer<T extends GeoAnimatable> {
    record Draw(ResourceLocation texture, RenderType renderType, int packedLight, float red, float green, float blue, float alpha) {}

    GeoModel<T> getGeoModel();
    List<GeoRenderLayer<T>> getRenderLayers();
    List<Draw> draws();

    default void reRender(BakedGeoModel model, PoseStack poseStack, MultiBufferSource bufferSource, T animatable, RenderType renderType,
                          VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        ResourceLocation texture = renderType.texture();
        // a texture file the resources lack is drawn as the game's missing texture
        if (texture != null && GeoRenderer.class.getResource("/assets/" + texture.m_135827_() + "/" + texture.m_135815_()) == null) texture = ResourceLocation.withDefaultNamespace("missingno");
        draws().add(new Draw(texture, renderType, packedLight, red, green, blue, alpha));
    }

    /** One frame: loads the model, animates, draws the model with its texture, then runs the layers in order. */
    default void renderFrame(T animatable, AnimationState<T> state, int packedLight) {
        GeoModel<T> model = getGeoModel();
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(animatable));
        model.handleAnimations(animatable, 0, state);
        RenderType type = RenderType.entityCutoutNoCull(model.getTextureResource(animatable));
        MultiBufferSource buffers = t -> new VertexConsumer() {};
        PoseStack poseStack = new PoseStack();
        VertexConsumer buffer = buffers.m_6299_(type);
        float pt = state.getPartialTick();
        reRender(baked, poseStack, buffers, animatable, type, buffer, pt, packedLight, 0, 1, 1, 1, 1);
        for (GeoRenderLayer<T> layer : getRenderLayers()) layer.render(poseStack, animatable, baked, type, buffers, buffer, pt, packedLight, 0);
    }
}
