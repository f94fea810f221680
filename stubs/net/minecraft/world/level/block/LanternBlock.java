// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;

public class LanternBlock extends Block implements SimpleWaterloggedBlock {
    public static final BooleanProperty f_153459_ = BlockStateProperties.HANGING, f_153460_ = BlockStateProperties.f_61362_;
    public LanternBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_153459_, false).m_61124_(f_153460_, false));
    }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_153459_, f_153460_); }
    /** Hangs when nothing is below but something is above; takes the water of the spot. */
    @Override public BlockState m_5573_(BlockPlaceContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        boolean hang = level.m_46859_(pos.m_7495_()) && !level.m_46859_(pos.m_7494_());
        return m_49966_().m_61124_(f_153459_, hang).m_61124_(f_153460_, level.m_6425_(pos).m_76152_() == Fluids.f_76193_);
    }
    /** Needs a block above when hanging, below otherwise. */
    @Override public boolean m_7898_(BlockState s, LevelReader level, BlockPos pos) { return !level.m_46859_(s.m_61143_(f_153459_) ? pos.m_7494_() : pos.m_7495_()); }
    @Override public BlockState m_7417_(BlockState s, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) { return s.m_60710_(level, pos) ? s : Blocks.f_50016_.m_49966_(); }
    @Override public FluidState m_5888_(BlockState s) { return s.m_61143_(f_153460_) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(s); }
}
