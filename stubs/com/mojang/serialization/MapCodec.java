// Stand-in for DataFixerUpper: the plain host the fables mod runs on here, not the real library.
package com.mojang.serialization;

import java.util.function.Function;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/** A codec for one named field of a JSON object. */
public class MapCodec<A> {
    public final String name;
    public final Codec<A> codec;

    public MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return RecordCodecBuilder.field(this, getter); }
}
