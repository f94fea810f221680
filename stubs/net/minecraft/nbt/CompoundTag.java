// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.nbt;

import java.util.*;

/** A string-keyed map of tags. Getters return 0 / "" / a fresh empty tag when the key is absent or of another type. */
public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte m_7060_() { return TAG_COMPOUND; }

    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        tags.forEach((k, v) -> c.tags.put(k, v.m_6426_()));
        return c;
    }

    public CompoundTag copy() { return m_6426_(); }

    /**
     * A null tag is stored as given, while vanilla throws IllegalArgumentException for it.
     */
    public Tag put(String key, Tag tag) { return tags.put(key, tag); }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }
    public void putByte(String key, byte v) { put(key, ValueTag.of(v)); }
    public void putShort(String key, short v) { put(key, ValueTag.of(v)); }
    public void putInt(String key, int v) { put(key, ValueTag.of(v)); }
    public void m_128405_(String key, int v) { putInt(key, v); }
    public void putFloat(String key, float v) { put(key, ValueTag.of(v)); }
    public void putDouble(String key, double v) { put(key, ValueTag.of(v)); }
    public void putString(String key, String v) { put(key, ValueTag.of(v)); }
    public void putIntArray(String key, int[] v) { put(key, ValueTag.of(v)); }
    public void putBoolean(String key, boolean v) { putByte(key, (byte) (v ? 1 : 0)); }
    /** A UUID is stored as four ints, as vanilla does. */
    public void putUUID(String key, UUID id) {
        long m = id.getMostSignificantBits(), l = id.getLeastSignificantBits();
        putIntArray(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
    }
    public void m_128362_(String key, UUID id) { putUUID(key, id); }
    public void remove(String key) { tags.remove(key); }
    public void m_128473_(String key) { remove(key); }

    public boolean isEmpty() { return tags.isEmpty(); }
    public boolean contains(String key) { return tags.containsKey(key); }
    public boolean m_128441_(String key) { return contains(key); }
    /** True when the key holds a tag of the given type id (99 matches any number). */
    public boolean contains(String key, int type) {
        byte t = tags.containsKey(key) ? tags.get(key).m_7060_() : TAG_END;
        return t == type || type == TAG_ANY_NUMERIC && t >= TAG_BYTE && t <= TAG_DOUBLE;
    }

    private Number num(String key) { return contains(key, TAG_ANY_NUMERIC) ? ((ValueTag) tags.get(key)).number() : 0; }
    public byte getByte(String key) { return num(key).byteValue(); }
    public int getInt(String key) { return num(key).intValue(); }
    public int m_128451_(String key) { return getInt(key); }
    public float getFloat(String key) { return num(key).floatValue(); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public boolean getBoolean(String key) { return getByte(key) != 0; }
    public String getString(String key) { return contains(key, TAG_STRING) ? (String) ((ValueTag) tags.get(key)).value : ""; }
    public String m_128461_(String key) { return getString(key); }
    public int[] getIntArray(String key) { return contains(key, TAG_INT_ARRAY) ? (int[]) ((ValueTag) tags.get(key)).value : new int[0]; }
    public CompoundTag getCompound(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public CompoundTag m_128469_(String key) { return getCompound(key); }
    /** The list under key if its elements are of the given type (or it is empty). */
    public ListTag getList(String key, int type) {
        return tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type) ? l : new ListTag();
    }
    public boolean hasUUID(String key) { return contains(key, TAG_INT_ARRAY) && getIntArray(key).length == 4; }
    public boolean m_128403_(String key) { return hasUUID(key); }
    public UUID getUUID(String key) {
        int[] a = getIntArray(key);
        if (a.length != 4) throw new IllegalArgumentException("no UUID under " + key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }
    public UUID m_128342_(String key) { return getUUID(key); }

    @Override public boolean equals(Object o) { return o instanceof CompoundTag c && c.tags.equals(tags); }
    @Override public int hashCode() { return tags.hashCode(); }
    /**
     * Unlike vanilla SNBT, numbers get no type suffix (a byte 1 prints as 1, not 1b), and int
     * arrays print as [1, 2] without the I; prefix.
     */
    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        tags.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v));
        return b.append('}').toString();
    }
}
