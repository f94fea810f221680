// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.providers.number;

import com.google.gson.JsonObject;

/** A number drawn uniformly from min to max. */
public class UniformGenerator implements NumberProvider {
    public final float min, max;
    UniformGenerator(float min, float max) { this.min = min; this.max = max; }
    public static UniformGenerator m_165780_(float min, float max) { return new UniformGenerator(min, max); }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:uniform");
        o.addProperty("min", min);
        o.addProperty("max", max);
        return o;
    }
}
