// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.JsonElement;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.armortrim.TrimMaterial;

/** Runs the builder's bootstraps and writes the entries of the given mod ids to data/<ns>/<registry dir>/<path>.json. */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;
    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output; this.builder = builder; this.modIds = modIds;
    }
    public void run() throws java.io.IOException {
        for (RegistrySetBuilder.Entry e : builder.entries()) {
            ResourceLocation reg = e.registry().location(), id = e.key().location();
            if (!modIds.contains(id.m_135827_())) continue;
            String dir = reg.m_135827_().equals("minecraft") ? reg.m_135815_() : reg.m_135827_() + "/" + reg.m_135815_();
            output.write("data", id, dir, json(e.value()));
        }
    }
    private static JsonElement json(Object value) {
        if (value instanceof TrimMaterial t) return t.toJson();
        throw new IllegalStateException("No data form for " + value);
    }
}
