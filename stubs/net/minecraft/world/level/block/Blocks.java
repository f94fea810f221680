// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.shapes.*;

/** The vanilla blocks the mod names, registered under their vanilla ids. */
public class Blocks {
    public static final Block f_50016_ = reg("air", new Block(p().m_60910_().m_60996_())),
        f_49990_ = reg("water", liquid(Fluids.f_76193_, 0)),
        f_49991_ = reg("lava", liquid(Fluids.f_76195_, 15)),
        f_50074_ = reg("gold_block", new Block(p().m_60999_().m_60913_(3.0F, 6.0F).m_60918_(SoundType.f_56743_))),
        f_50083_ = reg("fire", shaped(p().m_60910_().m_278166_(PushReaction.DESTROY).m_60953_(s -> 15), 1, false)),
        f_50084_ = reg("soul_fire", shaped(p().m_60910_().m_278166_(PushReaction.DESTROY).m_60953_(s -> 10), 1, false)),
        f_50128_ = reg("cactus", new Block(p().m_60978_(0.4F)) {
            @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return m_49796_(1, 0, 1, 15, 16, 15); }
        }),
        f_50183_ = reg("iron_bars", new IronBarsBlock(p().m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_).m_60955_())),
        f_50184_ = reg("chain", new ChainBlock(p().m_280606_().m_60999_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56728_).m_60955_())),
        f_50450_ = reg("magma_block", new Block(p().m_60999_().m_60978_(0.5F).m_60953_(s -> 3))),
        f_50680_ = reg("bell", new Block(p().m_280606_().m_60999_().m_60978_(5.0F).m_60918_(SoundType.f_56743_).m_278166_(PushReaction.DESTROY))),
        f_50682_ = reg("soul_lantern", new LanternBlock(p().m_280606_().m_60999_().m_60978_(3.5F).m_60918_(SoundType.f_56762_).m_60953_(s -> 10).m_60955_().m_278166_(PushReaction.DESTROY))),
        f_50683_ = reg("campfire", campfire(15)),
        f_50684_ = reg("soul_campfire", campfire(10)),
        f_50706_ = reg("gilded_blackstone", new Block(p().m_60999_().m_60913_(1.5F, 6.0F))),
        f_152600_ = reg("raw_gold_block", new Block(p().m_280658_(NoteBlockInstrument.BASEDRUM).m_60999_().m_60913_(5.0F, 6.0F)));

    private static Properties p() { return Properties.m_284310_(); }
    private static Block reg(String id, Block b) { BuiltInRegistries.BLOCK.register(new ResourceLocation("minecraft", id), b); return b; }
    private static Block liquid(Fluid f, int light) {
        return new Block(p().m_280170_().m_60910_().m_60978_(100.0F).m_278166_(PushReaction.DESTROY).m_60953_(s -> light)) {
            // This is always a source here; the game's liquid blocks have a LEVEL property and
            // give flowing fluid for levels above 0.
            @Override public FluidState m_5888_(BlockState s) { return f.m_76068_(false); }
        };
    }
    /** A block whose shape is a full-width slab of the given height in sixteenths; lit: it has LIT (default true) and FACING. */
    private static Block shaped(Properties props, int height, boolean lit) {
        return new Block(props) {
            @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> b) { if (lit) b.m_61104_(BlockStateProperties.f_61443_, BlockStateProperties.f_61374_); }
            @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos pos, CollisionContext c) { return m_49796_(0, 0, 0, 16, height, 16); }
        };
    }
    /**
     * Campfires get only LIT and FACING here; the game's also have SIGNAL_FIRE and WATERLOGGED.
     */
    private static Block campfire(int light) { return shaped(p().m_60978_(2.0F).m_60955_().m_60953_(s -> s.m_61143_(BlockStateProperties.f_61443_) ? light : 0), 7, true); }
}
