// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data;

import com.google.gson.JsonElement;
import java.io.IOException;
import java.nio.file.*;
import net.minecraft.resources.ResourceLocation;

/** The output root; files go to <root>/<data|assets>/<ns>/<folder>/<path>.json. */
public class PackOutput {
    private final Path root;
    public PackOutput(Path root) { this.root = root; }

    public void write(String kind, ResourceLocation id, String folder, JsonElement json) throws IOException {
        Path p = root.resolve(kind + "/" + id.m_135827_() + "/" + (folder.isEmpty() ? "" : folder + "/") + id.m_135815_() + ".json");
        Files.createDirectories(p.getParent());
        Files.writeString(p, DataProvider.GSON.toJson(json));
    }
}
