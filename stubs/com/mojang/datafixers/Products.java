// Stand-in for DataFixerUpper: the plain host the fables mod runs on here, not the real library.
package com.mojang.datafixers;

import java.util.function.Function;
import com.mojang.datafixers.kinds.App;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public interface Products {
    /** One grouped field; apply gives the record's constructor. */
    final class P1<F, T1> {
        private final App<F, T1> t1;

        public P1(App<F, T1> t1) { this.t1 = t1; }

        @SuppressWarnings("unchecked")
        public <R> App<F, R> apply(Object instance, Function<T1, R> function) {
            return (App<F, R>) ((RecordCodecBuilder<Object, T1>) t1).map(function);
        }
    }
}
