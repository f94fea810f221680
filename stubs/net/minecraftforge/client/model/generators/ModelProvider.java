// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import java.util.*;
import java.util.function.Function;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraftforge.common.data.ExistingFileHelper;

/** Models in one folder (block or item), written to assets/<ns>/models/<path>.json. */
public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    protected final PackOutput output;
    protected final String modid, folder;
    private final Function<ResourceLocation, T> factory;
    protected final ExistingFileHelper existingFileHelper;
    public final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

    protected ModelProvider(PackOutput output, String modid, String folder, Function<ResourceLocation, T> factory, ExistingFileHelper helper) {
        this.output = output; this.modid = modid; this.folder = folder; this.factory = factory; this.existingFileHelper = helper;
    }
    protected abstract void registerModels();

    public T getBuilder(String path) {
        ResourceLocation loc = path.contains(":") ? ResourceLocation.parse(path) : new ResourceLocation(modid, path);
        if (!loc.m_135815_().contains("/")) loc = new ResourceLocation(loc.m_135827_(), folder + "/" + loc.m_135815_());
        existingFileHelper.trackGenerated(loc, PackType.CLIENT_RESOURCES, ".json", "models");
        return generatedModels.computeIfAbsent(loc, factory);
    }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public T cubeAll(String name, ResourceLocation texture) { return withExistingParent(name, mcLoc(folder + "/cube_all")).texture("all", texture); }
    public ModelFile.UncheckedModelFile getExistingFile(ResourceLocation path) {
        if (!existingFileHelper.exists(path, PackType.CLIENT_RESOURCES, ".json", "models")) throw new IllegalStateException("Model at " + path + " does not exist");
        return new ModelFile.UncheckedModelFile(path);
    }
    public ResourceLocation modLoc(String path) { return new ResourceLocation(modid, path); }
    public ResourceLocation mcLoc(String path) { return ResourceLocation.withDefaultNamespace(path); }

    /**
     * Unlike Forge, whose run clears the generated models before registerModels and returns a
     * future over a CachedOutput, this one writes each model straight away and never clears, so a
     * second run registers into the same builders again.
     */
    public void run() throws java.io.IOException {
        registerModels();
        for (T m : generatedModels.values()) {
            for (String t : m.textures.values())
                if (t.charAt(0) != '#' && !existingFileHelper.exists(ResourceLocation.parse(t), PackType.CLIENT_RESOURCES, ".png", "textures"))
                    throw new IllegalArgumentException("Texture " + t + " does not exist in any known resource pack");
            output.write("assets", m.getLocation(), "models", m.toJson());
        }
    }
}
