/*
 * Server-side gameplay listeners on the Forge bus that share one static CrownflySpawner and one
 * gravity modifier. Living ticks count down a gong_barter_buff integer in each Piglin's persistent
 * data until the key is removed. Hurt events add a MobEffects.f_19614_ effect when the attacker's
 * first VENOMOUS_CAN_APPLY_TO item carries VENOMOUS. Player ticks add or remove a -0.07
 * ENTITY_GRAVITY modifier for WIND_DRIFTING, and end-phase ticks of one dimension drive the
 * spawner.
 */
package com.brarifen.fables.event;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.datagen.tag.FablesItemTag;
import com.brarifen.fables.entity.spawner.CrownflySpawner;
import com.brarifen.fables.registry.FablesModEnchantments;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fables", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FablesServerEvents {
    /**
     * The fixed id lets m_22109_ and m_22130_ find the modifier that an earlier tick added.
     */
    private static final UUID WIND_DRIFTING_UUID = UUID.fromString("91aeaa56-376b-4498-935b-2f7f68070635");
    /**
     * A single spawner instance, so its delay countdown is shared by every level that reaches
     * onLevelTick.
     */
    private static final CrownflySpawner SPAWNER = new CrownflySpawner();
    private static final AttributeModifier WIND_DRIFTING_MODIFIER = new AttributeModifier(
            WIND_DRIFTING_UUID,
            "Wind drifting gravity reduction",
            -0.07,
            AttributeModifier.Operation.ADDITION
    );

    // Track gong barter buff on piglins
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Piglin piglin)) {
            return;
        }

        CompoundTag tag = piglin.getPersistentData();

        // Check if this piglin has the gong barter buff
        if (!tag.m_128441_("gong_barter_buff")) {
            return;
        }

        // Countdown buff duration
        int remainingTime = tag.m_128451_("gong_barter_buff") - 1;

        if (remainingTime <= 0) {
            // Remove buff
            tag.m_128473_("gong_barter_buff");
        } else {
            // Update buff timer
            tag.m_128405_("gong_barter_buff", remainingTime);
        }
    }

    @SubscribeEvent
    public static void onLivingEntityHurt(LivingHurtEvent event) {
        Entity attacker = event.getSource().m_7639_();

        // A null source entity fails the instanceof test, so the venom check is skipped.
        if (attacker instanceof LivingEntity livingAttacker) {
            ItemStack venomItem = FablesUtil.getFirstTaggedItem(livingAttacker, FablesItemTag.VENOMOUS_CAN_APPLY_TO);

            if (venomItem.m_41619_()) return;

            int venomLevel = EnchantmentHelper.m_44843_(FablesModEnchantments.VENOMOUS.get(), venomItem);
            if (venomLevel > 0) {
                LivingEntity target = event.getEntity();
                // Duration grows by 40 per level on a base of 60: level 2 gives 60 + 80 = 140
                // ticks, always at amplifier 0.
                int duration = 60 + (venomLevel * 40);
                int amplifier = 0;
                target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, duration, amplifier));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Returns early when the level's f_46443_ is true, so modifiers are changed only on the
        // other side.
        if (player.m_9236_().f_46443_) return;

        AttributeInstance gravityAttr = player.m_21051_(ForgeMod.ENTITY_GRAVITY.get());
        if (gravityAttr == null) return;

        ItemStack itemStack = FablesUtil.getFirstTaggedItem(player, FablesItemTag.WIND_DRIFTING_CAN_APPLY_TO);

        int windDriftingLevel = !itemStack.m_41619_()
                ? EnchantmentHelper.m_44843_(FablesModEnchantments.WIND_DRIFTING.get(), itemStack)
                : 0;

        if (windDriftingLevel > 0) {
            // Zero vertical motion counts as falling, so the modifier stays on through the top of
            // a jump arc. The m_20096_ check below removes it when that is true.
            boolean falling = player.m_20184_().f_82480_ <= 0.0;

            if (falling && !player.m_20096_()) {
                // Checking for the modifier first means it is added once, not on every tick.
                if (!gravityAttr.m_22109_(WIND_DRIFTING_MODIFIER)) {
                    gravityAttr.m_22118_(WIND_DRIFTING_MODIFIER);
                }
            } else {
                if (gravityAttr.m_22109_(WIND_DRIFTING_MODIFIER)) {
                    gravityAttr.m_22130_(WIND_DRIFTING_MODIFIER);
                }
            }
        } else {
            // Losing the item or its enchantment also clears the modifier, so a reduced gravity
            // does not stay after unequipping.
            if (gravityAttr.m_22109_(WIND_DRIFTING_MODIFIER)) {
                gravityAttr.m_22130_(WIND_DRIFTING_MODIFIER);
            }
        }
    }

    @SubscribeEvent
    public static void onLevelTick(TickEvent.LevelTickEvent event) {
        // Limiting this to the END phase means the spawner runs once per level tick.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.level instanceof ServerLevel serverLevel)) return;
        if (!serverLevel.m_46472_().equals(Level.f_46429_))
            return;

        // The game rule is passed as the first flag, and m_7995_ also checks the same rule itself.
        boolean spawnEnemies = serverLevel.m_46469_().m_46207_(GameRules.f_46134_);

        SPAWNER.m_7995_(serverLevel, spawnEnemies, true);
    }
}
