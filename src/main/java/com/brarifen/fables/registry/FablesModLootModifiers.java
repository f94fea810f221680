/*
 * Registers the codecs of the piglin barter bonus and wind drifting end city global loot modifiers
 * in the fables namespace, so loot modifier data can refer to them by their fables id.
 */
package com.brarifen.fables.registry;

import com.mojang.serialization.Codec;
import com.brarifen.fables.datagen.loot.PiglinBarterbonusModifier;
import com.brarifen.fables.datagen.loot.WindDriftingEndCityModifier;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "fables");

    /**
     * Each supplier returns the codec held by the modifier class rather than a modifier instance.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> PIGLIN_BARTER_BONUS =
            LOOT_MODIFIERS.register("piglin_barter_bonus", () -> PiglinBarterbonusModifier.CODEC);

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> WIND_DRIFTING_END_CITY =
            LOOT_MODIFIERS.register("wind_drifting_end_city", () -> WindDriftingEndCityModifier.CODEC);
}
