// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.loot;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.data.*;

/** Writes the sub providers' tables to data/<ns>/loot_tables/<path>.json. */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<Supplier<? extends BlockLootSubProvider>> subProviders;
    public LootTableProvider(PackOutput output, List<Supplier<? extends BlockLootSubProvider>> subProviders) { this.output = output; this.subProviders = subProviders; }

    public void run() throws java.io.IOException {
        java.util.Map<net.minecraft.resources.ResourceLocation, com.google.gson.JsonObject> tables = new java.util.LinkedHashMap<>();
        for (Supplier<? extends BlockLootSubProvider> s : subProviders)
            s.get().generate((id, t) -> { com.google.gson.JsonObject j = t.toJson("minecraft:block"); j.addProperty("random_sequence", id.toString()); tables.put(id, j); });
        for (var e : tables.entrySet()) output.write("data", e.getKey(), "loot_tables", e.getValue());
    }
}
