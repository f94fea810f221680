// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.*;
import java.util.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<ns>/particles/<name>.json ({"textures":[...]}) for each described particle type. */
public abstract class ParticleDescriptionProvider implements DataProvider {
    private final PackOutput output;
    private final Map<ResourceLocation, JsonArray> descriptions = new LinkedHashMap<>();
    private final ExistingFileHelper helper;
    protected ParticleDescriptionProvider(PackOutput output, ExistingFileHelper helper) { this.output = output; this.helper = helper; }

    protected abstract void addDescriptions();
    /**
     * Only the single-texture form is offered; Forge's provider also has spriteSet methods that
     * list several textures for one particle.
     */
    protected void sprite(ParticleType<?> type, ResourceLocation texture) {
        if (!helper.exists(texture, PackType.CLIENT_RESOURCES, ".png", "textures/particle")) throw new IllegalArgumentException("Texture '" + texture + "' does not exist in any known resource pack");
        JsonArray a = new JsonArray(); a.add(texture.toString());
        if (descriptions.put(ForgeRegistries.PARTICLE_TYPES.getKey(type), a) != null) throw new IllegalStateException("Duplicate particle description");
    }
    public void run() throws java.io.IOException {
        addDescriptions();
        for (var e : descriptions.entrySet()) { JsonObject o = new JsonObject(); o.add("textures", e.getValue()); output.write("assets", e.getKey(), "particles", o); }
    }
}
