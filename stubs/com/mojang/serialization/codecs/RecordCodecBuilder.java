// Stand-in for DataFixerUpper: the plain host the fables mod runs on here, not the real library.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import java.util.function.*;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.*;

/** Part of a record codec: writes fields of an O into a JSON object and reads an F back from one. */
public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    public static final class Mu<O> {}

    private final BiConsumer<O, JsonObject> encoder;
    private final Function<JsonObject, F> decoder;

    private RecordCodecBuilder(BiConsumer<O, JsonObject> encoder, Function<JsonObject, F> decoder) {
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public static <O, A> RecordCodecBuilder<O, A> field(MapCodec<A> field, Function<O, A> getter) {
        return new RecordCodecBuilder<>((o, json) -> json.add(field.name, field.codec.encode(getter.apply(o))),
                json -> {
                    if (!json.has(field.name)) throw new JsonParseException("No key " + field.name + " in " + json);
                    return field.codec.decode(json.get(field.name));
                });
    }

    public <R> RecordCodecBuilder<O, R> map(Function<F, R> f) { return new RecordCodecBuilder<>(encoder, decoder.andThen(f)); }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        RecordCodecBuilder<O, O> rb = (RecordCodecBuilder<O, O>) builder.apply(new Instance<>());
        return Codec.of(o -> { JsonObject json = new JsonObject(); rb.encoder.accept(o, json); return json; },
                json -> rb.decoder.apply(json.getAsJsonObject()));
    }

    public static final class Instance<O> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
    }
}
