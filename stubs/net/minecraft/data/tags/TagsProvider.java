// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.tags;

import com.google.gson.*;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.TagKey;

/** Tags built by m_6577_, written to data/<ns>/tags/<registry folder>/<path>.json as {"values":[...]}. */
public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    private final Function<T, ResourceLocation> keyOf; // element -> id, for intrinsic providers
    protected final Map<TagKey<T>, List<String>> builders = new LinkedHashMap<>();
    private boolean built;

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookup) { this(output, registryKey, (Function<T, ResourceLocation>) null); }
    TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, Function<T, ResourceLocation> keyOf) { this.output = output; this.registryKey = registryKey; this.keyOf = keyOf; }

    protected abstract void m_6577_(HolderLookup.Provider provider);
    protected TagAppender<T> m_206424_(TagKey<T> tag) { return new TagAppender<>(builders.computeIfAbsent(tag, k -> new ArrayList<>()), keyOf); }

    /**
     * The provider passed here is always null, while vanilla passes the resolved lookup, so an
     * m_6577_ that reads it throws NullPointerException.
     */
    protected void build() { if (!built) { built = true; m_6577_(null); } }
    /** This provider's tags once built (item tags copy block tags through it). */
    public CompletableFuture<TagLookup<T>> m_274426_() { return CompletableFuture.completedFuture(tag -> { build(); return Optional.ofNullable(builders.get(tag)); }); }

    /**
     * Vanilla rejects tags that refer to missing elements, but nothing is checked here.
     */
    public void run() throws java.io.IOException {
        build();
        String p = registryKey.location().m_135815_();
        String folder = "tags/" + (registryKey.location().m_135827_().equals("minecraft") ? switch (p) { case "block", "item", "entity_type", "fluid", "game_event" -> p + "s"; default -> p; } : registryKey.location().m_135827_() + "/" + p);
        for (var e : builders.entrySet()) {
            JsonObject o = new JsonObject(); JsonArray v = new JsonArray();
            e.getValue().forEach(v::add); o.add("values", v);
            output.write("data", e.getKey().location(), folder, o);
        }
    }

    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {}

    public static class TagAppender<T> {
        private final List<String> values; private final Function<T, ResourceLocation> keyOf;
        TagAppender(List<String> values, Function<T, ResourceLocation> keyOf) { this.values = values; this.keyOf = keyOf; }
        public TagAppender<T> m_255204_(ResourceKey<T> key) { values.add(key.location().toString()); return this; }
        /**
         * Vanilla offers this only on intrinsic providers. Here keyOf is null when the protected
         * constructor was used, so this throws NullPointerException.
         */
        public TagAppender<T> m_255245_(T element) { values.add(keyOf.apply(element).toString()); return this; }
    }
}
