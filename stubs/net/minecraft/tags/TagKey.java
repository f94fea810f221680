// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.tags;

import com.google.gson.*;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * A tag of a registry. Member ids are read lazily from data/<ns>/tags/<dir>/<path>.json on the class path
 * ("#ns:tag" entries pull in other tags), plus ids declared in code for vanilla tags no file holds.
 */
public final class TagKey<T> {
    private static final Map<TagKey<?>, Set<ResourceLocation>> CACHE = new HashMap<>();
    private static final Map<TagKey<?>, List<String>> DECLARED = new HashMap<>();
    private final ResourceKey<?> registry;
    private final ResourceLocation location;

    private TagKey(ResourceKey<?> registry, ResourceLocation location) { this.registry = registry; this.location = location; }

    public static <T> TagKey<T> m_203882_(ResourceKey<?> registry, ResourceLocation location) { return new TagKey<>(registry, location); }

    static <T> TagKey<T> declared(ResourceKey<?> registry, String path, String... members) {
        TagKey<T> k = new TagKey<>(registry, ResourceLocation.withDefaultNamespace(path));
        DECLARED.put(k, List.of(members));
        return k;
    }

    public ResourceLocation location() { return location; }

    /** Folder under tags/: items, blocks, entity_types..., else the registry path. */
    public String directory() {
        String p = registry.location().getPath();
        return switch (p) { case "item", "block", "entity_type", "fluid", "game_event" -> p + "s"; default -> p; };
    }

    public boolean contains(ResourceLocation id) { return id != null && ids().contains(id); }

    /** All member ids, tag references resolved. */
    public synchronized Set<ResourceLocation> ids() {
        Set<ResourceLocation> s = CACHE.get(this);
        if (s != null) return s;
        CACHE.put(this, s = new LinkedHashSet<>()); // put first: guards against reference cycles
        List<String> refs = new ArrayList<>(DECLARED.getOrDefault(this, List.of()));
        String res = "data/" + location.getNamespace() + "/tags/" + directory() + "/" + location.getPath() + ".json";
        try {
            for (URL url : Collections.list(TagKey.class.getClassLoader().getResources(res))) {
                try (InputStreamReader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject o = JsonParser.parseReader(r).getAsJsonObject();
                    if (o.has("replace") && o.get("replace").getAsBoolean()) refs.clear();
                    for (JsonElement e : o.getAsJsonArray("values")) refs.add(e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read tag " + res, e);
        }
        for (String ref : refs)
            if (ref.startsWith("#")) s.addAll(new TagKey<>(registry, ResourceLocation.parse(ref.substring(1))).ids());
            else s.add(ResourceLocation.parse(ref));
        return s;
    }

    @Override public boolean equals(Object o) { return o instanceof TagKey<?> t && t.registry.equals(registry) && t.location.equals(location); }
    @Override public int hashCode() { return registry.hashCode() * 31 + location.hashCode(); }
    @Override public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
