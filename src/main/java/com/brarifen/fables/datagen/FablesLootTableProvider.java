// The block loot table provider DataGenerators adds.
package com.brarifen.fables.datagen;

import com.brarifen.fables.datagen.loot.FablesBlockLootTables;
import java.util.List;
import java.util.Set;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;

public class FablesLootTableProvider {
    public static LootTableProvider create(PackOutput output) {
        // Set.of() names no required tables, and the single entry supplies FablesBlockLootTables
        // through its constructor under LootContextParamSets.f_81421_.
        return new LootTableProvider(output, Set.of(), List.of(
                new LootTableProvider.SubProviderEntry(FablesBlockLootTables::new, LootContextParamSets.f_81421_)));
    }
}
