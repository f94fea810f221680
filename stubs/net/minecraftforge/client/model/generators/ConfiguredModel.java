// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonObject;
import java.util.function.Function;

/** A model with its rotation, as one blockstate variant. */
public class ConfiguredModel {
    public final ModelFile model;
    public final int rotationX, rotationY;
    public ConfiguredModel(ModelFile model, int x, int y) { this.model = model; rotationX = x; rotationY = y; }

    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("model", model.getLocation().toString());
        if (rotationX != 0) o.addProperty("x", rotationX);
        if (rotationY != 0) o.addProperty("y", rotationY);
        return o;
    }
    public static Builder<?> builder() { return new Builder<>(null); }

    public static class Builder<T> {
        private final Function<ConfiguredModel[], T> callback;
        private ModelFile model;
        private int x, y;
        Builder(Function<ConfiguredModel[], T> callback) { this.callback = callback; }
        public Builder<T> modelFile(ModelFile model) { this.model = model; return this; }
        public Builder<T> rotationX(int x) { this.x = x; return this; }
        public Builder<T> rotationY(int y) { this.y = y; return this; }
        public ConfiguredModel[] build() { return new ConfiguredModel[] { new ConfiguredModel(model, x, y) }; }
        /** Ends a partial state's model list (getVariantBuilder().partialState()...modelForState()). */
        public T addModel() { return callback.apply(build()); }
    }
}
