// Stand-in for DataFixerUpper: the plain host the fables mod runs on here, not the real library.
package com.mojang.datafixers.kinds;

/** Marker for "a value of A inside F" (here only RecordCodecBuilder is one). */
public interface App<F, A> {
}
