// Stand-in for DataFixerUpper: the plain host the fables mod runs on here, not the real library.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import java.util.function.Function;

/** Turns values into JSON and back (gson JsonElement is the stand-in's only data format). */
public interface Codec<A> {
    JsonElement encode(A value);
    A decode(JsonElement json);

    static <A> Codec<A> of(Function<A, JsonElement> encoder, Function<JsonElement, A> decoder) {
        return new Codec<>() {
            public JsonElement encode(A value) { return encoder.apply(value); }
            public A decode(JsonElement json) { return decoder.apply(json); }
        };
    }

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
