// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Position, motion, rotation, ground/fall state, removal, synched + persistent data and NBT save/load. */
public abstract class Entity {
    public enum RemovalReason { KILLED, DISCARDED }

    private final EntityType<?> type;
    private Level level;
    private double x, y, z;
    private Vec3 motion = Vec3.f_82478_;
    private float yRot, xRot;
    private boolean onGround, noGravity, silent, shiftKeyDown;
    public float fallDistance;
    public boolean hurtMarked; // the motion is to be sent to the client; no network here
    public boolean f_19863_, f_19794_; // verticalCollision, noPhysics
    public int f_19797_, tickCount; // tickCount, kept equal
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    protected final SynchedEntityData f_19804_;
    private UUID uuid = UUID.randomUUID();
    private RemovalReason removalReason;
    private CompoundTag persistentData;
    private Component customName;
    private boolean customNameVisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19804_ = new SynchedEntityData(this);
        m_8097_();
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> entityType() { return type; }
    public Level m_9236_() { return level; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public RandomSource m_217043_() { return f_19796_; }
    public RandomSource getRandom() { return f_19796_; }
    public UUID m_20148_() { return uuid; }
    public UUID getUUID() { return uuid; }
    public CompoundTag getPersistentData() { return persistentData == null ? persistentData = new CompoundTag() : persistentData; }

    // ---- position / motion / rotation
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return BlockPos.m_274561_(x, y, z); }
    public BlockPos m_20097_() { return BlockPos.m_274561_(x, y - 0.2, z); }
    public float m_20205_() { return type.width; }
    public float m_20206_() { return type.height; }
    public double m_20188_() { return y + type.height * 0.85; }
    public double m_20187_() { return y + type.height * f_19796_.m_188500_(); }
    public double m_20208_(double s) { return x + (2 * f_19796_.m_188500_() - 1) * type.width * s; }
    public double m_20262_(double s) { return z + (2 * f_19796_.m_188500_() - 1) * type.width * s; }
    public double getRandomX(double s) { return m_20208_(s); }
    public double getRandomZ(double s) { return m_20262_(s); }
    public AABB m_20191_() { double w = type.width / 2; return new AABB(x - w, y, z - w, x + w, y + type.height, z + w); }
    public AABB getBoundingBox() { return m_20191_(); }
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void absMoveTo(double x, double y, double z) { m_6034_(x, y, z); }
    public void m_7678_(double x, double y, double z, float yRot, float xRot) { m_6034_(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    public void m_20035_(BlockPos p, float yRot, float xRot) { m_7678_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5, yRot, xRot); }
    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }
    public Vec3 m_20184_() { return motion; }
    public Vec3 getDeltaMovement() { return motion; }
    public void m_20256_(Vec3 v) { motion = v; }
    public void m_20334_(double x, double y, double z) { motion = new Vec3(x, y, z); }
    public void setDeltaMovement(double x, double y, double z) { m_20334_(x, y, z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public void m_146922_(float r) { yRot = r; }
    public boolean m_20096_() { return onGround; }
    public boolean onGround() { return onGround; }
    public boolean m_20068_() { return noGravity; }
    public void m_20242_(boolean b) { noGravity = b; }
    public float m_20270_(Entity e) { return (float) Math.sqrt(m_20280_(e)); }
    public double m_20280_(Entity e) { return m_20275_(e.x, e.y, e.z); }
    public double m_20275_(double x, double y, double z) { double a = this.x - x, b = this.y - y, c = this.z - z; return a * a + b * b + c * c; }

    /** Moves by d; unless noPhysics, stops on the top of a non-air block below (landing) or under one above. */
    public void move(Vec3 d) {
        // Vanilla collides the entity's whole box against block collision shapes and other
        // entities, but this stub probes only the single block column at the destination x/z, and
        // it treats any non-air block as solid.
        double nx = x + d.f_82479_, ny = y + d.f_82480_, nz = z + d.f_82481_;
        f_19863_ = false;
        BlockPos hit = null;
        if (!f_19794_ && level != null) {
            int bx = (int) Math.floor(nx), bz = (int) Math.floor(nz);
            if (d.f_82480_ <= 0) {
                for (int by = (int) Math.floor(y + 1e-7) - 1; by + 1 >= ny - 1e-7; by--)
                    if (!level.m_8055_(new BlockPos(bx, by, bz)).m_60795_()) { hit = new BlockPos(bx, by, bz); ny = by + 1; break; }
            } else {
                int top = (int) Math.floor(ny + type.height);
                if (!level.m_8055_(new BlockPos(bx, top, bz)).m_60795_()) { ny = top - type.height; f_19863_ = true; motion = new Vec3(motion.f_82479_, 0, motion.f_82481_); }
            }
        }
        x = nx; y = ny; z = nz;
        onGround = hit != null;
        if (onGround) { f_19863_ = true; motion = new Vec3(motion.f_82479_, 0, motion.f_82481_); }
        if (level != null && !f_19794_) {
            BlockPos p = hit != null ? hit : m_20097_();
            m_7840_(d.f_82480_, onGround, level.m_8055_(p), p);
        }
    }

    /** On landing a fall hands the distance to the block (fallOn), else accumulates it. */
    protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
        if (onGround) {
            if (fallDistance > 0) state.m_60734_().m_142072_(level, state, pos, this, fallDistance);
            fallDistance = 0;
        } else if (dy < 0) fallDistance -= (float) dy;
    }

    public boolean m_142535_(float dist, float mult, DamageSource src) { return false; }

    // ---- tick
    public void m_8119_() { tickCount = ++f_19797_; }

    // ---- flags
    public boolean m_6144_() { return shiftKeyDown; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void m_20260_(boolean b) { shiftKeyDown = b; }
    public boolean m_20067_() { return silent; }
    public void m_20225_(boolean b) { silent = b; }
    private boolean invisible;
    public boolean m_20145_() { return invisible; }
    public void m_6842_(boolean b) { invisible = b; }
    /**
     * Always false in this stub because it keeps no vehicle, whereas vanilla returns true while
     * the entity rides another.
     */
    public boolean m_20159_() { return false; }
    public boolean m_5833_() { return false; }
    public boolean m_6084_() { return !m_213877_(); }

    // ---- removal
    public boolean m_213877_() { return removalReason != null; }
    public void m_142687_(RemovalReason r) { if (removalReason == null) removalReason = r; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }

    // ---- name
    public void m_6593_(Component c) { customName = c; }
    public boolean m_8077_() { return customName != null; }
    public void m_20340_(boolean b) { customNameVisible = b; }
    public Component m_7755_() { return customName != null ? customName : Component.m_237115_("entity." + type.idString().replace(':', '.')); }

    // ---- interaction / damage hooks
    public boolean m_6673_(DamageSource s) { return m_213877_(); }
    public boolean m_6469_(DamageSource s, float amount) { return false; }
    public void m_7822_(byte id) {}
    public void m_7334_(Entity e) {}

    // ---- sounds, events, drops (recorded by the level)
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }
    public void m_5496_(SoundEvent s, float volume, float pitch) {
        if (!silent && level != null) level.m_6263_(null, x, y, z, s, m_5720_(), volume, pitch);
    }
    public void m_216990_(SoundEvent s) { m_5496_(s, 1.0F, 1.0F); }
    public void m_146852_(GameEvent e, Entity source) { if (level != null) level.m_220400_(source, e, m_20182_()); }
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || level == null || level.f_46443_) return null;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    // ---- NBT
    public CompoundTag m_20240_(CompoundTag tag) {
        // Pos, Motion and Rotation are written here as compounds with X, Y and Z keys, with
        // Rotation's Z always 0, whereas vanilla writes them as lists, so the two formats are not
        // interchangeable.
        tag.m_128365_("Pos", vec(x, y, z));
        tag.m_128365_("Motion", vec(motion.f_82479_, motion.f_82480_, motion.f_82481_));
        tag.m_128365_("Rotation", vec(yRot, xRot, 0));
        tag.putFloat("FallDistance", fallDistance);
        tag.putBoolean("OnGround", onGround);
        tag.putBoolean("NoGravity", noGravity);
        tag.putBoolean("Silent", silent);
        tag.m_128362_("UUID", uuid);
        if (persistentData != null) tag.m_128365_("ForgeData", persistentData.m_6426_());
        m_7380_(tag);
        return tag;
    }

    public void m_20258_(CompoundTag tag) {
        if (tag.m_128441_("Pos")) { double[] p = vec(tag.m_128469_("Pos")); m_6034_(p[0], p[1], p[2]); }
        if (tag.m_128441_("Motion")) { double[] m = vec(tag.m_128469_("Motion")); motion = new Vec3(m[0], m[1], m[2]); }
        if (tag.m_128441_("Rotation")) { double[] r = vec(tag.m_128469_("Rotation")); yRot = (float) r[0]; xRot = (float) r[1]; }
        fallDistance = tag.getFloat("FallDistance");
        onGround = tag.getBoolean("OnGround");
        noGravity = tag.getBoolean("NoGravity");
        silent = tag.getBoolean("Silent");
        if (tag.m_128403_("UUID")) uuid = tag.m_128342_("UUID");
        if (tag.m_128441_("ForgeData")) persistentData = tag.m_128469_("ForgeData");
        m_7378_(tag);
    }

    public void load(CompoundTag tag) { m_20258_(tag); }
    public CompoundTag save() { return m_20240_(new CompoundTag()); }

    private static CompoundTag vec(double a, double b, double c) {
        CompoundTag t = new CompoundTag();
        t.putDouble("X", a); t.putDouble("Y", b); t.putDouble("Z", c);
        return t;
    }
    private static double[] vec(CompoundTag t) { return new double[] { t.getDouble("X"), t.getDouble("Y"), t.getDouble("Z") }; }

    public Iterable<ItemStack> m_6167_() { return List.of(); }
    public Iterable<ItemStack> m_6168_() { return List.of(); }
}
