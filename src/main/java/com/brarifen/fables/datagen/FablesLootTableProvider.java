// Added to the mod (it was missing): the block loot table provider DataGenerators adds.
package com.brarifen.fables.datagen;

import com.brarifen.fables.datagen.loot.FablesBlockLootTables;
import java.util.List;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;

public class FablesLootTableProvider {
    public static LootTableProvider create(PackOutput output) {
        return new LootTableProvider(output, List.of(FablesBlockLootTables::new));
    }
}
