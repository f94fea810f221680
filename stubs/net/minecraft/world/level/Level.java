// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

/** One dimension: blocks (absent = air), block entities, redstone signal per position, entities; effects recorded in public lists. */
public abstract class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = key("overworld"), f_46429_ = key("the_nether");
    private static ResourceKey<Level> key(String id) { return ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("minecraft", id)); }

    public record Sound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}
    public record Particle(ParticleOptions type, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {}
    public record GameEventRecord(GameEvent event, Vec3 pos, Entity source, BlockState state) {}
    public record EntityEventRecord(Entity entity, byte id) {}

    public final boolean f_46443_, isClientSide;
    public final RandomSource f_46441_ = RandomSource.m_216327_();
    private final ResourceKey<Level> dimension;
    private final GameRules rules = new GameRules();
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public final Map<BlockPos, Integer> signals = new HashMap<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<GameEventRecord> gameEvents = new ArrayList<>();
    public final List<EntityEventRecord> entityEvents = new ArrayList<>();
    public long gameTime;

    protected Level(ResourceKey<Level> dimension, boolean clientSide) { this.dimension = dimension; f_46443_ = isClientSide = clientSide; }

    public ResourceKey<Level> m_46472_() { return dimension; }
    public GameRules m_46469_() { return rules; }
    @Override public boolean m_5776_() { return f_46443_; }
    public MinecraftServer m_7654_() { return null; }
    /**
     * This is the same for every position and time here; the game's value grows with world time,
     * the chunk's inhabited time and the moon phase.
     */
    public DifficultyInstance m_6436_(BlockPos pos) { return new DifficultyInstance(2.0F); } // normal difficulty

    /**
     * There is no height limit here: any position reads its stored state or air, where the game
     * gives void air outside the build height.
     */
    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    @Override public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    /** Stores the state, keeps the block entity in step; on the server: onPlace, then neighborChanged (flag 1) and neighbours' updateShape (flag 2). */
    @Override public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) blocks.remove(pos); else blocks.put(pos, state);
        BlockEntity be = blockEntities.get(pos);
        if (be != null && (old.m_60734_() != state.m_60734_() || !(state.m_60734_() instanceof EntityBlock))) { be.m_7651_(); blockEntities.remove(pos); be = null; }
        if (be != null) be.m_155250_(state);
        else if (state.m_60734_() instanceof EntityBlock eb && (be = eb.m_142194_(pos, state)) != null) { be.m_142339_(this); blockEntities.put(pos, be); }
        if (f_46443_) return true;
        state.m_60696_(this, pos, old, false);
        if ((flags & 1) != 0) m_46672_(pos, state.m_60734_());
        // Neighbour shapes update only under flag 2 here, with no recursion limit; in the game
        // flag 2 syncs clients, and shape updates run unless flag 16 is set.
        if ((flags & 2) != 0) for (Direction d : Direction.values()) {
            BlockPos n = pos.m_121945_(d);
            BlockState ns = m_8055_(n), upd = ns.m_60728_(d.m_122424_(), m_8055_(pos), this, n, pos);
            if (upd != ns) { if (upd.m_60795_()) m_46961_(n, true); else m_7731_(n, upd, flags); }
        }
        return true;
    }
    public boolean m_46597_(BlockPos pos, BlockState state) { return m_7731_(pos, state, 3); }
    /**
     * This always leaves air and ignores moving; the game leaves the block's fluid, such as water
     * from a waterlogged block.
     */
    public boolean m_7471_(BlockPos pos, boolean moving) { return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3); }
    /** Breaks the block, dropping its item (when it has one) as an item entity. */
    public boolean m_46961_(BlockPos pos, boolean drop) {
        BlockState s = m_8055_(pos);
        if (s.m_60795_()) return false;
        // This drops the block's own item, with no loot table; the game rolls the loot table and
        // plays break particles and sound.
        if (drop && !f_46443_ && s.m_60734_().m_5456_() != null) {
            ItemStack stack = new ItemStack(s.m_60734_());
            if (!stack.m_41619_()) m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
        return m_7471_(pos, false);
    }
    /** neighborChanged on the six blocks around pos. */
    public void m_46672_(BlockPos pos, Block from) {
        if (!f_46443_) for (Direction d : Direction.values()) m_8055_(pos.m_121945_(d)).m_60690_(this, pos.m_121945_(d), from, pos, false);
    }

    /** Stand-in helper: sets the redstone signal at pos (0 clears) and notifies the block there and its neighbours. */
    public void setSignal(BlockPos pos, int power) {
        pos = pos.m_7949_();
        if (power <= 0) signals.remove(pos); else signals.put(pos, Math.min(power, 15));
        if (f_46443_) return;
        m_8055_(pos).m_60690_(this, pos, Blocks.f_50016_, pos, false);
        m_46672_(pos, Blocks.f_50016_);
    }
    /** Strongest signal at pos or any of its six neighbours. */
    public int m_277086_(BlockPos pos) {
        // The position's own signal counts here too; the game reads only what the six neighbours
        // emit toward pos.
        int best = signals.getOrDefault(pos, 0);
        for (Direction d : Direction.values()) best = Math.max(best, signals.getOrDefault(pos.m_121945_(d), 0));
        return best;
    }
    public boolean m_276867_(BlockPos pos) { return m_277086_(pos) > 0; }

    /** Sets the entity's level and posts EntityJoinLevelEvent; a cancelled event keeps it out. */
    public boolean m_7967_(Entity e) {
        if (e.m_213877_() || entities.contains(e)) return false;
        e.setLevel(this);
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(e, this))) return false;
        return entities.add(e);
    }
    public boolean addFreshEntity(Entity e) { return m_7967_(e); }
    public <T extends Entity> List<T> m_6443_(Class<T> cls, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : entities) if (cls.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box) && filter.test(cls.cast(e))) out.add(cls.cast(e));
        return out;
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> cls, AABB box, Predicate<? super T> filter) { return m_6443_(cls, box, filter); }
    public <T extends Entity> List<T> m_45976_(Class<T> cls, AABB box) { return m_6443_(cls, box, e -> true); }
    protected <T extends Entity> List<T> all(Class<T> cls) { List<T> out = new ArrayList<>(); for (Entity e : entities) if (cls.isInstance(e) && !e.m_213877_()) out.add(cls.cast(e)); return out; }
    public List<? extends Player> m_6907_() { return all(Player.class); }
    public Player m_46003_(UUID id) { for (Player p : m_6907_()) if (p.m_20148_().equals(id)) return p; return null; }

    public void m_5594_(Player except, BlockPos p, SoundEvent s, SoundSource src, float vol, float pitch) { m_6263_(except, p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5, s, src, vol, pitch); }
    public void m_6263_(Player except, double x, double y, double z, SoundEvent s, SoundSource src, float vol, float pitch) { sounds.add(new Sound(except, x, y, z, s, src, vol, pitch)); }
    /**
     * This is recorded on either side here; in the game it does nothing on the server.
     */
    public void m_7106_(ParticleOptions p, double x, double y, double z, double dx, double dy, double dz) { particles.add(new Particle(p, x, y, z, dx, dy, dz, 1, 0)); }
    public void m_220407_(GameEvent ev, BlockPos pos, GameEvent.Context ctx) { m_214171_(ev, Vec3.m_82512_(pos), ctx); }
    public void m_214171_(GameEvent ev, Vec3 pos, GameEvent.Context ctx) { gameEvents.add(new GameEventRecord(ev, pos, ctx.sourceEntity(), ctx.affectedState())); }
    public void m_220400_(Entity source, GameEvent ev, Vec3 pos) { m_214171_(ev, pos, GameEvent.Context.m_223717_(source)); }
    /** Recorded only (the game sends it to the clients' copies of the entity). */
    public void m_7605_(Entity e, byte id) { entityEvents.add(new EntityEventRecord(e, id)); }

    /** LevelTickEvent START, each entity, each block entity ticker, (client: animateTick of each block), END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        gameTime++;
        for (Entity e : new ArrayList<>(entities)) if (!e.m_213877_()) e.m_8119_();
        entities.removeIf(Entity::m_213877_);
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) tickBlockEntity(be);
        // Each block gets animateTick every client tick here; the game picks random positions
        // around the player.
        if (f_46443_) for (Map.Entry<BlockPos, BlockState> e : new ArrayList<>(blocks.entrySet())) e.getValue().m_60734_().m_214162_(e.getValue(), this, e.getKey(), f_46441_);
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
    }
    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T be) {
        BlockState s = be.m_58900_();
        if (be.m_58901_() || !(s.m_60734_() instanceof EntityBlock eb)) return;
        BlockEntityTicker<T> t = eb.m_142354_(this, s, (BlockEntityType<T>) be.m_58903_());
        if (t != null) t.m_155252_(this, be.m_58899_(), s, be);
    }
}
