// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.*;

/** A block plus an immutable map of property values; one shared instance per combination. */
public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private final StateDefinition<Block, BlockState> definition;
    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values, StateDefinition<Block, BlockState> definition) { this.owner = owner; this.values = values; this.definition = definition; }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + owner);
        return p.getValueClass().cast(values.get(p));
    }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V v) {
        if (!values.containsKey(p) || !p.getPossibleValues().contains(v)) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on " + owner);
        Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(values);
        m.put(p, v);
        return definition.with(m);
    }
    /** The next value of p in its value order, wrapping around. */
    public <T extends Comparable<T>> BlockState m_61122_(Property<T> p) {
        List<T> all = new ArrayList<>(p.getPossibleValues());
        return m_61124_(p, all.get((all.indexOf(m_61143_(p)) + 1) % all.size()));
    }

    public Block m_60734_() { return owner; }
    public boolean m_60713_(Block b) { return owner == b; }
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(owner)); }
    public boolean m_60795_() { return owner.properties().isAir; }
    public FluidState m_60819_() { return owner.m_5888_(this); }
    public int m_60791_() { return owner.properties().lightEmission.applyAsInt(this); }
    public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext ctx) { return owner.m_5940_(this, level, pos, ctx); }
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return m_60651_(level, pos, CollisionContext.m_82749_()); }
    public VoxelShape m_60812_(BlockGetter level, BlockPos pos) { return owner.m_5939_(this, level, pos, CollisionContext.m_82749_()); }
    /** Solid as the game judges it: forced, or collision bounds whose average edge is long enough or of full height. */
    public boolean m_280296_() {
        if (owner.properties().forceSolidOn) return true;
        // The game works this out once per state against an empty level and caches it; the stub
        // recomputes it on every call and passes a null level, which any shape override reading
        // the level receives.
        VoxelShape s = m_60812_(null, BlockPos.ZERO);
        if (s.isEmpty()) return false;
        AABB b = s.bounds();
        return (b.f_82291_ - b.f_82288_ + b.f_82292_ - b.f_82289_ + b.f_82293_ - b.f_82290_) / 3 >= 0.7291666666666666 || b.f_82292_ - b.f_82289_ >= 1.0;
    }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }
    public BlockState m_60728_(Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) { return owner.m_7417_(this, dir, n, level, pos, nPos); }
    public void m_60690_(Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moved) { owner.m_6861_(this, level, pos, from, fromPos, moved); }
    public void m_60696_(Level level, BlockPos pos, BlockState old, boolean moved) { owner.m_6807_(this, level, pos, old, moved); }
    public int m_60674_(Level level, BlockPos pos) { return owner.m_6782_(this, level, pos); }
    public BlockState m_60717_(Rotation r) { return owner.m_6843_(this, r); }
    public BlockState rotate(LevelAccessor level, BlockPos pos, Rotation r) { return owner.rotate(this, level, pos, r); }
    /**
     * Values print as a braced map, unlike the game's bracketed name=value list.
     */
    @Override public String toString() { return owner + values.toString(); }
}
