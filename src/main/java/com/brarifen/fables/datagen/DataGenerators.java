/*
 * Registers the fables data providers on the mod event bus when data generation gathers providers.
 * The loot, recipe, tag, advancement, data-pack, sound-definition and loot-modifier providers are
 * added only when event.includeServer() is true. The block-state, item-model, Curios and particle
 * providers are added only when event.includeClient() is true. All providers share one PackOutput,
 * and those that need registries share one lookup-provider future.
 */
package com.brarifen.fables.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fables", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DataGenerators {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        // The lookup future is passed on unresolved, so every provider that takes it waits on the
        // same registry lookup.
        DataGenerator generator = event.getGenerator();
        PackOutput packOutput = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookUpProvider = event.getLookupProvider();

        // Kept in a local because the item tag provider below needs this same instance's
        // m_274426_() result.
        BlockTagsProvider blockTagsProvider = new FablesBlockTagProvider(packOutput, lookUpProvider, existingFileHelper);

        // The first argument of each addProvider call decides whether that provider runs in this
        // pass, so a server-only run skips the four client-gated providers below.
        generator.addProvider(event.includeServer(), FablesLootTableProvider.create(packOutput));
        generator.addProvider(event.includeServer(), new FablesRecipePovider(packOutput));
        generator.addProvider(event.includeServer(), blockTagsProvider);
        generator.addProvider(event.includeServer(), new FablesAdvancementProvider(packOutput,lookUpProvider,existingFileHelper));
        generator.addProvider(event.includeServer(), new FablesDataPackEntries(packOutput, lookUpProvider));
        generator.addProvider(event.includeServer(), new FablesItemTagProvider(packOutput, lookUpProvider, blockTagsProvider.m_274426_()));
        generator.addProvider(event.includeServer(), new FablesSoundDefinitionProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeServer(), new FablesBiomeTagsProvider(packOutput, lookUpProvider));
        generator.addProvider(event.includeServer(), new FablesLootTableModifierProvider(packOutput));

        generator.addProvider(event.includeClient(), new FablesBlockStateProvider(packOutput, existingFileHelper));
        generator.addProvider(event.includeClient(), new FablesItemModelProvider(packOutput, existingFileHelper));
        // The only client-gated provider that also receives the lookup future.
        generator.addProvider(event.includeClient(), new FablesCuriosDataProvider(packOutput, existingFileHelper, lookUpProvider));
        generator.addProvider(event.includeClient(), new FablesParticleProvider(packOutput, existingFileHelper));
    }
}
