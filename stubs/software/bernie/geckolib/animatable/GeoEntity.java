// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends software.bernie.geckolib.animatable.GeoAnimatable {
}
