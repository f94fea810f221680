/*
 * Generates global loot modifier JSON for the "fables" mod: start registers two modifiers under
 * fixed names, each built with its own condition array.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.datagen.loot.PiglinBarterbonusModifier;
import com.brarifen.fables.datagen.loot.WindDriftingEndCityModifier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.data.GlobalLootModifierProvider;
import net.minecraftforge.common.loot.LootTableIdCondition;

public class FablesLootTableModifierProvider extends GlobalLootModifierProvider {

    public FablesLootTableModifierProvider(PackOutput output) {
        super(output, "fables");
    }

    @Override
    protected void start() {
        // The empty condition array means no condition restricts this modifier at this level.
        add("piglin_barter_bonus", new PiglinBarterbonusModifier(new LootItemCondition[0]));
        // Only the chests/end_city_treasure loot table passes LootTableIdCondition, so this
        // modifier applies to that table alone.
        add("wind_drifting_end_city", new WindDriftingEndCityModifier(new LootItemCondition[]{LootTableIdCondition.builder(ResourceLocation.withDefaultNamespace("chests/end_city_treasure")).m_6409_()}));
    }
}
