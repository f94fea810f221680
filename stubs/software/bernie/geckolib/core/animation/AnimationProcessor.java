// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.core.animation;

import java.util.*;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.*;

/** The bones of the model drawn last, by name; a bone its geo file lacks is absent (null). */
public class AnimationProcessor<T extends GeoAnimatable> {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(BakedGeoModel model) {
        bones.clear();
        for (GeoBone bone : model.bones()) bones.put(bone.name, bone);
    }

    public Collection<GeoBone> getRegisteredBones() { return bones.values(); }

    public GeoBone getBone(String name) { return bones.get(name); }
}
