// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.loot;

import java.util.List;
import java.util.Set;
import java.util.function.Supplier;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** Writes the sub providers' tables to data/<ns>/loot_tables/<path>.json, typed by their parameter set. */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders) { this.output = output; this.subProviders = subProviders; } // required tables: none are checked here

    public record SubProviderEntry(Supplier<LootTableSubProvider> provider, LootContextParamSet paramSet) {}

    public void run() throws java.io.IOException {
        java.util.Map<ResourceLocation, com.google.gson.JsonObject> tables = new java.util.LinkedHashMap<>();
        for (SubProviderEntry s : subProviders)
            s.provider().get().m_245126_((id, t) -> { com.google.gson.JsonObject j = t.toJson(s.paramSet().id); j.addProperty("random_sequence", id.toString()); tables.put(id, j); });
        for (var e : tables.entrySet()) output.write("data", e.getKey(), "loot_tables", e.getValue());
    }
}
