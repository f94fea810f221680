// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.model;

import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.*;
import software.bernie.geckolib.core.animation.*;

public abstract class GeoModel<T extends GeoAnimatable> {
    /** GeckoLib's cache: each geo file's bones and animation file's names, read from the resource path when first drawn. */
    private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
    private static final Map<ResourceLocation, Set<String>> ANIMATIONS = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();

    public abstract ResourceLocation getModelResource(T animatable);
    public abstract ResourceLocation getTextureResource(T animatable);
    public abstract ResourceLocation getAnimationResource(T animatable);

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {}

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    /** The geo file's model, whose bones become the processor's. */
    public BakedGeoModel getBakedModel(ResourceLocation location) {
        BakedGeoModel model = MODELS.computeIfAbsent(location, l -> {
            List<GeoBone> bones = new ArrayList<>();
            for (JsonElement g : read(l, "Unable to find model").getAsJsonArray("minecraft:geometry"))
                for (JsonElement b : g.getAsJsonObject().getAsJsonArray("bones")) bones.add(new GeoBone(b.getAsJsonObject().get("name").getAsString()));
            return new BakedGeoModel(l, bones);
        });
        processor.setActiveModel(model);
        return model;
    }

    /** One frame: each controller of the animatable (none while the model has no bones), then the custom animations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> state) {
        Set<String> names = ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), l -> read(l, "Unable to find animation.").getAsJsonObject("animations").keySet());
        if (!processor.getRegisteredBones().isEmpty())
            for (AnimationController<T> c : animatable.getAnimatableInstanceCache().<T>getManager().getAnimationControllers().values()) c.process(state, names);
        setCustomAnimations(animatable, instanceId, state);
    }

    /** A missing file fails as GeckoLib does. */
    private static JsonObject read(ResourceLocation l, String error) {
        InputStream in = GeoModel.class.getResourceAsStream("/assets/" + l.m_135827_() + "/" + l.m_135815_());
        if (in == null) throw new IllegalStateException(l + ": " + error);
        return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
    }
}
