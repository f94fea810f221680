// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelBuilder<ItemModelBuilder> {
    private final JsonArray overrides = new JsonArray();
    public ItemModelBuilder(ResourceLocation location) { super(location); }
    public OverrideBuilder override() { return new OverrideBuilder(); }
    @Override public JsonObject toJson() { JsonObject o = super.toJson(); if (!overrides.isEmpty()) o.add("overrides", overrides); return o; }

    /** One override: a model used when the predicates match. */
    public class OverrideBuilder {
        private final JsonObject predicate = new JsonObject();
        private ModelFile model;
        public OverrideBuilder model(ModelFile model) { this.model = model; return this; }
        public OverrideBuilder predicate(ResourceLocation key, float value) { predicate.addProperty(key.toString(), value); return this; }
        public ItemModelBuilder end() {
            JsonObject o = new JsonObject(); o.add("predicate", predicate); o.addProperty("model", model.getLocation().toString());
            overrides.add(o); return ItemModelBuilder.this;
        }
    }
}
