// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/** Health, attributes, effects, equipment, hurt/die, and a tick that posts LivingTickEvent and moves (gravity from ENTITY_GRAVITY). */
public abstract class LivingEntity extends Entity {
    private final AttributeSupplier supplier;
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final EnumMap<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health, absorption;
    protected boolean f_20890_; // dead
    public int f_20919_; // deathTime
    public float f_20885_, f_20883_; // yHeadRot, yBodyRot
    private LivingEntity lastHurtByMob, lastHurtMob;
    private int lastHurtByMobTime, lastHurtMobTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        supplier = attributeSupplier();
        if (supplier == null) throw new IllegalStateException("No attributes registered for entity type " + type.idString());
        health = m_21233_();
    }

    /** The type's attributes from EntityAttributeCreationEvent (Player builds its own). */
    protected AttributeSupplier attributeSupplier() { return ForgeHooks.ENTITY_ATTRIBUTES.get(entityType()); }

    @Override protected void m_8097_() {}

    public static AttributeSupplier.Builder m_21183_() {
        return new AttributeSupplier.Builder().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_)
                .m_22266_(Attributes.f_22284_).m_22266_(ForgeMod.ENTITY_GRAVITY.get());
    }

    // ---- attributes
    public AttributeInstance m_21051_(Attribute a) { return attributes.computeIfAbsent(a, supplier::createInstance); }
    public double m_21133_(Attribute a) { AttributeInstance i = m_21051_(a); return i == null ? a.m_22082_() : i.m_22135_(); }

    // ---- health
    public float m_21223_() { return health; }
    public float getHealth() { return health; }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public float getMaxHealth() { return m_21233_(); }
    public void m_21153_(float h) { health = Math.max(0, Math.min(h, m_21233_())); }
    /**
     * This stub posts no LivingHealEvent, unlike Forge, so listeners can neither change nor cancel
     * healing.
     */
    public void m_5634_(float amount) { if (health > 0) m_21153_(health + amount); }
    public void heal(float amount) { m_5634_(amount); }
    public float getAbsorptionAmount() { return absorption; }
    public void m_7911_(float a) { absorption = Math.max(0, a); }
    public void setAbsorptionAmount(float a) { m_7911_(a); }
    public boolean m_21224_() { return health <= 0; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0; }

    // ---- effects
    public boolean m_7301_(MobEffectInstance e) { return true; }
    public boolean m_7292_(MobEffectInstance e) {
        if (!m_7301_(e)) return false;
        MobEffectInstance old = effects.get(e.m_19544_());
        // Upgrading an existing effect does not reapply its side effects here, so a stronger
        // absorption keeps the old absorption amount.
        if (old != null) return old.m_19558_(e);
        effects.put(e.m_19544_(), e);
        // Vanilla adds 4 × (amplifier + 1) to the current absorption, but here it is only raised
        // to at least that amount. For example, with 2 absorption already, amplifier 0 leaves 4
        // here and 6 in vanilla.
        if (e.m_19544_() == MobEffects.f_19617_) absorption = Math.max(absorption, 4 * (e.m_19564_() + 1));
        return true;
    }
    public boolean m_21023_(MobEffect e) { return effects.containsKey(e); }
    public MobEffectInstance m_21124_(MobEffect e) { return effects.get(e); }
    public boolean m_21195_(MobEffect e) { MobEffectInstance i = effects.remove(e); if (i != null) onEffectRemoved(i); return i != null; }
    private void onEffectRemoved(MobEffectInstance i) {
        if (i.m_19544_() == MobEffects.f_19617_) absorption = Math.max(0, absorption - 4 * (i.m_19564_() + 1));
    }
    private void tickEffects() {
        for (MobEffectInstance i : new ArrayList<>(effects.values()))
            if (!i.tick(this) && effects.get(i.m_19544_()) == i) { effects.remove(i.m_19544_()); onEffectRemoved(i); }
    }

    // ---- equipment
    public ItemStack m_6844_(EquipmentSlot s) { return equipment.getOrDefault(s, ItemStack.f_41583_); }
    public void m_8061_(EquipmentSlot s, ItemStack stack) { equipment.put(s, stack); }
    public void setItemSlot(EquipmentSlot s, ItemStack stack) { m_8061_(s, stack); }
    public ItemStack m_21120_(InteractionHand h) { return m_6844_(h == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND); }
    public ItemStack getItemInHand(InteractionHand h) { return m_21120_(h); }
    @Override public Iterable<ItemStack> m_6167_() { return List.of(m_6844_(EquipmentSlot.MAINHAND), m_6844_(EquipmentSlot.OFFHAND)); }
    @Override public Iterable<ItemStack> m_6168_() {
        return List.of(m_6844_(EquipmentSlot.FEET), m_6844_(EquipmentSlot.LEGS), m_6844_(EquipmentSlot.CHEST), m_6844_(EquipmentSlot.HEAD));
    }

    // ---- combat memory
    public LivingEntity m_21188_() { return lastHurtByMob; }
    public int m_21213_() { return lastHurtByMobTime; }
    public void m_6703_(LivingEntity e) { lastHurtByMob = e; lastHurtByMobTime = f_19797_; }
    public LivingEntity m_21214_() { return lastHurtMob; }
    public int m_21215_() { return lastHurtMobTime; }
    public void m_21335_(Entity e) { if (e instanceof LivingEntity l) { lastHurtMob = l; lastHurtMobTime = f_19797_; } }
    public boolean m_7327_(Entity target) { m_21335_(target); return false; }
    public boolean m_214076_(ServerLevel level, LivingEntity killed) { return true; }

    // ---- damage
    /** hurt (server side): posts LivingHurtEvent (cancel = no damage), then resistance, absorption, health; dies at 0. */
    @Override public boolean m_6469_(DamageSource src, float amount) {
        // Unlike the real hurt, this stub has no invulnerability ticks, no armor or enchantment
        // reduction, no shield blocking, no knockback, and no LivingAttackEvent or
        // LivingDamageEvent; only LivingHurtEvent is posted.
        if (m_6673_(src) || m_21224_() || m_9236_() == null || m_9236_().f_46443_) return false;
        LivingHurtEvent ev = new LivingHurtEvent(this, src, amount);
        if (MinecraftForge.EVENT_BUS.post(ev)) return false;
        amount = ev.getAmount();
        hurtArmor(src, amount);
        MobEffectInstance res = effects.get(MobEffects.f_19606_);
        if (res != null) amount *= Math.max(0, 1 - 0.2F * (res.m_19564_() + 1));
        float absorbed = Math.min(absorption, amount);
        absorption -= absorbed;
        if (src.m_7639_() instanceof LivingEntity attacker) m_6703_(attacker);
        m_21153_(health - (amount - absorbed));
        if (m_21224_()) { sound(m_5592_()); m_6667_(src); } else sound(m_7975_(src));
        return true;
    }
    protected void hurtArmor(DamageSource src, float amount) {}
    private void sound(SoundEvent s) { if (s != null) m_5496_(s, m_6121_(), 1.0F); }

    /** die: the killer's killedEntity hook, entity event 3; removal follows after the death ticks. */
    public void m_6667_(DamageSource src) {
        // Unlike the real die, this posts no LivingDeathEvent and drops no loot or experience.
        if (m_213877_() || f_20890_) return;
        f_20890_ = true;
        if (src.m_7639_() instanceof LivingEntity killer && m_9236_() instanceof ServerLevel sl) killer.m_214076_(sl, this);
        m_9236_().m_7605_(this, (byte) 3);
    }
    protected void m_6153_() { if (++f_20919_ >= 20 && !m_213877_()) m_142687_(RemovalReason.KILLED); }
    @Override public void m_6074_() { m_6469_(new DamageSource(DamageTypes.GENERIC_KILL, null), Float.MAX_VALUE); }
    @Override public boolean m_142535_(float dist, float mult, DamageSource src) {
        // Forge's LivingFallEvent is not posted here, and neither is vanilla's jump-boost
        // reduction applied. For example, dist 5 with mult 1 gives ceil(2) = 2 damage. The method
        // returns hurt's answer, whereas vanilla returns true for any positive damage.
        int dmg = (int) Math.ceil((dist - 3.0F) * mult);
        return dmg > 0 && m_6469_(src != null ? src : new DamageSource(DamageTypes.FALL, null), dmg);
    }
    public void m_147240_(double strength, double x, double z) {
        double l = Math.sqrt(x * x + z * z);
        // Knockback resistance and LivingKnockBackEvent are not applied in this stub.
        if (strength <= 0 || l < 1e-5) return;
        Vec3 v = m_20184_();
        m_20334_(v.f_82479_ / 2 - x / l * strength, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - z / l * strength);
    }

    // ---- sounds (played through Entity.m_5496_, recorded by the level)
    protected SoundEvent m_7515_() { return null; }
    protected SoundEvent m_7975_(DamageSource src) { return null; }
    protected SoundEvent m_5592_() { return null; }
    protected float m_6121_() { return 1.0F; }

    // ---- rotation / animation
    public void m_5616_(float r) { f_20885_ = r; }
    public void m_5618_(float r) { f_20883_ = r; }
    public void m_267651_(boolean flying) {}

    // ---- tick
    @Override public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) return;
        super.m_8119_();
        m_8107_();
        if (m_9236_() != null && !m_9236_().f_46443_) tickEffects();
        if (m_21224_()) m_6153_();
    }
    /** aiStep: server AI (Mob: goals, navigation, move control), then travel. */
    public void m_8107_() {
        if (!m_21224_() && m_9236_() != null && !m_9236_().f_46443_) m_6140_();
        m_7023_(Vec3.f_82478_);
    }
    protected void m_6140_() {}
    /** travel: move by motion, then friction and (unless no-gravity) gravity from ENTITY_GRAVITY. */
    public void m_7023_(Vec3 input) {
        move(m_20184_());
        Vec3 v = m_20184_();
        double f = m_20096_() ? 0.546 : 0.91, g = m_20068_() ? 0 : m_21133_(ForgeMod.ENTITY_GRAVITY.get());
        m_20334_(v.f_82479_ * f, (v.f_82480_ - g) * 0.98, v.f_82481_ * f);
    }

    // ---- NBT
    @Override protected void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", health);
        tag.putFloat("AbsorptionAmount", absorption);
        CompoundTag a = new CompoundTag(), e = new CompoundTag(), q = new CompoundTag();
        attributes.forEach((k, v) -> { if (v != null) a.putDouble(k.toString(), v.m_22115_()); });
        for (MobEffectInstance i : effects.values()) {
            CompoundTag t = new CompoundTag();
            t.putInt("Duration", i.m_19557_()); t.putInt("Amplifier", i.m_19564_());
            t.putBoolean("Ambient", i.m_19571_()); t.putBoolean("ShowParticles", i.m_19572_());
            e.put(BuiltInRegistries.MOB_EFFECT.getKey(i.m_19544_()).toString(), t);
        }
        equipment.forEach((s, st) -> { if (!st.m_41619_()) q.put(s.name(), st.m_41739_(new CompoundTag())); });
        tag.put("Attributes", a); tag.put("ActiveEffects", e); tag.put("Equipment", q);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        CompoundTag a = tag.getCompound("Attributes"), e = tag.getCompound("ActiveEffects"), q = tag.getCompound("Equipment");
        for (java.lang.reflect.Field f : Attributes.class.getFields()) {
            try { if (f.get(null) instanceof Attribute at && a.contains(at.toString()) && m_21051_(at) != null) m_21051_(at).m_22100_(a.getDouble(at.toString())); }
            catch (IllegalAccessException ignored) {}
        }
        for (MobEffect m : BuiltInRegistries.MOB_EFFECT) {
            CompoundTag t = e.getCompound(BuiltInRegistries.MOB_EFFECT.getKey(m).toString());
            if (!t.isEmpty()) effects.put(m, new MobEffectInstance(m, t.getInt("Duration"), t.getInt("Amplifier"), t.getBoolean("Ambient"), t.getBoolean("ShowParticles")));
        }
        for (EquipmentSlot s : EquipmentSlot.values()) if (q.contains(s.name())) equipment.put(s, ItemStack.m_41712_(q.getCompound(s.name())));
        if (tag.contains("Health")) m_21153_(tag.getFloat("Health"));
        absorption = tag.getFloat("AbsorptionAmount");
    }
}
