/*
 * Runs crownfly goals over many level ticks on hand-built terrain and checks where crownflies end
 * up, what they pick up and which states they reach. fill lays blocks over a box, copper drops an
 * item at y 64, and until ticks the level until a condition holds. Because until returns the tick
 * count, tests assert both that something happened and how long it took.
 */
package com.brarifen.fables.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.entity.CrownflyEntity.CrownflyState;
import com.brarifen.fables.registry.FablesModBlocks;
import com.brarifen.fables.registry.FablesModEntities;
import com.brarifen.fables.registry.FablesModSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class GoalTest {
    final TestWorld w = new TestWorld();

    CrownflyEntity fly(double x, double y, double z) {
        CrownflyEntity c = FablesModEntities.CROWNFLY.get().m_20615_(w.level);
        c.m_6034_(x, y, z);
        w.level.m_7967_(c);
        return c;
    }
    void fill(Block b, int x0, int x1, int y0, int y1, int z0, int z1) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++) w.level.m_46597_(new BlockPos(x, y, z), b.m_49966_());
    }
    ItemEntity copper(double x, double z) {
        ItemEntity e = new ItemEntity(w.level, x, 64, z, new ItemStack(Items.f_151051_));
        w.level.m_7967_(e);
        return e;
    }
    // ticks until the condition holds; the tick count, or -1 after max
    int until(int max, java.util.function.BooleanSupplier done) {
        for (int i = 1; i <= max; i++) { w.level.tick(); if (done.getAsBoolean()) return i; }
        return -1;
    }

    @Test
    void tamedCrownflyEatsCopperThenMoltsOnRawGold() {
        fill(Blocks.f_50074_, -8, 8, 63, 63, -8, 8);
        fill(Blocks.f_152600_, 0, 1, 64, 64, 0, 1); // a 2x2 pile of raw gold: it keeps the one it chose
        w.player.m_6034_(3, 64, 3);
        CrownflyEntity c = fly(4, 66, 0);
        c.m_21828_(w.player);
        // near lies 3 blocks from the crownfly's start on the floor; far lies outside the floor,
        // which spans -8 to 8.
        ItemEntity near = copper(4, 3), far = copper(-4, -12);
        assertTrue(until(100, () -> c.getState() == CrownflyState.MOLTING) > 0);
        // By the time molting starts, the crownfly has taken near, while far is still a single
        // item.
        assertFalse(near.m_6084_());
        assertEquals(1, far.m_32055_().m_41613_());
        Vec3 perch = c.m_20182_();
        // It stays in MOLTING at the same spot for more than 300 ticks, then flies off and leaves
        // a molt block at its perch.
        assertTrue(until(450, () -> c.getState() != CrownflyState.MOLTING || !c.m_20182_().equals(perch)) > 300);
        assertEquals(CrownflyState.FLYING, c.getState());
        assertEquals(FablesModBlocks.CROWNFLY_MOLT.get(), w.level.m_8055_(BlockPos.m_274446_(perch)).m_60734_());
    }

    @Test
    void restingCrownflyStaysWhenAGoalMovesIt() {
        fill(Blocks.f_50074_, -8, 8, 63, 63, -8, 8);
        CrownflyEntity c = fly(4.5, 64, 0.5);
        c.m_21828_(w.player);
        c.setState(CrownflyState.RESTING);
        ItemEntity near = copper(-1.5, 0.5);
        // After 40 ticks with copper 6 blocks away, the resting crownfly has neither moved nor
        // taken the item.
        until(40, () -> false);
        assertTrue(near.m_6084_());
        assertEquals(new Vec3(4.5, 64, 0.5), c.m_20182_());
    }

    @Test
    void wildCrownflyFindsHomeReturnsAndRests() {
        BlockPos a = new BlockPos(14, 64, -3), b = new BlockPos(13, 66, 3);
        w.level.m_46597_(a, Blocks.f_152600_.m_49966_());
        w.level.m_46597_(b, Blocks.f_152600_.m_49966_());
        CrownflyEntity c = fly(0.5, 66, 0.5);
        c.setState(CrownflyState.RESTING);
        // For 99 ticks no home is found and the 100th tick sets one. a is about 14.1 blocks away
        // and b about 12.7, yet a is chosen.
        until(99, () -> false);
        assertFalse(c.hasHome());
        w.level.tick();
        assertEquals(a, c.getHomePos()); // first in scan order, not the nearest
        w.level.m_7471_(b, false);
        c.setState(CrownflyState.FLYING);
        c.m_6034_(40.5, 66, 0.5);
        // With b gone and the crownfly placed 26 blocks past a along x, it must get close to a
        // within 30 ticks.
        assertTrue(until(30, () -> c.m_20183_().m_123331_(a) <= 144) > 0);
        assertTrue(until(3000, c::isResting) > 0);
        // It rests centred on a's top face at 14.5, 65, -2.5, its yaw a multiple of 90, and leaves
        // rest exactly 100 ticks later.
        assertEquals(new Vec3(14.5, 65, -2.5), c.m_20182_());
        assertEquals(0, c.m_146908_() % 90);
        assertEquals(100, until(200, () -> !c.isResting()));
    }

    @Test
    void brokenStaysAndHopsAvoidLava() {
        fill(Blocks.f_49991_, 1, 9, 60, 100, -40, 40);
        fill(Blocks.f_50074_, -12, 0, 69, 69, -40, 40);
        CrownflyEntity broken = fly(-20.5, 70, 0.5), hopper = fly(-0.5, 70, 0.5);
        broken.setState(CrownflyState.BROKEN);
        broken.setHomePos(new BlockPos(-60, 70, 0));
        // Lava fills x 1 to 9 and the floor ends at x 0. Over 100 ticks the hopper never reaches x
        // 1, and the BROKEN crownfly stays put despite a home 40 blocks away.
        assertEquals(-1, until(100, () -> hopper.m_20185_() >= 1 || broken.m_20185_() != -20.5 || broken.m_20189_() != 0.5));
        assertTrue(hopper.m_20186_() > 70); // it hopped
    }

    @Test
    void attacksEvery20TicksAndFollowsOwner() {
        fill(Blocks.f_50074_, -5, 5, 63, 63, -5, 5);
        w.player.m_6034_(0.5, 64, 0.5);
        CrownflyEntity c = fly(1.5, 65, 0.5);
        c.m_6710_(w.player);
        until(41, () -> false);
        // With the player as target, 41 ticks give three twitch sounds, which fits one attack at
        // the first tick and one every 20 after.
        assertEquals(3, w.level.sounds.stream().filter(s -> s.sound() == FablesModSounds.CROWNFLY_TWITCH.get()).count());
        c.m_146870_();
        CrownflyEntity f = fly(9.5, 65, 0.5);
        f.m_21828_(w.player);
        // f starts 9 blocks from the player and must close to 5 within 40 ticks; the same must
        // then hold from 100 blocks away.
        assertTrue(until(40, () -> f.m_20270_(w.player) <= 5) > 0);
        f.m_6034_(100.5, 65, 0.5);
        assertTrue(until(40, () -> f.m_20270_(w.player) <= 5) > 0); // flying there would take 64 ticks
    }
}
