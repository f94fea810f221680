// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties p) {
        super(p);
        StateDefinition.Builder<Block, BlockState> b = new StateDefinition.Builder<>(this);
        m_7926_(b);
        f_49792_ = b.create((def, values) -> new BlockState(this, values, def));
        defaultState = f_49792_.m_61090_();
    }
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) {}
    protected final void m_49959_(BlockState s) { defaultState = s; }
    public final BlockState m_49966_() { return defaultState; }
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }
    /** A box given in sixteenths of a block. */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) { return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16); }
    public BlockState m_5573_(BlockPlaceContext ctx) { return m_49966_(); }
    /** Landing on this block: the entity takes its usual fall damage. */
    public void m_142072_(Level level, BlockState s, BlockPos pos, Entity entity, float fallDistance) { entity.m_142535_(fallDistance, 1.0F, new DamageSource(DamageTypes.FALL, (Entity) null)); }
    /** Forge's rotate with level context; defaults to the plain rotate. */
    public BlockState rotate(BlockState s, LevelAccessor level, BlockPos pos, Rotation r) { return s.m_60717_(r); }
    /** The item registered under this block's id, or null. */
    @Override public Item m_5456_() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return id == null ? null : BuiltInRegistries.ITEM.get(id); }
    @Override public String toString() { ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this); return id == null ? getClass().getSimpleName() : id.toString(); }
}
