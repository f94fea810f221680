/*
 * Generates block tag entries for the "fables" mod at data generation time. The constructor passes
 * the output target, the registry lookup future and the file helper up to BlockTagsProvider. The
 * overridden m_6577_ then fills every tag in one pass. Each statement takes a key from BlockTags,
 * gets a builder for it through m_206424_, and chains m_255245_ once per block. Every block is
 * resolved with get() on FablesModBlocks entries, so those registrations must be available when
 * this runs.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModBlocks;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class FablesBlockTagProvider extends BlockTagsProvider {

    /**
     * The mod id "fables" is passed up with the other arguments; existingFileHelper may be null,
     * as its annotation allows.
     */
    public FablesBlockTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pLookupProvider, "fables", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {

        // The first two lists share eleven blocks, but this one also holds ROSE_GOLD_LAMP and
        // GONG, which the next list leaves out, so a new rose gold block has to be added to each
        // list separately.
        m_206424_(BlockTags.f_144282_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_BLOCK.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_BARS.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_CHAIN.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_DOOR.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_TRAPDOOR.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_SLAB.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get())
                .m_255245_(FablesModBlocks.GILDED_BASALT.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_LAMP.get())
                .m_255245_(FablesModBlocks.GONG.get())
                .m_255245_(FablesModBlocks.CROWNFLY_MOLT.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_BULB.get());

        m_206424_(BlockTags.f_144285_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_BLOCK.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_BARS.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_CHAIN.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_DOOR.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_TRAPDOOR.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_SLAB.get())
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get())
                .m_255245_(FablesModBlocks.GILDED_BASALT.get())
                .m_255245_(FablesModBlocks.CROWNFLY_MOLT.get())
                .m_255245_(FablesModBlocks.ROSE_GOLD_BULB.get());

        // The next five tags each receive a single block. BlockTags.f_13095_, f_13036_ and
        // f_13031_ are also the sources FablesItemTagProvider copies into item tags, so blocks
        // added to them here carry over to the matching items.
        m_206424_(BlockTags.f_13030_)
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get());

        m_206424_(BlockTags.f_13031_)
                .m_255245_(FablesModBlocks.CUT_ROSE_GOLD_SLAB.get());

        m_206424_(BlockTags.f_13042_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_LAMP.get());

        m_206424_(BlockTags.f_13095_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_DOOR.get());

        m_206424_(BlockTags.f_13036_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_TRAPDOOR.get());

        // The explicit this. qualifier makes no difference; this tag holds only the rose gold
        // block and the gilded basalt.
        this.m_206424_(BlockTags.f_13088_)
                .m_255245_(FablesModBlocks.ROSE_GOLD_BLOCK.get())
                .m_255245_(FablesModBlocks.GILDED_BASALT.get());
    }

}
