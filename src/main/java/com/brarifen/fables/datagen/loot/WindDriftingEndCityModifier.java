/*
 * A global loot modifier that may append one enchanted book to the generated loot. The book
 * carries WIND_DRIFTING at level 1, and it is added when m_188501_() on the context's m_230907_()
 * source comes out below 0.15f. CODEC reads only the common conditions, so the 0.15f threshold and
 * the level are fixed in code.
 */
package com.brarifen.fables.datagen.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.brarifen.fables.registry.FablesModEnchantments;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class WindDriftingEndCityModifier extends LootModifier {

    public static final Codec<WindDriftingEndCityModifier> CODEC = RecordCodecBuilder.create(
            inst -> codecStart(inst).apply(inst, WindDriftingEndCityModifier::new));

    public WindDriftingEndCityModifier(LootItemCondition[] conditionsIn) {
        super(conditionsIn);
    }

    @NotNull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // One roll per call, so at most one book is added per application. Existing entries are
        // kept, and the book goes at the end of the list.
        if (context.m_230907_().m_188501_() < 0.15f) {
            ItemStack book = EnchantedBookItem.m_41161_(
                    new EnchantmentInstance(FablesModEnchantments.WIND_DRIFTING.get(), 1));
            generatedLoot.add(book);
        }
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
