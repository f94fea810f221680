// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    public final List<Draw> draws = new ArrayList<>();
    public float deathRotation; // at the last render: getDeathMaxRotation while dying, else 0

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    protected float getDeathMaxRotation(T animatable) { return 90; }

    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }
    @Override public List<Draw> draws() { return draws; }

    /** Stand-in frame of this entity; packed light is m_6086_ as block light (<< 4). */
    public void render(T entity, float partialTick) {
        AnimationState<T> state = new AnimationState<>(entity, partialTick, entity.m_20184_().m_165924_() > 0.015);
        state.setData(DataTickets.ENTITY, entity);
        // Stores the full maximum at once, while GeckoLib ramps the death tilt up with the
        // entity's death time before it rotates the pose.
        deathRotation = entity instanceof LivingEntity living && living.m_21224_() ? getDeathMaxRotation(entity) : 0;
        renderFrame(entity, state, m_6086_(entity, entity.m_20183_()) << 4);
    }
}
