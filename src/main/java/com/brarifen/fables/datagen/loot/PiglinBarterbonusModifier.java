/*
 * A global loot modifier that calls m_41769_(2) on each generated stack, but only when the
 * context's f_81455_ entity is a Piglin whose persistent data holds the gong_barter_buff entry. In
 * every other case the list comes back unchanged. CODEC reads only the common conditions, so the
 * modifier has no fields of its own.
 */
package com.brarifen.fables.datagen.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class PiglinBarterbonusModifier extends LootModifier {

    public static final Codec<PiglinBarterbonusModifier> CODEC = RecordCodecBuilder.create(
            inst -> codecStart(inst).apply(inst, PiglinBarterbonusModifier::new));

    public PiglinBarterbonusModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // instanceof is false for null, so a missing entity also falls through to the unchanged
        // return at the end.
        Entity entity = context.m_78953_(LootContextParams.f_81455_);
        if (entity instanceof Piglin piglin) {
            // Without the gong_barter_buff entry nothing is changed, whatever the loot holds.
            if (!piglin.getPersistentData().m_128441_("gong_barter_buff")) {
                return generatedLoot;
            }


            // Stacks are changed in place and the same list object is returned. An empty list
            // stays empty.
            for (ItemStack stack : generatedLoot) {
                stack.m_41769_(2);
            }

            return generatedLoot;
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
