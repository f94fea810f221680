/*
 * Worn in a curio slot, the amulet keeps a small group of short-lived Heartflies owned by the
 * wearing player. Every 200 of the player's ticks it counts the owned Heartflies within 32 blocks
 * and adds one if there are fewer than three, so the group fills back up one fly at a time.
 */
package com.brarifen.fables.item;

import com.brarifen.fables.entity.Heartfly;
import com.brarifen.fables.item.curio.FableCurioItem;
import com.brarifen.fables.registry.FablesModEntities;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;

public class HeartGoldAmuletItem extends FableCurioItem {
    private final int MAX_SUMMONED_HEARTFLY = 3;

    public HeartGoldAmuletItem(Properties properties) {
        super(properties);
    }

    @Override
    public void curioTick(SlotContext slotContext, ItemStack stack) {
        if (slotContext.entity() instanceof Player player) {
            // With two owned flies nearby at tick 400, one more spawns; with three, none spawns
            // until a fly leaves the 32-block box or its life runs out.
            if (player.tickCount % 200 == 0) {
                int count = getNearbyHeartflies(player);
                if (count < MAX_SUMMONED_HEARTFLY) {
                    spawnHeartfly(player);
                }
            }
        }

        super.curioTick(slotContext, stack);
    }

    private int getNearbyHeartflies(Player player) {
        // Count the Heartflies owned by this player within 32 blocks
        return player.level().getEntitiesOfClass(
                Heartfly.class,
                player.getBoundingBox().inflate(32),
                entity -> entity.getOwner() == player
        ).size();
    }

    private void spawnHeartfly(Player player) {
        Heartfly mob = new Heartfly(FablesModEntities.HEARTFLY.get(), player.level());

        mob.setOwnerUUID(player.getUUID());
        mob.setLimitedLife(400);
        // The fly appears half a block off the player's position on each axis.
        mob.absMoveTo(player.getX() + 0.5, player.getY() + 0.5, player.getZ() + 0.5);
        player.level().addFreshEntity(mob);
        mob.playSpawnSound();
    }
}
