// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;

public class ChainBlock extends Block implements SimpleWaterloggedBlock {
    public static final EnumProperty<Direction.Axis> f_55923_ = BlockStateProperties.AXIS;
    public ChainBlock(BlockBehaviour.Properties p) {
        super(p);
        m_49959_(m_49966_().m_61124_(f_55923_, Direction.Axis.Y).m_61124_(BlockStateProperties.f_61362_, false));
    }
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { b.m_61104_(f_55923_, BlockStateProperties.f_61362_); }
}
