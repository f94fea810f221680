// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;

/** A generated model: parent, textures, render type (and item overrides). */
public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected String renderType;
    protected ModelBuilder(ResourceLocation location) { super(location); }

    @SuppressWarnings("unchecked") T self() { return (T) this; }
    public T parent(ModelFile parent) { this.parent = parent; return self(); }
    public T texture(String key, String texture) { textures.put(key, texture.charAt(0) == '#' ? texture : ResourceLocation.parse(texture).toString()); return self(); }
    /**
     * Forge checks through its ExistingFileHelper that the texture exists and throws if it does
     * not. No such check is made here.
     */
    public T texture(String key, ResourceLocation texture) { textures.put(key, texture.toString()); return self(); }
    public T renderType(String type) { renderType = ResourceLocation.parse(type).toString(); return self(); }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        if (parent != null) o.addProperty("parent", parent.getLocation().toString());
        if (renderType != null) o.addProperty("render_type", renderType);
        if (!textures.isEmpty()) { JsonObject t = new JsonObject(); textures.forEach(t::addProperty); o.add("textures", t); }
        return o;
    }
}
