// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.*;
import java.util.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes each modifier (type = its codec's registry id) and lists them in data/forge/loot_modifiers/global_loot_modifiers.json. */
public abstract class GlobalLootModifierProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final Map<String, IGlobalLootModifier> toSerialize = new LinkedHashMap<>();
    public GlobalLootModifierProvider(PackOutput output, String modid) { this.output = output; this.modid = modid; }

    protected abstract void start();
    protected void add(String name, IGlobalLootModifier modifier) {
        if (toSerialize.put(name, modifier) != null) throw new IllegalStateException("Duplicate loot modifier " + name);
    }

    public void run() throws java.io.IOException {
        start();
        JsonArray entries = new JsonArray();
        for (var e : toSerialize.entrySet()) {
            ResourceLocation id = new ResourceLocation(modid, e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("type", ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.getKey(e.getValue().codec()).toString());
            IGlobalLootModifier.encode(e.getValue()).entrySet().forEach(f -> o.add(f.getKey(), f.getValue()));
            output.write("data", id, "loot_modifiers", o);
            entries.add(id.toString());
        }
        JsonObject list = new JsonObject();
        // replace is always false here, while Forge's provider has a replacing() switch that sets
        // it to true.
        list.addProperty("replace", false);
        list.add("entries", entries);
        output.write("data", new ResourceLocation("forge", "global_loot_modifiers"), "loot_modifiers", list);
    }
}
