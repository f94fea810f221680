// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

/** Per-state behaviour a block may override; defaults are those of a plain full block. */
public abstract class BlockBehaviour {
    protected final Properties f_60439_;
    protected BlockBehaviour(Properties p) { f_60439_ = p; }
    public Properties properties() { return f_60439_; }

    /**
     * The stub gives air-flagged properties an empty shape here, while the game's base shape is
     * always a full block and air blocks override it.
     */
    public VoxelShape m_5940_(BlockState s, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60439_.isAir ? Shapes.m_83040_() : Shapes.m_83144_(); }
    /**
     * The stub passes the caller's collision context on to the shape method, while the game asks
     * for the shape with an empty context.
     */
    public VoxelShape m_5939_(BlockState s, BlockGetter level, BlockPos pos, CollisionContext ctx) { return f_60439_.hasCollision ? m_5940_(s, level, pos, ctx) : Shapes.m_83040_(); }
    public RenderShape m_7514_(BlockState s) { return RenderShape.MODEL; }
    public FluidState m_5888_(BlockState s) { return Fluids.f_76191_.m_76145_(); }
    public boolean m_7898_(BlockState s, LevelReader level, BlockPos pos) { return true; }
    public BlockState m_7417_(BlockState s, Direction dir, BlockState n, LevelAccessor level, BlockPos pos, BlockPos nPos) { return s; }
    public void m_6861_(BlockState s, Level level, BlockPos pos, Block from, BlockPos fromPos, boolean moved) {}
    public void m_6807_(BlockState s, Level level, BlockPos pos, BlockState old, boolean moved) {}
    public InteractionResult m_6227_(BlockState s, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public void m_5581_(Level level, BlockState s, BlockHitResult hit, Projectile projectile) {}
    public boolean m_7278_(BlockState s) { return false; }
    public int m_6782_(BlockState s, Level level, BlockPos pos) { return 0; }
    public BlockState m_6843_(BlockState s, Rotation r) { return s; }
    public void m_214162_(BlockState s, Level level, BlockPos pos, RandomSource random) {}

    public static class Properties {
        public MapColor mapColor = MapColor.f_283808_;
        public SoundType soundType = SoundType.f_56742_;
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, canOcclude = true, hasCollision = true, forceSolidOn, isAir, replaceable;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public NoteBlockInstrument instrument = NoteBlockInstrument.HARP;

        public static Properties m_284310_() { return new Properties(); }
        /** A copy of the given block's properties. */
        public static Properties m_60926_(BlockBehaviour b) {
            Properties o = b.f_60439_, p = new Properties();
            p.mapColor = o.mapColor; p.soundType = o.soundType; p.lightEmission = o.lightEmission; p.destroyTime = o.destroyTime;
            p.explosionResistance = o.explosionResistance; p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops; p.canOcclude = o.canOcclude;
            p.hasCollision = o.hasCollision; p.forceSolidOn = o.forceSolidOn; p.isAir = o.isAir; p.replaceable = o.replaceable; p.pushReaction = o.pushReaction; p.instrument = o.instrument;
            return p;
        }
        public Properties m_284180_(MapColor c) { mapColor = c; return this; }
        public Properties m_60918_(SoundType t) { soundType = t; return this; }
        public Properties m_60953_(ToIntFunction<BlockState> f) { lightEmission = f; return this; }
        /**
         * Resistance is stored as given, while the game clamps a negative explosion resistance to
         * zero.
         */
        public Properties m_60913_(float destroy, float resist) { destroyTime = destroy; explosionResistance = resist; return this; }
        public Properties m_60978_(float s) { return m_60913_(s, s); }
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        public Properties m_60955_() { canOcclude = false; return this; }
        public Properties m_60910_() { hasCollision = canOcclude = false; return this; }
        public Properties m_280606_() { forceSolidOn = true; return this; }
        public Properties m_60996_() { isAir = true; return this; }
        public Properties m_280170_() { replaceable = true; return this; }
        public Properties m_278166_(PushReaction r) { pushReaction = r; return this; }
        public Properties m_280658_(NoteBlockInstrument i) { instrument = i; return this; }
    }
}
