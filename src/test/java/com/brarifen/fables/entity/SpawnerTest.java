/*
 * Drives the crownfly spawner through level ticks. Each world puts the player on a block at the
 * origin with one raw gold block at 10, 60, 5. ticksToSpawn counts ticks until the crownfly total
 * in a large fixed box rises, or gives -1 after 1300. Tests assert where the first crownfly
 * appears, the wait before the next one, and the conditions under which none appear.
 */
package com.brarifen.fables.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.registry.FablesModEntities;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import org.junit.jupiter.api.Test;

class SpawnerTest {
    // a player on a block, one raw gold block 10 away; the level tick drives the spawner
    TestWorld world(ResourceKey<Level> dim) {
        TestWorld w = new TestWorld(dim);
        w.level.m_46597_(new BlockPos(0, 63, 0), Blocks.f_50074_.m_49966_());
        w.level.m_46597_(new BlockPos(10, 60, 5), Blocks.f_152600_.m_49966_());
        w.player.m_6034_(0.5, 64, 0.5);
        return w;
    }
    List<CrownflyEntity> flies(TestWorld w) { return w.level.m_45976_(CrownflyEntity.class, new AABB(-99, -99, -99, 99, 199, 99)); }
    // ticks until one more crownfly is there: the tick count, or -1 after 1300 (more than the longest wait)
    int ticksToSpawn(TestWorld w) {
        int n = flies(w).size();
        for (int i = 1; i <= 1300; i++) {
            w.level.tick();
            if (flies(w).size() > n) return i;
        }
        return -1;
    }

    @Test
    void spawnsOneHomedCrownflyAbovePileThenWaits() {
        TestWorld w = world(Level.f_46429_);
        assertTrue(ticksToSpawn(w) > 0);
        List<CrownflyEntity> f = flies(w);
        assertEquals(1, f.size());
        // The crownfly appears at 9, 61, 4, one above the pile's y and one less in x and z, and
        // takes that block as its home.
        assertEquals(new BlockPos(9, 61, 4), f.get(0).m_20183_());
        assertEquals(f.get(0).m_20183_(), f.get(0).getHomePos());
        f.get(0).m_146870_();
        int gap = ticksToSpawn(w);
        // With the first one removed, the next spawn comes 100 to 1299 ticks later.
        assertTrue(gap >= 100 && gap <= 1299, "gap " + gap);
    }

    @Test
    void spawnsNoneWhenRuledOut() {
        // The other dimension key never spawns.
        assertEquals(-1, ticksToSpawn(world(Level.f_46428_)));
        TestWorld w = world(Level.f_46429_);
        // Each condition below is undone before the next one is set, so every -1 is caused by one
        // rule alone: the gamerule turned off, a spectator player, then a BROKEN crownfly already
        // at the pile.
        GameRules.BooleanValue rule = w.level.m_46469_().m_46170_(GameRules.f_46134_);
        rule.m_46246_(false, w.server);
        assertEquals(-1, ticksToSpawn(w));
        rule.m_46246_(true, w.server);
        w.player.spectator = true;
        assertEquals(-1, ticksToSpawn(w));
        w.player.spectator = false;
        CrownflyEntity c = FablesModEntities.CROWNFLY.get().m_20615_(w.level);
        c.setState(CrownflyEntity.CrownflyState.BROKEN);
        c.m_6034_(10.5, 61, 5.5);
        w.level.m_7967_(c);
        assertEquals(-1, ticksToSpawn(w));
    }
}
