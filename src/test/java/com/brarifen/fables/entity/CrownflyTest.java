/*
 * Exercises crownfly behaviour in a TestWorld with one server player: taming, repair, owner uses,
 * sitting on blocks, spawning from a helmet, save and load, helmet enchantment effects, the
 * m_7757_ check, fall handling and death drops. fly spawns a crownfly at x 0.5, z 0.5, optionally
 * tames it to the player, and attaches a helmet carrying the given enchantments at level 2. Every
 * interaction goes through use, which puts the given stack in the player's main hand. got asks the
 * server's advancement list whether the player has completed a fables advancement.
 */
package com.brarifen.fables.entity;

import static com.brarifen.fables.entity.CrownflyEntity.CrownflyJewel.*;
import static com.brarifen.fables.entity.CrownflyEntity.CrownflyState.*;
import static java.util.List.of;
import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.damagesource.DamageTypes.*;
import static net.minecraft.world.effect.MobEffects.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.*;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.Test;

class CrownflyTest {
    final TestWorld w = new TestWorld();
    final net.minecraft.server.level.ServerPlayer p = w.player;
    final ItemStack none = ItemStack.f_41583_;

    /**
     * The source stack is replaced only when enchantments are passed; otherwise the crownfly keeps
     * the stack it spawned with.
     */
    CrownflyEntity fly(double y, boolean tame, Enchantment... es) {
        var c = FablesModEntities.CROWNFLY.get().m_20615_(w.level);
        c.m_6034_(0.5, y, 0.5); w.level.m_7967_(c);
        if (tame) c.m_21828_(p);
        if (es.length > 0) c.setSourceStack(helmet(es));
        return c;
    }
    static ItemStack helmet(Enchantment... es) {
        var s = new ItemStack(FablesModItems.CROWNFLY_HELMET.get());
        for (var e : es) s.enchant(e, 2);
        return s;
    }
    /**
     * The test's own stack object goes into the hand, so any count the interaction consumes shows
     * up in the caller's variable afterwards.
     */
    InteractionResult use(CrownflyEntity c, ItemStack s) {
        p.m_8061_(EquipmentSlot.MAINHAND, s); return c.m_6071_(p, InteractionHand.MAIN_HAND);
    }
    boolean got(String id) {
        return p.m_8960_().m_135996_(w.server.m_129889_().m_136041_(new ResourceLocation("fables", id))).m_8193_();
    }
    /**
     * The damage source has no entity, so only the damage type decides whether the hit lands,
     * which the method returns.
     */
    boolean hurt(LivingEntity e, ResourceKey<DamageType> t) { return e.m_6469_(new DamageSource(t, null), 1); }
    void set(int x, int y, Block b) { w.level.m_46597_(new BlockPos(x, y, 0), b.m_49966_()); }
    LivingEntity creeper() { return EntityType.CREEPER.m_20615_(w.level); }
    /**
     * Counts up from seed 0 to the first seed for which a fresh java.util.Random's nextInt(3) is 0
     * exactly when tames is true, then gives that seed to the crownfly's random.
     */
    static void seed(CrownflyEntity c, boolean tames) { // the next roll tames on 0
        long s = 0;
        while ((new java.util.Random(s).nextInt(3) == 0) != tames) s++;
        c.m_217043_().random().setSeed(s);
    }

    @Test
    void taming() {
        var c = fly(70, false);
        var apples = new ItemStack(Items.f_42436_, 9);
        c.m_7870_(500);
        seed(c, false); use(c, apples);
        // The listener cancels taming only for this crownfly and only while m_20067_ is true. That
        // is why the tame-seeded use at 155 fails and the one after the flag is cleared succeeds.
        MinecraftForge.EVENT_BUS.addListener(AnimalTameEvent.class, e -> e.setCanceled(e.getEntity() == c && c.m_20067_()));
        c.m_20225_(true); // cancelled while silent
        seed(c, true); use(c, apples);
        assertFalse(c.m_21824_());
        c.m_20225_(false); seed(c, true); use(c, apples);
        assertTrue(c.m_21830_(p));
        // Three uses each took one apple, so 9 becomes 6. The freshly tamed crownfly is RESTING
        // with a REDSTONE jewel, both float getters report 30, and m_6784_ went from 500 to 0.
        assertEquals(of(RESTING, REDSTONE, 30f, 30f, 0, 6), of(c.getState(), c.getJewel(), c.m_21233_(), c.m_21223_(), c.m_6784_(), apples.m_41613_()));
    }

    @Test
    void repair() {
        var c = fly(70, false);
        var gold = new ItemStack(Items.f_151053_, 2);
        for (int i = 0; i < 2; i++) { // a creative use keeps the item
            p.m_150110_().f_35937_ = i == 1;
            // Each pass resets the crownfly to BROKEN with value 1. An apple then fails and gold
            // succeeds, returning it to RESTING at 10. Gold goes from 2 to 1 in the first pass and
            // stays at 1 in the creative pass, so the same assertion covers both cases.
            c.setState(BROKEN); c.m_21153_(1);
            assertEquals(FAIL, use(c, new ItemStack(Items.f_42436_)));
            assertEquals(SUCCESS, use(c, gold));
            assertEquals(of(RESTING, 10f, 1), of(c.getState(), c.m_21223_(), gold.m_41613_()));
        }
    }

    @Test
    void ownerUses() {
        var c = fly(70, true);
        var em = new ItemStack(Items.f_42616_, 2);
        // Two uses with two emeralds consume only one and play one sound, so a second use while
        // the jewel is already EMERALD changes nothing.
        use(c, em); use(c, em);
        assertEquals(of(EMERALD, 1, 1), of(c.getJewel(), em.m_41613_(), w.level.sounds.size()));
        use(c, new ItemStack(Items.f_151051_));
        assertTrue(c.wantsToMolt() && got("looksmaxxing") && got("alloyed"));
        p.m_20260_(true); p.m_8061_(EquipmentSlot.HEAD, em);
        use(c, none);
        p.m_8061_(EquipmentSlot.HEAD, none); c.setSourceStack(helmet(f_44975_));
        // With a source stack carrying f_44975_, the empty-hand use fails and the crownfly stays.
        // With an empty source stack it is removed and the player's head item gets the emerald's
        // ordinal as Jewel, plus CrownflyData that keeps Owner but not Pos.
        assertEquals(FAIL, use(c, none));
        assertFalse(c.m_213877_());
        c.setSourceStack(none); use(c, none);
        var h = p.m_6844_(EquipmentSlot.HEAD).m_41783_();
        var d = h.m_128469_("CrownflyData");
        assertTrue(c.m_213877_() && got("lord_of_the_flies"));
        assertEquals(of(EMERALD.ordinal(), false, true), of(h.m_128451_("Jewel"), d.m_128441_("Pos"), d.m_128441_("Owner")));
    }

    @Test
    void sitAndStand() {
        set(0, 64, Blocks.f_152600_); set(5, 64, Blocks.f_50450_);
        CrownflyEntity c = fly(68, true), taken = fly(68, true), hot = fly(68, true);
        hot.m_6034_(5.5, 68, 0.5);
        // All three start at y 68; c and taken are above the block at x 0 and hot is above the x 5
        // block. c, used first, drops to y 65 on top of its block. taken, using the same block
        // after c, stays flying at 68, and hot also stays flying.
        for (var e : of(c, taken, hot)) use(e, none);
        assertEquals(of(RESTING, 65.0, FLYING, 68.0, FLYING), of(c.getState(), c.m_20186_(), taken.getState(), taken.m_20186_(), hot.getState()));
        // A second use sends c back to FLYING with m_21827_ false.
        use(c, none);
        assertEquals(of(FLYING, false), of(c.getState(), c.m_21827_()));
    }

    @Test
    void spawnFromItem() {
        var a = fly(70, true);
        a.setJewel(LAPIS); a.setHomePos(BlockPos.ZERO);
        // The jewel, home and custom name travel inside the helmet item. The spawned crownfly is
        // centred at 3.5, 70 from block 3, 70, 3, has the BROKEN state that was passed in and
        // value 1, and holds a source stack that is a different object from h.
        var h = a.convertToHelmet().m_41714_(Component.m_237113_("Bob"));
        var c = FablesUtil.spawnFromItem(w.level, h, new BlockPos(3, 70, 3), p, BROKEN);
        assertTrue(w.level.entities.contains(c) && got("go_crownfly") && c.m_21830_(p) && c.hasHome() && c.getSourceStack() != h);
        assertEquals(of("Bob", LAPIS, 3.5, 70.0, 1f, BROKEN), of(c.m_7755_().getString(), c.getJewel(), c.m_20185_(), c.m_20186_(), c.m_21223_(), c.getState()));
    }

    @Test
    void saveLoad() {
        CrownflyEntity c = fly(70, true, f_44962_), d = fly(0, false);
        c.setState(MOLTING); c.setJewel(DIAMOND); c.setHomePos(BlockPos.ZERO); c.m_7870_(300); c.m_6925_(p.m_20148_());
        // d is a separate untamed crownfly at y 0, so every value checked on it must come from the
        // tag.
        var t = c.m_20240_(new CompoundTag()); d.m_20258_(t);
        assertEquals(of(MOLTING, DIAMOND, BlockPos.ZERO, 300, p.m_20148_()), of(d.getState(), d.getJewel(), d.getHomePos(), d.m_6784_(), d.m_6120_()));
        assertTrue(ItemStack.m_150942_(c.getSourceStack(), d.getSourceStack()));
        assertTrue(d.isEnchanted()); // the glint survives the load
        // Once State is removed from the tag, a reload gives IDLE instead of keeping MOLTING from
        // the previous load.
        t.m_128473_("State"); d.m_20258_(t);
        assertEquals(IDLE, d.getState());
    }

    @Test
    void sourceStackEnchantments() {
        var c = fly(70, true, f_44968_, f_44966_, f_44969_, f_44965_, f_44986_, f_44972_, f_44962_, FablesModEnchantments.WIND_DRIFTING.get(), FablesModEnchantments.VENOMOUS.get());
        var speed = c.m_21051_(net.minecraft.world.entity.ai.attributes.Attributes.f_22280_);
        LivingEntity a = creeper(), b = creeper();
        // With all these enchantments on the source, explosion, fire and arrow hits are refused
        // while a generic hit lands, and m_7327_ on creeper a succeeds.
        assertEquals(of(false, false, false, true, true), of(hurt(c, EXPLOSION), hurt(c, IN_FIRE), hurt(c, ARROW), hurt(c, GENERIC), c.m_7327_(a)));
        assertFalse(c.m_7292_(new MobEffectInstance(f_19614_, 100)));
        c.m_8107_(); c.m_8107_();
        // After two ticks the speed attribute is 0.6 scaled by 1.35.
        assertEquals(0.6 * 1.35, speed.m_22135_(), 1e-9);
        creeper().m_6469_(new DamageSource(MOB_ATTACK, c), 100);
        // When a creeper is hurt with c as the attacking entity, c gains all four listed effects.
        assertTrue(c.m_21023_(f_19606_) && c.m_21023_(f_19617_) && c.m_21023_(f_19600_) && c.m_21023_(f_19605_));
        c.setSourceStack(helmet()); c.m_8107_();
        // An unenchanted helmet plus one tick brings the speed back to 0.6.
        assertEquals(0.6, speed.m_22135_(), 1e-9);
        c.m_7105_(false); c.m_7327_(b);
        // Explosions now land. a, hit while the old source stack was on, still has 180 ticks of
        // f_19614_. b, hit after the swap, has no f_19614_ but gets 140 ticks of f_19619_.
        assertEquals(of(true, 180, false, 140), of(hurt(c, EXPLOSION), a.m_21124_(f_19614_).m_19557_(), b.m_21023_(f_19614_), b.m_21124_(f_19619_).m_19557_()));
    }

    @Test
    void targetsRiseNoFall() {
        CrownflyEntity c = fly(70, true), own = fly(70, true), wild = fly(80, false);
        // With the player as second argument, m_7757_ is false for a creeper and for a crownfly
        // owned by the same player, and true for the wild crownfly and for the player itself.
        assertEquals(of(false, false, true, true), of(c.m_7757_(creeper(), p), c.m_7757_(own, p), c.m_7757_(wild, p), c.m_7757_(p, p)));
        set(0, 68, Blocks.f_49991_);
        c.setState(RESTING); c.m_8107_();
        wild.move(new Vec3(0, -10, 0)); wild.move(new Vec3(0, -10, 0));
        // Resting over the block at y 68, one tick sets c's vertical motion to 0.02. The wild
        // crownfly, pushed down twice by 10, stops at 69 and still reports 10.
        assertEquals(of(0.02, 69.0, 10f), of(c.m_20184_().f_82480_, wild.m_20186_(), wild.m_21223_()));
    }

    @Test
    void death() {
        CrownflyEntity c = fly(70, true, f_44962_), v = fly(70, true, f_44963_), u = fly(70, false);
        // All three stand at the same spot, so the box around c holds every drop: exactly one
        // broken, enchanted helmet with CrownflyData. c and v are removed; the untamed u stays in
        // the level dead.
        for (var e : of(c, v, u)) e.m_6074_();
        var drops = w.level.m_45976_(ItemEntity.class, c.m_20191_().m_82400_(5));
        var s = drops.get(0).m_32055_();
        assertTrue(drops.size() == 1 && CrownflyArmorItem.isBroken(s) && s.m_41793_() && s.m_41783_().m_128441_("CrownflyData") && u.m_21224_());
        assertEquals(of(true, true, false), of(c.m_213877_(), v.m_213877_(), u.m_213877_()));
    }
}
