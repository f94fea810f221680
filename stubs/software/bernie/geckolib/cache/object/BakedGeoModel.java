// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.cache.object;

import net.minecraft.resources.ResourceLocation;

/** The model a renderer drew: only which geo file it came from (geometry is not loaded). */
public record BakedGeoModel(ResourceLocation resource) {}
