/*
 * Tests heartflies tied to a player who wears the heart gold amulet in the Curios necklace slot.
 * It covers amulet spawning, orbiting and teleporting to the owner, death when life runs out or
 * the amulet is removed, healing of the owner's tamed crownflies, goal choice, immunities and
 * save/load. world equips the amulet by using it from the main hand. fly sets an owner's UUID and
 * a 400-tick life. owned lists heartflies within 32 blocks of the player whose owner is that
 * player.
 */
package com.brarifen.fables.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.registry.FablesModEntities;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.registry.FablesModParticles;
import com.brarifen.fables.registry.FablesModSounds;
import java.util.*;
import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class HeartflyTest {
    static TestWorld world() { TestWorld w = new TestWorld(); wear(w.player, true); return w; }
    /**
     * Equipping must move the amulet from the hand into necklace slot 0, which the assertion
     * checks. Unequipping clears that slot directly instead.
     */
    static void wear(Player p, boolean on) {
        p.m_20242_(true);
        if (!on) { CuriosApi.getCuriosInventory(p).get().setStack("necklace", 0, ItemStack.EMPTY); return; }
        p.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(FablesModItems.HEART_GOLD_AMULET.get()));
        FablesModItems.HEART_GOLD_AMULET.get().use(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        assertTrue(p.m_21120_(InteractionHand.MAIN_HAND).isEmpty() && CuriosApi.getCuriosInventory(p).get().getStack("necklace", 0).m_150930_(FablesModItems.HEART_GOLD_AMULET.get()));
    }
    static Heartfly fly(Level l, Player owner) {
        Heartfly f = FablesModEntities.HEARTFLY.get().m_20615_(l);
        if (owner != null) { f.setOwnerUUID(owner.m_20148_()); f.setLimitedLife(400); }
        l.m_7967_(f);
        return f;
    }
    static List<Heartfly> owned(TestWorld w) { return w.level.m_6443_(Heartfly.class, w.player.m_20191_().m_82400_(32), f -> f.getOwner() == w.player); }
    static void tick(TestWorld w, int n) { for (int i = 0; i < n; i++) w.level.tick(); }

    @Test
    void amuletSpawnsOwnedHeartflyEvery200TicksWhileFewerThanThree() {
        TestWorld w = world();
        ServerPlayer other = new ServerPlayer(w.server, w.level, "other");
        w.level.m_7967_(other);
        wear(other, true);
        // Three heartflies owned by another player do not count toward the test player's limit.
        // After one tick the test player gets one at 0.5, 0.5, 0.5 with 400 life ticks and a
        // single spawn sound.
        for (int i = 0; i < 3; i++) fly(w.level, other);
        tick(w, 1);
        Heartfly f = owned(w).get(0);
        assertEquals(List.of(0.5, 0.5, 0.5, 400), List.of(f.m_20185_(), f.m_20186_(), f.m_20189_(), f.save().m_128451_("LifeTicks")));
        assertEquals(1, w.level.sounds.stream().filter(s -> s.sound() == FablesModSounds.HEARTFLY_SPAWN.get()).count());
        tick(w, 199);
        // Through tick 200 there is still only one.
        assertEquals(1, owned(w).size());
        fly(w.level, w.player);
        Heartfly g = fly(w.level, w.player);
        tick(w, 1);
        // At tick 201 three are already near, so the spawn adds none. With g gone, the next 200
        // ticks bring the count back to three.
        assertEquals(3, owned(w).size()); // three near: none added
        g.m_146870_();
        tick(w, 200);
        assertEquals(3, owned(w).size());
    }

    @Test
    void ownedHeartflyOrbitsOwnerAndTeleportsBack() {
        TestWorld w = world();
        Heartfly f = fly(w.level, w.player);
        f.m_6034_(8, 2, 0);
        tick(w, 40);
        assertTrue(f.f_19794_);
        // Starting from 8, 2, 0, after 40 ticks it circles the origin at radius 2.5, 0.8 above the
        // player's m_20188_ height, with f_19794_ true.
        assertEquals(2.5, Math.hypot(f.m_20185_(), f.m_20189_()), 1e-6);
        assertEquals(w.player.m_20188_() + 0.8, f.m_20186_(), 1e-6);
        w.player.m_6034_(50.5, 0, 50.5);
        for (BlockPos p : BlockPos.m_121940_(new BlockPos(47, -1, 47), new BlockPos(53, -1, 53))) w.level.m_46597_(p.m_7949_(), Blocks.f_50074_.m_49966_());
        // After the player moves 50 blocks out over a 7 by 7 floor at y -1, the heartfly teleports
        // within five ticks onto a block centre at y 0, within 3 blocks of the player.
        for (int i = 0; i < 5 && f.m_20270_(w.player) > 10; i++) tick(w, 1);
        assertEquals(List.of(0.5, 0.0, 0.5), List.of(f.m_20185_() % 1, f.m_20186_(), f.m_20189_() % 1));
        assertTrue(Math.abs(f.m_20185_() - 50.5) <= 3 && Math.abs(f.m_20189_() - 50.5) <= 3);
    }

    @Test
    void heartflyDiesWhenItsLifeRunsOutOrWithoutAmuletAndIsRemoved10TicksLater() {
        TestWorld w = world();
        Heartfly a = fly(w.level, w.player), b = fly(w.level, w.player);
        a.setLimitedLife(2);
        tick(w, 1);
        // With life 2, a is alive after one tick and dead after the second, with one despawn
        // sound, while b with 400 lives on.
        assertFalse(a.m_21224_());
        tick(w, 1);
        assertTrue(a.m_21224_() && !b.m_21224_());
        assertEquals(1, w.level.sounds.stream().filter(s -> s.sound() == FablesModSounds.HEARTFLY_DESPAWN.get()).count());
        wear(w.player, false);
        tick(w, 1);
        // Once the amulet is removed, b dies within one tick.
        assertTrue(b.m_21224_());
        tick(w, 8);
        // a died at tick 2, is still present at tick 11 and is removed at tick 12, ten ticks after
        // death. b, dead since tick 3, is still present.
        assertFalse(a.m_213877_());
        tick(w, 1);
        assertTrue(a.m_213877_() && !b.m_213877_());
        Level client = Minecraft.m_91087_().f_91073_;
        Heartfly c = fly(client, null);
        int before = client.particles.size();
        for (int i = 0; i < 25; i++) c.m_8119_();
        // On the client level, 25 ticks of an unowned heartfly add two flyheart particles.
        assertEquals(2, client.particles.stream().skip(before).filter(p -> p.type() == FablesModParticles.FLYHEART_PARTICLE.get()).count());
    }

    @Test
    void healsHurtTamedAnimalOfOwnerThenDies() {
        TestWorld w = world();
        w.level.m_46597_(new BlockPos(4, -1, 0), Blocks.f_50074_.m_49966_());
        CrownflyEntity wild = crownfly(w, null, 4), full = crownfly(w, w.player, 10), hurt = crownfly(w, w.player, 4);
        tick(w, 1);
        Heartfly f = owned(w).get(0);
        tick(w, 59);
        assertTrue(f.m_213877_());
        // Within 60 ticks the heartfly heals hurt from 4 up to its max of 10, leaves wild and the
        // full one alone, applies f_19617_ with amplifier 2, sends event 70, grants i_need_healing
        // and is removed.
        assertEquals(List.of(4f, 10f, 10f, 2), List.of(wild.m_21223_(), full.m_21223_(), hurt.m_21223_(), hurt.m_21124_(MobEffects.f_19617_).m_19564_()));
        assertTrue(w.level.entityEvents.stream().anyMatch(e -> e.entity() == f && e.id() == 70));
        Advancement adv = w.server.m_129889_().m_136041_(new ResourceLocation("fables", "i_need_healing"));
        assertTrue(w.player.m_8960_().m_135996_(adv).m_8193_());
        int before = w.level.particles.size();
        f.m_7822_((byte) 70);
        // Handling event 70 adds 20 particles.
        assertEquals(20, w.level.particles.size() - before);
        CrownflyEntity big = crownfly(w, w.player, 30);
        big.m_21153_(5);
        big.m_21839_(true); // sits, so it does not wander out of the heartfly's reach
        tick(w, 200);
        // big, at 5 of 30, rises by 10 to 15 instead of to its max, and has no f_19617_ effect
        // left after 200 ticks.
        assertEquals(15f, big.m_21223_());
        assertNull(big.m_21124_(MobEffects.f_19617_));
    }

    static CrownflyEntity crownfly(TestWorld w, Player owner, float health) {
        CrownflyEntity c = FablesModEntities.CROWNFLY.get().m_20615_(w.level);
        // The max is set to at least 10 and at least health before health is set, so health never
        // exceeds the max.
        c.m_21051_(Attributes.f_22276_).m_22100_(Math.max(10, health));
        c.m_21153_(health);
        if (owner != null) c.m_21828_(owner);
        c.m_6034_(4, 0, 0);
        w.level.m_7967_(c);
        return c;
    }

    @Test
    void unownedHeartflyPanicsWandersAndLooksOwnedOneOnlyOrbits() {
        TestWorld w = world();
        Heartfly u = fly(w.level, null), o = fly(w.level, w.player);
        u.m_217043_().random().setSeed(0); // a wander that leaves the player in look range on every run
        Set<String> ranU = new HashSet<>(), ranO = new HashSet<>();
        for (int i = 0; i < 1000; i++) {
            if (i == 900) { u.m_6703_(w.player); o.m_6703_(w.player); }
            tick(w, 1);
            // For each goal running on that tick, records the simple name of the goal class's
            // superclass. From tick 900 both heartflies are set as hurt by the player.
            u.f_21345_.goals.stream().filter(e -> e.running).forEach(e -> ranU.add(e.goal.getClass().getSuperclass().getSimpleName()));
            o.f_21345_.goals.stream().filter(e -> e.running).forEach(e -> ranO.add(e.goal.getClass().getSuperclass().getSimpleName()));
        }
        // The unowned one ran panic, wander and look goals, while the owned one ran only goals
        // that extend Goal directly. The unowned one ends with f_19794_ false.
        assertEquals(Set.of("PanicGoal", "WaterAvoidingRandomFlyingGoal", "LookAtPlayerGoal"), ranU);
        assertEquals(Set.of("Goal"), ranO);
        assertFalse(u.f_19794_);
    }

    @Test
    void ownedImmunitiesAndSaveLoadOfOwnerAndLife() {
        TestWorld w = world();
        Heartfly o = fly(w.level, w.player), u = fly(w.level, null);
        DamageSource attack = new DamageSource(DamageTypes.f_268464_, null), arrow = new DamageSource(DamageTypes.ARROW, null);
        // The owned heartfly ignores f_268464_ and arrow damage with no attacker, but not a mob
        // attack from the player. The unowned one has neither immunity.
        assertTrue(o.m_6673_(attack) && o.m_6673_(arrow));
        assertFalse(o.m_6673_(new DamageSource(DamageTypes.MOB_ATTACK, w.player)) || u.m_6673_(attack) || u.m_6673_(arrow));
        o.setLimitedLife(250);
        CompoundTag byName = new CompoundTag(), stranger = new CompoundTag();
        byName.putString("Owner", "tester");
        stranger.putString("Owner", "nobody");
        // The owned heartfly's own save restores its UUID and 250 life. The name tester resolves
        // to the player's UUID but gives 0 life. An unknown name gives no owner and 0 life.
        for (CompoundTag t : List.of(o.save(), byName, stranger)) {
            Heartfly l = FablesModEntities.HEARTFLY.get().m_20615_(w.level);
            l.load(t);
            assertEquals(t == stranger ? null : w.player.m_20148_(), l.m_21805_());
            assertEquals(t == byName || t == stranger ? 0 : 250, l.save().m_128451_("LifeTicks"));
        }
    }
}
