/*
 * Builds the block loot tables for the mod's blocks as a BlockLootSubProvider. The generation
 * method m_245660_ registers each block in one of two ways: through m_245724_ with only the block,
 * or through m_246481_ with a function from block to table. getKnownBlocks hands the superclass
 * every entry of FablesModBlocks.BLOCKS. Gilded basalt and crownfly molt get tables built inline
 * around rose gold chunk drops, with the count rolled first and ApplyBonusCount applied to the
 * rolled number.
 */
package com.brarifen.fables.datagen.loot;

import com.brarifen.fables.registry.FablesModBlocks;
import com.brarifen.fables.registry.FablesModItems;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.registries.RegistryObject;

public class FablesBlockLootTables extends BlockLootSubProvider {

    public FablesBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {

        this.m_245724_(FablesModBlocks.ROSE_GOLD_BLOCK.get());
        this.m_245724_(FablesModBlocks.GILDED_BASALT.get());
        this.m_245724_(FablesModBlocks.ROSE_GOLD_CHAIN.get());
        this.m_246481_(FablesModBlocks.ROSE_GOLD_DOOR.get(), this::m_247398_);
        this.m_245724_(FablesModBlocks.ROSE_GOLD_TRAPDOOR.get());
        this.m_245724_(FablesModBlocks.ROSE_GOLD_BARS.get());
        this.m_245724_(FablesModBlocks.CUT_ROSE_GOLD.get());
        this.m_245724_(FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get());
        this.m_245724_(FablesModBlocks.CUT_ROSE_GOLD_SLAB.get());
        // The lamp and, further down, the gong share m_247033_ as their table function.
        this.m_246481_(FablesModBlocks.ROSE_GOLD_LAMP.get(), this::m_247033_);

        // Replaces the self drop above: rose gold chunks unless mined with silk touch
        this.m_246481_(FablesModBlocks.GILDED_BASALT.get(), (block) -> {
            // The chunk entry first sets a count drawn uniformly between 2.0 and 4.0, then applies
            // ApplyBonusCount with Enchantments.f_44987_. The entry is passed with the block to
            // m_246108_, and that result goes to m_247502_.
            return this.m_247502_(block,
                    this.m_246108_(block, LootItem.m_79579_(FablesModItems.ROSE_GOLD_CHUNK.get())
                            .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(2.0F, 4.0F)))
                            .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
        });

        this.m_246481_(FablesModBlocks.GONG.get(), this::m_247033_);

        // Same shape as the gilded basalt table, but the count is drawn between 3.0 and 9.0 before
        // ApplyBonusCount runs.
        this.m_246481_(FablesModBlocks.CROWNFLY_MOLT.get(), (block) -> {
            return this.m_247502_(block,
                    this.m_246108_(block, LootItem.m_79579_(FablesModItems.ROSE_GOLD_CHUNK.get())
                            .m_79078_(SetItemCountFunction.m_165412_(UniformGenerator.m_165780_(3.0F, 9.0F)))
                            .m_79078_(ApplyBonusCount.m_79915_(Enchantments.f_44987_))));
        });
        this.m_245724_(FablesModBlocks.ROSE_GOLD_BULB.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // map is lazy, so RegistryObject.get runs only as the Iterable is walked, and every entry
        // must be registered by then.
        return FablesModBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
