// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

/** The server's advancements, read from data/<ns>/advancements/**.json on the class path. */
public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> byId = new LinkedHashMap<>();

    public ServerAdvancementManager() {
        Map<ResourceLocation, JsonObject> files = listJson("advancements");
        for (ResourceLocation id : files.keySet()) load(id, files);
    }
    private Advancement load(ResourceLocation id, Map<ResourceLocation, JsonObject> files) {
        Advancement a = byId.get(id);
        JsonObject json = files.get(id);
        if (a != null || json == null) return a;
        // A parent id with no file gives a null parent here, so the advancement loads as a root,
        // whereas Minecraft drops advancements whose parent is missing.
        Advancement parent = json.has("parent") ? load(ResourceLocation.parse(json.get("parent").getAsString()), files) : null;
        byId.put(id, a = new Advancement(id, parent, json));
        return a;
    }

    public Advancement m_136041_(ResourceLocation id) { return byId.get(id); }
    public Collection<Advancement> m_136028_() { return byId.values(); }

    /** Every data/<ns>/<folder>/<path>.json on the class path, by ns:path. */
    public static Map<ResourceLocation, JsonObject> listJson(String folder) {
        Map<ResourceLocation, JsonObject> out = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ServerAdvancementManager.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL u = roots.nextElement();
                if (u.getProtocol().equals("file")) {
                    Path root = Paths.get(u.toURI());
                    try (var s = Files.walk(root)) {
                        for (Path p : (Iterable<Path>) s::iterator)
                            add(out, root.relativize(p).toString().replace(File.separatorChar, '/'), folder, () -> Files.readString(p));
                    }
                } // (class path directories only: the build, tests and example run from them)
            }
        } catch (IOException | URISyntaxException e) { throw new UncheckedIOException(new IOException(e)); }
        return out;
    }
    private interface Reader { String read() throws IOException; }
    private static void add(Map<ResourceLocation, JsonObject> out, String rel, String folder, Reader r) throws IOException {
        int slash = rel.indexOf('/');
        if (slash < 0 || !rel.endsWith(".json") || !rel.startsWith(folder + "/", slash + 1)) return;
        String path = rel.substring(slash + folder.length() + 2, rel.length() - 5);
        // Malformed JSON throws here rather than being logged and skipped as in Minecraft, and
        // with duplicate ids the first file found is kept.
        out.putIfAbsent(new ResourceLocation(rel.substring(0, slash), path), JsonParser.parseString(r.read()).getAsJsonObject());
    }
}
