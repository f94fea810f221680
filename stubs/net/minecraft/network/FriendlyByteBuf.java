// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/** A byte buffer with a write and a read index. NBT is not byte-encoded: a copy of the tag is kept aside and its index written. */
public class FriendlyByteBuf {
    private final ByteBuffer data = ByteBuffer.allocate(1 << 16);
    private int readerIndex;
    private final List<CompoundTag> tags = new ArrayList<>();

    public FriendlyByteBuf writeInt(int v) { data.putInt(v); return this; }
    public int readInt() { check(4); int v = data.getInt(readerIndex); readerIndex += 4; return v; }
    public FriendlyByteBuf writeBoolean(boolean v) { data.put((byte) (v ? 1 : 0)); return this; }
    public boolean readBoolean() { check(1); return data.get(readerIndex++) != 0; }
    private void check(int n) { if (readerIndex + n > data.position()) throw new IndexOutOfBoundsException("read past the written bytes"); }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        writeInt(b.length);
        data.put(b);
        return this;
    }
    public String readUtf() {
        int n = readInt();
        check(n);
        readerIndex += n;
        return new String(data.array(), readerIndex - n, n, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf writeNbt(CompoundTag tag) {
        writeInt(tag == null ? -1 : tags.size());
        if (tag != null) tags.add(tag.m_6426_());
        return this;
    }
    public CompoundTag readNbt() {
        int i = readInt();
        return i < 0 ? null : tags.get(i).m_6426_();
    }

    /** writeItem: presence, item id, count, tag. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        writeBoolean(!stack.m_41619_());
        if (stack.m_41619_()) return this;
        writeUtf(BuiltInRegistries.ITEM.getKey(stack.m_41720_()).toString());
        writeInt(stack.m_41613_());
        return writeNbt(stack.m_41783_());
    }
    /** readItem */
    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(new ResourceLocation(readUtf())), readInt());
        stack.m_41751_(readNbt());
        return stack;
    }
}
