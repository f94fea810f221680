// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Curios slot types (data/<ns>/curios/slots) and entity slot assignments (data/<ns>/curios/entities). */
public abstract class CuriosDataProvider implements DataProvider {
    private final String modId;
    private final PackOutput output;
    private final ExistingFileHelper helper;
    private final Map<String, JsonObject> slots = new LinkedHashMap<>(), entities = new LinkedHashMap<>();
    public CuriosDataProvider(String modId, PackOutput output, ExistingFileHelper helper, CompletableFuture<HolderLookup.Provider> registries) {
        this.modId = modId; this.output = output; this.helper = helper;
    }
    public abstract void generate(HolderLookup.Provider registries, ExistingFileHelper helper);

    public Slot createSlot(String id) { return new Slot(slots.computeIfAbsent(id, k -> new JsonObject())); }
    public Entities createEntities(String id) { return new Entities(entities.computeIfAbsent(id, k -> new JsonObject())); }

    /**
     * Takes no cached output and returns nothing, while Curios' run(CachedOutput) returns a
     * future.
     */
    public void run() throws java.io.IOException {
        // Passes null registries, while Curios waits on the lookup future and gives generate the
        // resolved provider.
        generate(null, helper);
        for (var e : slots.entrySet()) output.write("data", new ResourceLocation(modId, e.getKey()), "curios/slots", e.getValue());
        for (var e : entities.entrySet()) output.write("data", new ResourceLocation(modId, e.getKey()), "curios/entities", e.getValue());
    }

    public static class Slot {
        private final JsonObject json;
        Slot(JsonObject json) { this.json = json; }
        public Slot size(int size) { json.addProperty("size", size); return this; }
    }
    public static class Entities {
        private final JsonObject json;
        Entities(JsonObject json) { this.json = json; }
        private Entities add(String key, String value) {
            if (!json.has(key)) json.add(key, new JsonArray());
            json.getAsJsonArray(key).add(value); return this;
        }
        public Entities addPlayer() { return add("entities", "minecraft:player"); }
        public Entities addSlots(String... ids) { for (String s : ids) add("slots", s); return this; }
    }
}
