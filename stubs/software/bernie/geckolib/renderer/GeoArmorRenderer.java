// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.renderer;

import java.util.*;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

@SuppressWarnings("rawtypes")
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    public final List<Draw> draws = new ArrayList<>();
    protected Entity currentEntity;
    protected ItemStack currentStack;
    protected EquipmentSlot currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) { this.model = model; }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        currentEntity = entity;
        currentStack = stack;
        currentSlot = slot;
    }

    public ItemStack getCurrentStack() { return currentStack; }

    @Override public GeoModel<T> getGeoModel() { return model; }
    @Override public List<GeoRenderLayer<T>> getRenderLayers() { return renderLayers; }
    @Override public List<Draw> draws() { return draws; }

    /** Stand-in frame of the armor set by prepForRender (light 0: not rebuilt). */
    @SuppressWarnings("unchecked")
    public void render(float partialTick) {
        T item = (T) currentStack.m_41720_();
        // GeckoLib shows only the slot's bone: a helmet is drawn on armorHead, so a model without it draws nothing
        model.getBakedModel(model.getModelResource(item));
        if (currentSlot == EquipmentSlot.HEAD && model.getAnimationProcessor().getBone("armorHead") == null) return;
        AnimationState<T> state = new AnimationState<>(item, partialTick, currentEntity.m_20184_().m_165924_() > 0.015);
        state.setData(DataTickets.ENTITY, currentEntity);
        renderFrame(item, state, 0);
    }
}
