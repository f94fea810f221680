/*
 * Tests the mod's items by calling their Item methods directly with server player p in a
 * TestWorld, then checking the entities, sounds, particles and advancements left behind. lookDown
 * and on aim at a block placed at FLOOR, so spawned entities are expected just above it. Several
 * tests repeat a case with a fresh client LocalPlayer to check that the item changes nothing
 * there.
 */
package com.brarifen.fables.item;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.entity.CrownflyEntity.*;
import com.brarifen.fables.entity.Heartfly;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.registry.*;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.*;
import org.junit.jupiter.api.Test;

class ItemsTest {
    final TestWorld w = new TestWorld();
    final Player p = w.player;
    static final BlockPos FLOOR = new BlockPos(0, 62, 0);

    /**
     * True only when every criterion of advancement fables:id has been obtained.
     */
    boolean done(String id) {
        return w.player.m_8960_().m_135996_(w.server.m_129889_().m_136041_(new ResourceLocation("fables", id))).m_8193_();
    }

    /** 2 air blocks above FLOOR, looking down. */
    void lookDown(Player pl) {
        pl.m_9236_().m_46597_(FLOOR, Blocks.f_50074_.m_49966_());
        // A pitch of 90 faces straight down, so the look ray from y 64.5 meets the top of FLOOR.
        pl.m_7678_(0.5, 64.5, 0.5, 0, 90);
    }

    List<CrownflyEntity> flies(Level l) {
        return l.entities.stream().filter(e -> e instanceof CrownflyEntity).map(e -> (CrownflyEntity) e).toList();
    }

    ItemStack helmet() { return new ItemStack(FablesModItems.CROWNFLY_HELMET.get()); }

    static LocalPlayer client() { return new LocalPlayer(Minecraft.m_91087_().f_91073_, "c"); }

    /**
     * Item.use takes the stack from the hand, so s is equipped first; consumesAction is true for
     * SUCCESS and CONSUME and false for PASS and FAIL.
     */
    boolean use(Item i, Player pl, ItemStack s) {
        pl.m_8061_(EquipmentSlot.MAINHAND, s);
        return i.use(pl.m_9236_(), pl, InteractionHand.MAIN_HAND).getResult().consumesAction();
    }

    UseOnContext on(ItemStack s) {
        return new UseOnContext(w.level, p, InteractionHand.MAIN_HAND, s, new BlockHitResult(Vec3.m_82512_(FLOOR), Direction.UP, FLOOR, false));
    }

    /**
     * At health 10 and food 10, one beet gives health 12, food 16 and five FLYHEART particles. At
     * full health it adds 2 absorption instead. From 19 it stops at 20, and only then is
     * healthmaxxing done. The client run uses the same stack, now at 0.
     */
    @Test
    void heartbeetHealsThenFillsAbsorption() {
        Item beet = FablesModItems.HEARTBEET.get();
        ItemStack stack = new ItemStack(beet, 3);
        p.m_21153_(10);
        FoodData.of(p).foodLevel = 10;
        beet.finishUsingItem(stack, w.level, p);
        assertEquals(List.of(12f, 0f, 2, 16), List.of(p.getHealth(), p.getAbsorptionAmount(), stack.getCount(), FoodData.of(p).foodLevel));
        assertEquals(5, w.level.particles.stream().filter(x -> x.type() == FablesModParticles.FLYHEART_PARTICLE.get()).count());
        p.m_21153_(p.getMaxHealth());
        beet.finishUsingItem(stack, w.level, p);
        assertEquals(2f, p.getAbsorptionAmount());
        assertFalse(done("healthmaxxing"));
        p.setAbsorptionAmount(19);
        beet.finishUsingItem(stack, w.level, p);
        assertEquals(20f, p.getAbsorptionAmount());
        assertTrue(done("healthmaxxing"));
        LocalPlayer c = client();
        c.m_21153_(10);
        beet.finishUsingItem(stack, c.m_9236_(), c);
        assertEquals(List.of(10f, 0), List.of(c.getHealth(), stack.getCount()));
    }

    /**
     * Jewel 7 in the tag comes back as DIAMOND on a BROKEN crownfly with 1 health. On the client,
     * use still reports a consumed action, yet the count stays 1 and no crownfly appears.
     */
    @Test
    void brokenCrownflySpawnsAboveLookedAtBlock() {
        Item item = FablesModItems.BROKEN_CROWNFLY.get();
        ItemStack stack = new ItemStack(item, 2);
        stack.getOrCreateTag().putInt("Jewel", 7);
        lookDown(p);
        assertTrue(use(item, p, stack));
        CrownflyEntity fly = flies(w.level).get(0);
        assertEquals(List.of(FLOOR.m_7494_(), CrownflyState.BROKEN, 1f, CrownflyJewel.DIAMOND, 1),
                List.of(fly.m_20183_(), fly.getState(), fly.m_21223_(), fly.getJewel(), stack.getCount()));
        LocalPlayer c = client();
        lookDown(c);
        assertTrue(use(item, c, stack));
        assertEquals(List.of(1, 0), List.of(stack.getCount(), flies(c.m_9236_()).size()));
    }

    /**
     * ctx holds p itself, so the m_20260_(true) set on p is seen by the second useOn on the same
     * ctx.
     */
    @Test
    void helmetSneakUseReleasesFlyingCrownfly() {
        ItemStack stack = helmet();
        lookDown(p);
        UseOnContext ctx = on(stack);
        assertEquals(InteractionResult.PASS, stack.m_41720_().useOn(ctx));
        assertTrue(flies(w.level).isEmpty());
        p.m_20260_(true);
        assertEquals(InteractionResult.CONSUME, stack.m_41720_().useOn(ctx));
        CrownflyEntity fly = flies(w.level).get(0);
        assertEquals(List.of(FLOOR.m_7494_(), CrownflyState.FLYING, 0, true),
                List.of(fly.m_20183_(), fly.getState(), stack.getCount(), done("go_crownfly")));
    }

    /**
     * Starts from vertical speed vy and fallDistance 3, runs one armor tick and returns the new
     * vertical speed.
     */
    double drift(ItemStack s, double vy) {
        p.m_20334_(0, vy, 0);
        p.fallDistance = 3;
        s.m_41720_().onArmorTick(s, w.level, p);
        return p.m_20184_().f_82480_;
    }

    /**
     * A drifting helmet turns -0.5 into -0.15 (resetting fallDistance) and -0.1 into -0.04, but
     * leaves a rising 0.2 and a plain helmet alone. List.of evaluates left to right, so
     * fallDistance is read between those two calls.
     */
    @Test
    void windDriftingSlowsOnlyAFall() {
        ItemStack d = helmet();
        d.enchant(FablesModEnchantments.WIND_DRIFTING.get(), 1);
        assertEquals(-0.15, drift(d, -0.5), 1e-9);
        assertEquals(0f, p.fallDistance);
        assertEquals(-0.04, drift(d, -0.1), 1e-9);
        assertEquals(List.of(0.2, 3f, -0.5), List.of(drift(d, 0.2), p.fallDistance, drift(helmet(), -0.5)));
        lookDown(p);
        // Moving down 2 from y 64.5 stops on FLOOR's top at 63.
        p.move(new Vec3(0, -2, 0));
        assertEquals(-0.5, drift(d, -0.5));
    }

    /**
     * At max damage minus 3, an 8-point hit adds 2 damage and the next one breaks the helmet,
     * leaving a broken crownfly with Jewel 3 in slot 0. With all 36 slots full, the broken item is
     * dropped instead.
     */
    @Test
    void helmetBreakingSwapsInBrokenCrownfly() {
        ItemStack worn = helmet();
        worn.getOrCreateTag().putInt("Jewel", 3);
        worn.setDamageValue(worn.getMaxDamage() - 3);
        p.m_8061_(EquipmentSlot.HEAD, worn);
        p.m_6469_(new DamageSource(DamageTypes.GENERIC, null), 8);
        assertEquals(worn.getMaxDamage() - 1, worn.getDamageValue());
        p.m_6469_(new DamageSource(DamageTypes.MOB_ATTACK, null), 8);
        ItemStack broken = p.getInventory().getItem(0);
        assertEquals(List.of(true, FablesModItems.BROKEN_CROWNFLY.get(), 3, true), List.of(p.m_6844_(EquipmentSlot.HEAD)
                .m_41619_(), broken.m_41720_(), broken.getTag().getInt("Jewel"), CrownflyArmorItem.isBroken(broken)));
        for (int i = 0; i < 36; i++) p.getInventory().m_6836_(i, new ItemStack(Items.f_42415_, 64));
        p.m_8061_(EquipmentSlot.HEAD, worn = helmet());
        worn.m_41720_().damageItem(worn, worn.getMaxDamage(), p, e -> {});
        assertTrue(w.level.entities.stream().anyMatch(e -> e instanceof ItemEntity ie && CrownflyArmorItem.isBroken(ie.m_32055_())));
    }

    /**
     * With the head cleared first, the failed use leaves p wearing no gold. At the table,
     * RESPIRATION and AQUA_AFFINITY are refused and Enchantments.f_44965_ is accepted.
     */
    @Test
    void helmetRulesForBrokenStacksTableAndPiglins() {
        ItemStack stack = helmet();
        Item item = stack.m_41720_();
        assertTrue(use(item, p, stack));
        assertEquals(List.of(FablesModSounds.CROWNFLY_EQUIP.get()), w.level.sounds.stream().map(Level.Sound::sound).toList());
        assertTrue(Piglin.isWearingGold(p));
        ItemStack broken = helmet();
        CrownflyArmorItem.setBroken(broken, true);
        assertFalse(broken.canEquip(EquipmentSlot.HEAD, p) || broken.isDamageableItem());
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.EMPTY);
        assertFalse(use(item, p, broken));
        assertFalse(Piglin.isWearingGold(p));
        assertEquals(List.of(false, false, true), java.util.stream.Stream.of(Enchantments.RESPIRATION,
                Enchantments.AQUA_AFFINITY, Enchantments.f_44965_).map(e -> item.canApplyAtEnchantingTable(stack, e)).toList());
    }

    /**
     * A crownfly given m_6518_ with MobSpawnType.NATURAL and null for the other arguments gets no
     * home.
     */
    @Test
    void spawnEggsSpawnAndCrownflyEggSetsHome() {
        FablesModItems.CROWNFLY_SPAWN_EGG.get().useOn(on(new ItemStack(FablesModItems.CROWNFLY_SPAWN_EGG.get())));
        assertEquals(FLOOR.m_7494_(), flies(w.level).get(0).getHomePos());
        FablesModItems.HEARTFLY_SPAWN_EGG.get().useOn(on(new ItemStack(FablesModItems.HEARTFLY_SPAWN_EGG.get())));
        assertTrue(w.level.entities.stream().anyMatch(e -> e instanceof Heartfly));
        CrownflyEntity wild = FablesModEntities.CROWNFLY.get().m_20615_(w.level);
        wild.m_6518_(w.level, null, MobSpawnType.NATURAL, null, null);
        assertFalse(wild.hasHome());
    }
}
