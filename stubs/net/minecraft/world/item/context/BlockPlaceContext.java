// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

/** Placing a block: the clicked block itself if it is air or replaceable (liquids), else the one beside the clicked face. */
public class BlockPlaceContext extends UseOnContext {
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext c) { this(c.m_43725_(), c.getPlayer(), c.getHand(), c.getItemInHand(), c.getHitResult()); }

    public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
        super(level, player, hand, stack, hit);
        BlockPos clicked = hit.m_82425_();
        pos = free(level, clicked) ? clicked : clicked.m_121945_(hit.m_82434_());
    }

    @Override public BlockPos m_8083_() { return pos; }
    private static boolean free(Level level, BlockPos p) { var s = level.m_8055_(p); return s.m_60795_() || s.m_60734_().properties().replaceable; }
    /** canPlace: the target is air or replaceable. */
    public boolean m_7059_() { return free(m_43725_(), pos); }
}
