/*
 * Spawns CrownflyEntity mobs near piles of Blocks.f_152600_ around players. m_7995_ first checks
 * the first flag, a game rule, one dimension key and a randomized countdown. Then, for each player
 * not passing m_5833_, it asks findGoldPiles for candidate centers and skips any center with a
 * CrownflyEntity within OCCUPIED_RADIUS. It spawns at most one mob per player, at the first free
 * spot found above a pile. findGoldPiles samples a grid around the player, counts matching blocks
 * in a small sphere at each sample and reduces the hits to their centroid. The spawn delay is the
 * only state kept between calls.
 */
package com.brarifen.fables.entity.spawner;

import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.registry.FablesModEntities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.CustomSpawner;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

public class CrownflySpawner implements CustomSpawner {
    /**
     * The field starts at 0, so the first call gets past the delay check.
     */
    private int nextSpawnDelay = 0;

    // Gold detection settings
    private static final int GOLD_SCAN_RADIUS = 2; // Scan step and radius around each scan point
    private static final int MAX_GOLD_SCAN_RADIUS = 4;
    private static final int MIN_GOLD_BLOCKS = 1; // Minimum gold blocks to count as a pile
    private static final int OCCUPIED_RADIUS = 12; // Don't spawn if Crownfly within this of pile
    private static final int PLAYER_RADIUS = 48; // Search radius around players

    @Override
    public int m_7995_(ServerLevel pLevel, boolean pSpawnEnemies, boolean pSpawnFriendlies) {
        if (!pSpawnEnemies) return 0;
        if (!pLevel.m_46469_().m_46207_(GameRules.f_46134_)) return 0;
        if (!pLevel.m_46472_().equals(Level.f_46429_)) return 0;
        // Because of the pre-decrement, a stored 0 or 1 lets the call through. The reset below
        // sets the wait to 100 plus a random draw, even if no player later gets a spawn.
        if (--this.nextSpawnDelay > 0) return 0;
        this.nextSpawnDelay = 100 + pLevel.f_46441_.m_188503_(1200);

        int spawned = 0;

        for (ServerPlayer player : pLevel.m_6907_()) {
            if (player.m_5833_()) continue;

            List<BlockPos> goldPiles = findGoldPiles(pLevel, player.m_20183_());

            for (BlockPos pileCenter : goldPiles) {
                if (isCrownflyNearby(pLevel, pileCenter)) continue;

                BlockPos spawnPos = findSpawnPosAbovePile(pLevel, pileCenter);
                if (spawnPos != null && spawnCrownfly(pLevel, spawnPos)) {
                    spawned++;
                    // The break limits each player to one spawn per call; a failed spawn moves on
                    // to the next pile.
                    break;
                }
            }
        }

        return spawned;
    }

    private List<BlockPos> findGoldPiles(ServerLevel level, BlockPos playerPos) {
        List<BlockPos> piles = new ArrayList<>();

        Set<BlockPos> visited = new HashSet<>();
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        // x and z step by 2 across -48..48, giving 49 samples per axis, while y steps by 1 across
        // -16..16. That makes up to 49*33*49 = 79233 samples per player before the visited filter.
        for (int x = -PLAYER_RADIUS; x <= PLAYER_RADIUS; x += GOLD_SCAN_RADIUS) {
            for (int y = -16; y <= 16; y += 1) {
                for (int z = -PLAYER_RADIUS; z <= PLAYER_RADIUS; z += GOLD_SCAN_RADIUS) {
                    cursor.m_122178_(playerPos.m_123341_() + x, playerPos.m_123342_() + y, playerPos.m_123343_() + z);
                    // Samples snap to a 2-block grid, while y steps by 1, so two successive y
                    // values can share a cell. For example, y 64 and 65 both map to 64, so the
                    // second sample is skipped and its sphere is never counted.
                    BlockPos normalized = normalizeToGrid(cursor, GOLD_SCAN_RADIUS);

                    if (visited.contains(normalized)) continue;
                    visited.add(normalized);

                    // The count only has to reach MIN_GOLD_BLOCKS (1), so a single matching block
                    // makes a pile. The spheres of neighbouring samples overlap, so nearby samples
                    // can report the same blocks and nearly equal centers.
                    int count = countRawGoldInRadius(level, cursor, GOLD_SCAN_RADIUS);
                    if (count >= MIN_GOLD_BLOCKS) {
                        BlockPos pileCenter = findGoldCentroid(level, cursor, GOLD_SCAN_RADIUS);
                        piles.add(pileCenter);
                    }
                }
            }
        }

        return piles;
    }

    private int countRawGoldInRadius(ServerLevel level, BlockPos center, int radius) {
        int count = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    pos.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                    // Sphere test: with radius 2, an offset counts when its squared length is at
                    // most 4. So (2,0,0) and (1,1,1) are inside, but (1,1,2) at 6 is not.
                    if (x*x + y*y + z*z <= radius*radius) {
                        if (level.m_8055_(pos).m_60713_(Blocks.f_152600_)) {
                            count++;
                        }
                    }
                }
            }
        }

        return count;
    }

    /**
     * Averages over the same spherical set that countRawGoldInRadius counts, so both methods must
     * keep identical bounds to agree.
     */
    private BlockPos findGoldCentroid(ServerLevel level, BlockPos center, int radius) {
        long sumX = 0, sumY = 0, sumZ = 0;
        int count = 0;
        BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();

        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    pos.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                    if (x*x + y*y + z*z <= radius*radius) {
                        if (level.m_8055_(pos).m_60713_(Blocks.f_152600_)) {
                            sumX += pos.m_123341_();
                            sumY += pos.m_123342_();
                            sumZ += pos.m_123343_();
                            count++;
                        }
                    }
                }
            }
        }

        if (count == 0) return center;
        // Integer division truncates toward zero: a sum of -3 over 2 blocks gives -1, not -2.
        return new BlockPos((int)(sumX / count), (int)(sumY / count), (int)(sumZ / count));
    }

    private boolean isCrownflyNearby(ServerLevel level, BlockPos pileCenter) {
        // The unit box at the center is grown by 12 on every side, making it 25 blocks wide.
        AABB searchBox = new AABB(pileCenter).m_82400_(OCCUPIED_RADIUS);
        return !level.m_45976_(CrownflyEntity.class, searchBox).isEmpty();
    }

    @Nullable
    private BlockPos findSpawnPosAbovePile(ServerLevel level, BlockPos pileCenter) {
        // Layers 1 to 4 above the center are tried first, then x and z from -1 to 2, an uneven
        // 4-by-4 footprint. The first spot where both the position and its m_7494_ pass m_60795_
        // is used.
        for (int y = 1; y <= 4; y++) {
            for (int x = -1; x <= 2; x++) {
                for (int z = -1; z <= 2; z++) {
                    BlockPos pos = pileCenter.m_7918_(x, y, z);
                    if (level.m_8055_(pos).m_60795_() && level.m_8055_(pos.m_7494_()).m_60795_()) {
                        return pos;
                    }
                }
            }
        }
        return null;
    }

    private boolean spawnCrownfly(ServerLevel level, BlockPos pos) {
        CrownflyEntity mob = FablesModEntities.CROWNFLY.get().m_20615_(level);
        if (mob == null) return false;

        mob.m_20035_(pos, level.f_46441_.m_188501_() * 360F, 0F);
        // m_6518_ runs before the two checks below, so a mob that fails them has already been
        // prepared but is never handed to m_47205_.
        mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.NATURAL, null, null);

        if (!level.m_143340_(pos)) return false;
        if (!level.m_45786_(mob)) return false;

        // The home position is set to the spawn point, and only after both checks pass.
        mob.setHomePos(pos);
        level.m_47205_(mob);
        return true;
    }

    /**
     * floorDiv keeps negative values on the grid: -3 with grid 2 maps to -4, where plain division
     * would give -2.
     */
    private BlockPos normalizeToGrid(BlockPos pos, int grid) {
        return new BlockPos(
                Math.floorDiv(pos.m_123341_(), grid) * grid,
                Math.floorDiv(pos.m_123342_(), grid) * grid,
                Math.floorDiv(pos.m_123343_(), grid) * grid
        );
    }
}
