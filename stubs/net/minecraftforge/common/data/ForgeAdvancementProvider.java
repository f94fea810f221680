// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import net.minecraft.advancements.Advancement;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.*;

/** Runs the generators and writes each advancement to data/<ns>/advancements/<path>.json. */
public class ForgeAdvancementProvider implements DataProvider {
    private final PackOutput output;
    private final ExistingFileHelper helper;
    private final List<AdvancementGenerator> generators;
    public ForgeAdvancementProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, ExistingFileHelper helper, List<AdvancementGenerator> generators) {
        this.output = output; this.helper = helper; this.generators = generators;
    }
    public void run() throws java.io.IOException {
        Map<String, Advancement> all = new LinkedHashMap<>();
        // Each generator gets null where Forge passes the resolved registry lookup, so a generator
        // that reads it gets null.
        for (AdvancementGenerator g : generators)
            g.generate(null, a -> { if (all.put(a.id.toString(), a) != null) throw new IllegalStateException("Duplicate advancement " + a.id); }, helper);
        for (Advancement a : all.values()) output.write("data", a.id, "advancements", a.json);
    }

    public interface AdvancementGenerator {
        void generate(HolderLookup.Provider registries, Consumer<Advancement> saver, ExistingFileHelper helper);
    }
}
