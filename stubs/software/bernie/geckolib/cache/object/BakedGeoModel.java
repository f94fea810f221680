// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.cache.object;

import java.util.List;
import net.minecraft.resources.ResourceLocation;

/** The model a renderer drew: which geo file it came from and that file's bones (no geometry). */
public record BakedGeoModel(ResourceLocation resource, List<GeoBone> bones) {}
