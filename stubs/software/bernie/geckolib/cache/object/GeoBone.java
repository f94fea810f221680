// Stand-in for GeckoLib 4: the plain host the fables mod runs on here, not the real library.
package software.bernie.geckolib.cache.object;

/** A named bone; only its rotation is kept (no geometry). */
public class GeoBone {
    public final String name;
    private float rotX;

    public GeoBone(String name) { this.name = name; }

    public float getRotX() { return rotX; }
    public void setRotX(float rotX) { this.rotX = rotX; }
}
