// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.Objects;

/** Stand-in leaf tag (vanilla ByteTag, IntTag, StringTag, IntArrayTag...): a type id and an immutable value. */
public final class ValueTag implements Tag {
    public final byte id;
    public final Object value;

    public ValueTag(byte id, Object value) { this.id = id; this.value = value; }

    public static ValueTag of(Object v) {
        byte id = v instanceof Byte ? TAG_BYTE : v instanceof Short ? TAG_SHORT : v instanceof Integer ? TAG_INT : v instanceof Float ? TAG_FLOAT
                : v instanceof Double ? TAG_DOUBLE : v instanceof String ? TAG_STRING : v instanceof int[] ? TAG_INT_ARRAY : -1;
        if (id < 0) throw new IllegalArgumentException("not an NBT value: " + v);
        return new ValueTag(id, v);
    }

    public Number number() { return value instanceof Number n ? n : 0; }

    public byte m_7060_() { return id; }

    public Tag m_6426_() { return new ValueTag(id, value instanceof int[] a ? a.clone() : value); }

    @Override public boolean equals(Object o) { return o instanceof ValueTag t && t.id == id && Objects.deepEquals(value, t.value); }
    @Override public int hashCode() { return Arrays.deepHashCode(new Object[]{value}); }
    @Override public String toString() { return value instanceof int[] a ? Arrays.toString(a) : value instanceof String s ? '"' + s + '"' : String.valueOf(value); }
}
