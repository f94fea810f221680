/*
 * Exercises the mod's blocks in a fresh TestWorld per test. Each test places blocks through their
 * items or calls block methods directly, then reads back state, recorded sounds, particles, game
 * events and entities from the level. The gong test follows one ring to piglins, a ghast, the
 * gong's animation, an advancement and a sound. The bulb test traces LIT and POWERED through a
 * signal sequence, the lamp test walks every state, and the molt test covers placement, a fall
 * onto it and loss of support.
 */
package com.brarifen.fables.block;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.block.entity.GongBlockEntity;
import com.brarifen.fables.registry.*;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.ai.memory.WalkTarget;
import net.minecraft.world.entity.ai.sensing.PiglinSpecificSensor;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.*;
import java.util.List;
import org.junit.jupiter.api.Test;

class BlocksTest {
    /**
     * Every placement and hit in these tests targets this position.
     */
    static final BlockPos P = new BlockPos(0, 64, 0);

    static BlockHitResult hit(BlockPos p) { return new BlockHitResult(Vec3.m_82512_(p), Direction.UP, p, false); }

    /**
     * Sets the player's yaw before placing; in these tests yaw 90 gives EAST and yaw 0 gives
     * NORTH. Returns whatever state is at P afterwards, so a refused placement shows up as the old
     * state.
     */
    static BlockState place(TestWorld w, BlockItem item, float yaw) {
        w.player.m_146922_(yaw);
        item.m_40576_(new BlockPlaceContext(w.level, w.player, InteractionHand.MAIN_HAND, new ItemStack(item), hit(P)));
        return w.level.m_8055_(P);
    }

    /**
     * Puts the entity at height 64 on the line z = 0, so x alone sets its distance from P along
     * the x axis.
     */
    static <T extends Entity> T spawn(Level level, EntityType<T> type, double x) {
        T e = type.m_20615_(level);
        e.m_6034_(x, 64, 0);
        level.m_7967_(e);
        return e;
    }

    static VoxelShape shape(BlockState s, Level l) { return s.m_60651_(l, P, CollisionContext.m_82749_()); }

    /**
     * Counts every GONG sound the level has recorded, so each ring adds exactly one.
     */
    static long gongs(Level level) { return level.sounds.stream().filter(s -> s.sound() == FablesModSounds.GONG.get()).count(); }

    @Test
    void gongRingsByPlayerSignalAndProjectile() {
        TestWorld w = new TestWorld();
        BlockState s = place(w, FablesModItems.GONG.get(), 90);
        assertEquals(Direction.EAST, s.m_61143_(GongBlock.FACING));
        // Facing EAST, the collision shape is a slab from x 7 to 9 of 16; turned clockwise 90 it
        // runs from z 7 to 9.
        assertEquals(Block.m_49796_(7, 0, 0, 9, 16, 16), shape(s, w.level));
        assertEquals(Block.m_49796_(0, 0, 7, 16, 16, 9), shape(s.rotate(w.level, P, Rotation.CLOCKWISE_90), w.level));
        // A piglin at x 20 is reached and one at x 30 is not, so the gong's reach ends between
        // those distances.
        Piglin near = spawn(w.level, EntityType.PIGLIN, 20), far = spawn(w.level, EntityType.PIGLIN, 30);
        Ghast ghast = spawn(w.level, EntityType.GHAST, 5);
        assertEquals(InteractionResult.CONSUME, s.m_60734_().m_6227_(s, w.level, P, w.player, InteractionHand.MAIN_HAND, hit(P)));
        WalkTarget t = near.m_6274_().m_21952_(MemoryModuleType.f_26370_).orElseThrow();
        // The near piglin gets a walk target at P with speed 1.2 and close-enough distance 2, plus
        // a "gong_barter_buff" value of 200 in its persistent data.
        assertEquals(List.of(P, 1.2F, 2), List.of(t.pos, t.speedModifier, t.closeEnoughDist));
        assertEquals(200, near.getPersistentData().m_128451_("gong_barter_buff"));
        assertFalse(far.m_6274_().m_21874_(MemoryModuleType.f_26370_) || far.getPersistentData().m_128441_("gong_barter_buff"));
        // The ghast at x 5 gets MobEffects.f_19619_ lasting 200, while neither the near piglin nor
        // the player gets it.
        assertEquals(200, ghast.m_21124_(MobEffects.f_19619_).m_19557_());
        assertFalse(near.m_21023_(MobEffects.f_19619_) || w.player.m_21023_(MobEffects.f_19619_));
        assertEquals("interact", ((GongBlockEntity) w.level.m_7702_(P)).getAnimatableInstanceCache().getManager().getAnimationControllers().get("controller").triggeredAnimation);
        // The same use awards fables:ding_dong, whose progress reports m_8193_ true.
        assertTrue(w.player.m_8960_().m_135996_(w.server.m_129889_().m_136041_(new ResourceLocation("fables", "ding_dong"))).m_8193_());
        assertEquals(1, gongs(w.level));
        // redstone: rising rings once, steady and falling only store POWERED
        w.level.setSignal(P.m_7494_(), 15);
        // The count of 2 below is the player's ring plus the one rising edge to 15; moving to 10
        // adds no ring.
        w.level.setSignal(P.m_7494_(), 10);
        assertTrue(w.level.m_8055_(P).m_61143_(GongBlock.POWERED));
        w.level.setSignal(P.m_7494_(), 0);
        assertFalse(w.level.m_8055_(P).m_61143_(GongBlock.POWERED));
        assertEquals(2, gongs(w.level));
        // A projectile with no owner rings the gong a third time.
        s.m_60734_().m_5581_(w.level, s, hit(P), new Projectile(null, w.level) {});
        assertEquals(3, gongs(w.level));
    }

    @Test
    void gongSkipsClientsAndOtherDimensions() {
        // In Level.f_46428_ the redstone ring still sounds once, but the ghast gets no f_19619_
        // effect there, unlike in the default dimension.
        TestWorld w = new TestWorld(Level.f_46428_);
        Level client = Minecraft.m_91087_().f_91073_;
        BlockState s = FablesModBlocks.GONG.get().m_49966_();
        // Using the gong on the client level returns SUCCESS and records no sound there.
        assertEquals(InteractionResult.SUCCESS, s.m_60734_().m_6227_(s, client, P, w.player, InteractionHand.MAIN_HAND, hit(P)));
        assertEquals(0, gongs(client));
        Ghast ghast = spawn(w.level, EntityType.GHAST, 5);
        w.level.m_46597_(P, s);
        w.level.setSignal(P.m_7494_(), 15);
        assertEquals(1, gongs(w.level));
        assertFalse(ghast.m_21023_(MobEffects.f_19619_));
    }

    @Test
    void bulbFlipsOnRisingSignalAndRepelsPiglinsWhenLit() {
        TestWorld w = new TestWorld();
        BlockPos below = P.m_7495_();
        // The signal is on before the bulb is placed, so the first reading shows how the bulb
        // behaves when placed in a powered spot.
        w.level.setSignal(below, 15);
        w.level.m_46597_(P, FablesModBlocks.ROSE_GOLD_BULB.get().m_49966_());
        String seen = "";
        // A power of -1 reads the state without changing the signal. LIT starts true when the bulb
        // is placed powered, survives the drop to 0 and flips off at the next rise to 15. Both
        // light values follow LIT (15 or 0), and isValidRepellent matches LIT.
        for (int power : new int[]{-1, 0, 15, 0}) {
            if (power >= 0) w.level.setSignal(below, power);
            BlockState s = w.level.m_8055_(P);
            seen += s.m_61143_(RoseGoldBulbBlock.LIT) + "/" + s.m_61143_(RoseGoldBulbBlock.POWERED) + "/" + s.m_60791_() + "/"
                    + s.m_60674_(w.level, P) + "/" + PiglinSpecificSensor.isValidRepellent(w.level, P) + " ";
        }
        assertEquals("true/true/15/15/true true/false/15/15/true false/true/0/0/false false/false/0/0/false ", seen);
        // Blocks.f_50084_ also counts as a repellent at the same spot.
        w.level.m_46597_(P, Blocks.f_50084_.m_49966_());
        assertTrue(PiglinSpecificSensor.isValidRepellent(w.level, P));
    }

    @Test
    void lampShapesParticlesAndLight() {
        TestWorld w = new TestWorld();
        RoseGoldLampBlock lamp = (RoseGoldLampBlock) FablesModBlocks.ROSE_GOLD_LAMP.get();
        RandomSource r = RandomSource.m_216327_();
        // Walks every state of the lamp; only the f_153459_ property is read, as "hanging".
        for (BlockState s : lamp.m_49965_().m_61056_()) {
            boolean hanging = s.m_61143_(RoseGoldLampBlock.f_153459_);
            assertEquals(12, s.m_60791_());
            // The shape of a hanging state starts 0.125 above the block floor; other states start
            // at 0.
            assertEquals(hanging ? 0.125 : 0.0, shape(s, w.level).bounds().f_82289_);
            w.level.particles.clear();
            // A hundred calls of m_214162_ give the random source many tries. Only hanging states
            // emit, and every particle is a flyheart at y 64.
            for (int i = 0; i < 100; i++) lamp.m_214162_(s, w.level, P, r);
            assertEquals(hanging, !w.level.particles.isEmpty());
            assertTrue(w.level.particles.stream().allMatch(p -> p.type() == FablesModParticles.FLYHEART_PARTICLE.get() && p.y() == 64));
        }
    }

    @Test
    void moltPlacementSurvivalAndFalls() {
        TestWorld w = new TestWorld();
        BlockItem item = FablesModItems.CROWNFLY_MOLT.get();
        // With nothing around P the placement is refused, and P still reports m_60795_.
        assertTrue(place(w, item, 0).m_60795_());
        w.level.m_46597_(P.m_7495_(), Blocks.f_50074_.m_49966_());
        w.level.m_46597_(P, Blocks.f_49990_.m_49966_());
        // With Blocks.f_50074_ below and Blocks.f_49990_ at P, placement succeeds: the block is
        // WATERLOGGED, keeps Fluids.f_76193_ at P and faces NORTH at yaw 0.
        BlockState s = place(w, item, 0);
        assertTrue(s.m_61143_(CrownflyMoltBlock.WATERLOGGED));
        assertEquals(Fluids.f_76193_, w.level.m_6425_(P).m_76152_());
        assertEquals(Direction.NORTH, s.m_61143_(CrownflyMoltBlock.f_54117_));
        // A piglin falling onto the molt with distance 3 leaves it unchanged. The player doing the
        // same removes it, posts one GameEvent.f_157794_ at P's centre and drops the molt item.
        s.m_60734_().m_142072_(w.level, s, P, spawn(w.level, EntityType.PIGLIN, 0), 3);
        assertSame(s, w.level.m_8055_(P));
        s.m_60734_().m_142072_(w.level, s, P, w.player, 3);
        assertTrue(w.level.m_8055_(P).m_60795_());
        assertEquals(List.of(new Level.GameEventRecord(GameEvent.f_157794_, Vec3.m_82512_(P), w.player, s)), w.level.gameEvents);
        assertTrue(w.level.entities.stream().anyMatch(e -> e instanceof ItemEntity i && i.m_32055_().m_41720_() == item));
        w.level.m_46597_(P, s);
        // Removing the block below also removes the molt.
        w.level.m_7471_(P.m_7495_(), false);
        assertTrue(w.level.m_8055_(P).m_60795_());
    }
}
