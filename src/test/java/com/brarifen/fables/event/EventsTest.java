/*
 * Drives the mod's event handlers in a TestWorld whose server player is p, with a client
 * LocalPlayer installed on the Minecraft instance and SimpleChannel.connection set to p, so
 * actions started on the client show up on p. Helpers set up each case: poisonAfterHitBy hits p
 * and reads the poison left, gravityAfterTicks ticks p and reads ENTITY_GRAVITY, pressSummon holds
 * the summon key through one client tick, and rightClick posts a right-button ScreenEvent for one
 * inventory slot. JUnit makes a new instance for each test, so every test gets a fresh world and
 * fresh players.
 */
package com.brarifen.fables.event;

import static net.minecraft.world.entity.EquipmentSlot.*;
import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.client.keybinds.FablesKeybinds;
import com.brarifen.fables.client.sounds.CrownflyFlyingSoundInstance;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

class EventsTest {
    final TestWorld w = new TestWorld();
    final ServerPlayer p = w.player;
    final Minecraft mc = Minecraft.m_91087_();
    final LocalPlayer client = new LocalPlayer(mc.f_91073_, "tester");
    final Item helmet = FablesModItems.CROWNFLY_HELMET.get(), broken = FablesModItems.BROKEN_CROWNFLY.get();
    { mc.f_91074_ = client; SimpleChannel.connection = p; }

    static ItemStack ench(Item i, Enchantment e, int lvl) { var s = new ItemStack(i); s.enchant(e, lvl); return s; }
    <T extends Entity> T add(EntityType<T> t) { T e = t.m_20615_(w.level); w.level.m_7967_(e); return e; }
    /**
     * Removes any poison first so the result comes from this 1-damage MOB_ATTACK hit alone.
     * Returns 0 when p has no poison instance afterwards, and otherwise its m_19557_ value, for
     * example 140 for a level-2 VENOMOUS main-hand item.
     */
    int poisonAfterHitBy(LivingEntity by) {
        p.m_21195_(MobEffects.f_19614_);
        p.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, by), 1);
        var i = p.m_21124_(MobEffects.f_19614_);
        return i == null ? 0 : i.m_19557_();
    }
    /**
     * The attribute is read once after all n ticks, so only the state of the last tick counts; an
     * n of 0 or less reads it without ticking.
     */
    double gravityAfterTicks(int n) { while (n-- > 0) p.m_8119_(); return p.m_21133_(ForgeMod.ENTITY_GRAVITY.get()); }
    /**
     * The key is down for exactly one mc.tick; the loop below then drains unread clicks so one
     * press can't carry into the next call.
     */
    void pressSummon() {
        FablesKeybinds.SUMMON_CROWNFLY.m_7249_(true);
        mc.tick();
        FablesKeybinds.SUMMON_CROWNFLY.m_7249_(false);
        while (FablesKeybinds.SUMMON_CROWNFLY.m_90859_()); // drop clicks nobody polled
    }
    static int jewel(ItemStack s) { return s.m_41783_().m_128451_("Jewel"); }
    CrownflyEntity fly() { return (CrownflyEntity) w.level.entities.stream().filter(e -> e instanceof CrownflyEntity).findFirst().orElse(null); }
    /** Right click on slot i, same stack on client and server. */
    boolean rightClick(int i, ItemStack target, ItemStack carried) {
        // The client gets copies and the server gets the original objects, so server-side changes
        // can be read from the test's own variables, as when gold drops from 2 to 1.
        client.m_150109_().m_6836_(i, target.m_41777_());
        p.m_150109_().m_6836_(i, target);
        client.f_36096_.m_142503_(carried.m_41777_());
        p.f_36096_.m_142503_(carried);
        AbstractContainerScreen<?> screen = new AbstractContainerScreen<>() {};
        screen.f_97734_ = new Slot(client.m_150109_(), i);
        // Forge's post returns true when a handler cancels the event, which these tests read as
        // the click having been taken; the last argument, 1, is the right mouse button.
        return MinecraftForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, 0, 0, 1));
    }

    /**
     * A piglin's buff goes 2, then 1 after one level tick, then the key is removed rather than
     * kept at 0; the creeper's stays at 2.
     */
    @Test
    void gongBuffCountsDownOnLivingTick() {
        var piglin = add(EntityType.PIGLIN).getPersistentData();
        var creeper = add(EntityType.CREEPER).getPersistentData();
        String buff = "gong_barter_buff";
        piglin.m_128405_(buff, 2);
        creeper.m_128405_(buff, 2);
        w.level.tick();
        assertEquals(1, piglin.m_128451_(buff));
        assertEquals(2, creeper.m_128451_(buff));
        w.level.tick();
        assertFalse(piglin.m_128441_(buff));
    }

    /**
     * A level-3 helmet gives 0 while the main hand holds Items.f_42420_ but gives 180 once the
     * hand is empty, so a non-empty main-hand item takes the helmet's place.
     */
    @Test
    void venomousItemOfAttackerPoisons() {
        var piglin = add(EntityType.PIGLIN);
        piglin.m_8061_(MAINHAND, ench(Items.f_42430_, FablesModEnchantments.VENOMOUS.get(), 2));
        assertEquals(140, poisonAfterHitBy(piglin));
        assertEquals(0, poisonAfterHitBy(null));
        piglin.m_8061_(HEAD, ench(helmet, FablesModEnchantments.VENOMOUS.get(), 3));
        piglin.m_8061_(MAINHAND, new ItemStack(Items.f_42420_)); // first tagged item
        assertEquals(0, poisonAfterHitBy(piglin));
        piglin.m_8061_(MAINHAND, ItemStack.f_41583_);
        assertEquals(180, poisonAfterHitBy(piglin));
    }

    @Test
    void windDriftingLowersGravityWhileFalling() {
        p.m_6034_(0.5, 100, 0.5);
        p.m_8061_(CHEST, ench(Items.f_42741_, FablesModEnchantments.WIND_DRIFTING.get(), 1));
        assertEquals(0.01, gravityAfterTicks(2), 1e-9);
        p.m_6034_(0.5, 50, 0.5);
        w.level.m_46597_(new BlockPos(0, 49, 0), Blocks.f_152600_.m_49966_());
        assertEquals(0.08, gravityAfterTicks(1), 1e-9);
        p.m_6034_(0.5, 100, 0.5);
        assertEquals(0.01, gravityAfterTicks(2), 1e-9);
        p.m_8061_(MAINHAND, new ItemStack(helmet)); // first tagged item
        assertEquals(0.08, gravityAfterTicks(1), 1e-9);
    }

    /**
     * The first four presses cover no helmet, the m_20260_ flag off, a cooldown on both sides and
     * a cooldown on the server only; the single assertNull after them covers all four.
     */
    @Test
    void summonKeySpawnsCrownflyFromHelmet() {
        client.m_20260_(true);
        pressSummon(); // no helmet
        p.m_8061_(HEAD, new ItemStack(helmet));
        client.m_20260_(false);
        pressSummon();
        client.m_20260_(true);
        p.m_36335_().m_41524_(helmet, 40);
        client.m_36335_().m_41524_(helmet, 40);
        pressSummon();
        client.m_36335_().cooldowns.clear();
        pressSummon(); // only the server's cooldown
        assertNull(fly());
        p.m_36335_().cooldowns.clear();
        p.m_6034_(3.5, 64, 3.5);
        pressSummon();
        CrownflyEntity fly = fly();
        assertEquals(CrownflyEntity.CrownflyState.FLYING, fly.getState());
        assertEquals(p.m_20097_().m_7494_(), fly.m_20183_());
        assertTrue(p.m_6844_(HEAD).m_41619_());
        assertTrue(p.m_36335_().m_41519_(helmet));
    }

    /**
     * A broken crownfly with Jewel 3 and damage 5 becomes a whole helmet that keeps Jewel 3, has
     * damage 0 and uses up one of the two carried items.
     */
    @Test
    void rightClickRepairsBrokenCrownfly() {
        ItemStack b = new ItemStack(broken), gold = new ItemStack(Items.f_151053_, 2);
        b.m_41784_().m_128405_("Jewel", 3);
        b.m_41721_(5);
        assertTrue(rightClick(4, b, gold));
        var repaired = p.m_150109_().m_8020_(4);
        assertTrue(repaired.m_150930_(helmet));
        assertEquals(3, jewel(repaired));
        assertFalse(CrownflyArmorItem.isBroken(repaired));
        assertEquals(0, repaired.getDamageValue());
        assertEquals(1, gold.getCount());
        assertEquals(FablesModSounds.CROWNFLY_EQUIP.get(), w.level.sounds.get(w.level.sounds.size() - 1).sound());
    }

    /**
     * A jewel that is already set uses nothing. A broken target, Items.f_151053_ on a whole helmet
     * and an empty slot all return false. The creative flag keeps the quartz count at 1.
     */
    @Test
    void rightClickSetsHelmetJewel() {
        ItemStack diamond = new ItemStack(Items.f_42415_, 2), quartz = new ItemStack(Items.f_42692_);
        assertTrue(rightClick(39, new ItemStack(helmet), diamond)); // the head slot
        assertEquals(CrownflyEntity.CrownflyJewel.DIAMOND.ordinal(), jewel(p.m_6844_(HEAD)));
        assertEquals(1, diamond.getCount());
        var adv = p.f_8924_.m_129889_().m_136041_(ResourceLocation.fromNamespaceAndPath("fables", "looksmaxxing"));
        assertTrue(p.m_8960_().m_135996_(adv).m_8193_());
        rightClick(39, p.m_6844_(HEAD), diamond); // same jewel
        assertEquals(1, diamond.getCount());
        assertFalse(rightClick(5, new ItemStack(broken), diamond));
        assertFalse(rightClick(5, new ItemStack(helmet), new ItemStack(Items.f_151053_)));
        assertFalse(rightClick(5, ItemStack.f_41583_, diamond));
        p.m_150110_().f_35937_ = true; // creative: nothing used
        rightClick(6, new ItemStack(helmet), quartz);
        assertEquals(CrownflyEntity.CrownflyJewel.QUARTZ.ordinal(), jewel(p.m_150109_().m_8020_(6)));
        assertEquals(1, quartz.getCount());
    }

    /**
     * Each m_7788_ call copies the entity's x (5) and gives f_119573_ 0.3 after m_20334_(0.25, 0,
     * 0); once the entity is discarded the next call makes m_7801_ true. A crownfly added to the
     * server level through add() queues no sound.
     */
    @Test
    void crownflyJoiningClientLevelPlaysFollowingSound() {
        var fly = FablesModEntities.CROWNFLY.get().m_20615_(mc.f_91073_);
        mc.f_91073_.m_7967_(fly);
        int queued = mc.m_91106_().queued.size();
        var s = (CrownflyFlyingSoundInstance) mc.m_91106_().queued.get(queued - 1);
        fly.m_6034_(5, 70, 5);
        fly.m_20334_(0.25, 0, 0);
        s.m_7788_();
        assertEquals(5, s.f_119575_, 1e-6);
        assertEquals(0.3F, s.f_119573_, 1e-6);
        fly.m_142687_(Entity.RemovalReason.DISCARDED);
        s.m_7788_();
        assertTrue(s.m_7801_());
        add(FablesModEntities.CROWNFLY.get());
        assertEquals(queued, mc.m_91106_().queued.size());
    }
}
