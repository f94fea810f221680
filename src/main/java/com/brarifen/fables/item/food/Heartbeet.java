/*
 * Heartbeet food item. After the normal eating effect, the server adds 2 health, or 2 absorption
 * up to 20 when health is already full, and then sends five heart particles around the player's
 * head. Reaching the absorption cap awards the "healthmaxxing" advancement.
 */
package com.brarifen.fables.item.food;

import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.registry.FablesModParticles;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Heartbeet extends Item {

    public Heartbeet(Properties properties) {
        // The food properties are attached here, so whoever creates the item only passes the base
        // properties.
        super(properties.food(FablesModFood.HEARTBEET));
    }

    @Override
    public ItemStack finishUsingItem(ItemStack stack, Level world, LivingEntity livingEntity) {
        // The parent call applies nutrition and shrinks the stack first; its result is what this
        // method returns.
        ItemStack result = super.finishUsingItem(stack, world, livingEntity);
        if (!world.isClientSide && livingEntity instanceof Player player) {
            // Health heal logic
            float maxHealth = player.getMaxHealth();
            float currentHealth = player.getHealth();
            float healAmount = 2.0F;

            // Any missing health takes the full heal. At 19 of 20 health, heal(2) stops at the
            // maximum, so the extra point is lost and no absorption is added.
            if (currentHealth < maxHealth) {
                // Heal actual hearts first
                player.heal(healAmount);
            } else {
                // Once hearts are full, overflow becomes absorption
                float absorption = player.getAbsorptionAmount();
                float maxAbsorption = 20.0F; // 10 golden hearts

                float newAbsorption = Math.min(absorption + healAmount, maxAbsorption);
                // At 18 absorption, 18 + 2 reaches 20 and the award fires. At 20 already, min
                // keeps the value at 20, so the award is requested again on every later Heartbeet.
                if (newAbsorption == maxAbsorption) {
                    // Award for maxxing out
                    AwardAdvancementHelper.awardAdvancement((ServerPlayer) player, "healthmaxxing");
                }
                player.setAbsorptionAmount(newAbsorption);

            }

            createParticles(world, player);
        }
        return result;
    }

    private void createParticles(Level world, Player player) {
        // Each of the five particles is sent as a single particle with its own Gaussian velocity
        // scaled by 0.02. The particles are spread across 1.5 times the player's width and placed
        // 1.75 above their feet. The ServerLevel cast depends on the caller having checked that
        // the world is not client-side.
        for (int i = 0; i < 5; i++) {
            double speedX = player.getRandom().nextGaussian() * 0.02;
            double speedY = player.getRandom().nextGaussian() * 0.02;
            double speedZ = player.getRandom().nextGaussian() * 0.02;

            ((ServerLevel) world).sendParticles(FablesModParticles.FLYHEART_PARTICLE.get(),
                    player.getRandomX(1.5),
                    player.getY() + 1.75, // Head level
                    player.getRandomZ(1.5),
                    1, speedX, speedY, speedZ, 0.01);
        }
    }
}
