// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/** The item form of a block; using it on a block places the block's placement state. */
public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
    }

    @Override public InteractionResult useOn(UseOnContext context) { return m_40576_(new BlockPlaceContext(context)); }

    /** place: sets the block's placement state at the context's position (if free and it can survive there) and uses one item. */
    public InteractionResult m_40576_(BlockPlaceContext ctx) {
        if (!ctx.m_7059_()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(ctx);
        if (state == null || !state.m_60710_(ctx.m_43725_(), ctx.m_8083_())) return InteractionResult.FAIL;
        ctx.m_43725_().m_7731_(ctx.m_8083_(), state, 11);
        Player p = ctx.getPlayer();
        if (p == null || !p.m_150110_().f_35937_) ctx.getItemInHand().shrink(1);
        return InteractionResult.m_19078_(ctx.m_43725_().isClientSide);
    }

    @Override public String getDescriptionId() { return net.minecraft.Util.m_137492_("block", net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block)); }
}
