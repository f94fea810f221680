/*
 * Generates item tag entries in m_6577_. It adds the amulet to the curios necklace tag and copies
 * four block tags into item tags through m_206421_. It then places the crownfly helmet, some Items
 * entries and the rose gold chunk into further tags. Items are resolved from FablesModItems and
 * Items, so those registrations must be available when it runs.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.datagen.tag.FablesItemTag;
import com.brarifen.fables.registry.FablesModItems;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.ItemTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.Tags;

public class FablesItemTagProvider extends ItemTagsProvider {


    /**
     * The block tag lookup future is what the block-to-item copies below read from, so the block
     * tags must be produced for it.
     */
    public FablesItemTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pLookupProvider, CompletableFuture<TagsProvider.TagLookup<Block>> pBlockTags) {
        super(pOutput, pLookupProvider, pBlockTags);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider pProvider) {

        m_206424_(FablesItemTag.CURIO_ITEMS_NECKLACE)
                .m_255245_(FablesModItems.HEART_GOLD_AMULET.get());


        // BlockTags.f_13095_ is copied into two item tags, so every block added to it in
        // FablesBlockTagProvider reaches both.
        m_206421_(BlockTags.f_13095_, ItemTags.f_13173_);
        m_206421_(BlockTags.f_13095_, ItemTags.f_13178_);
        m_206421_(BlockTags.f_13036_, ItemTags.f_13144_);
        m_206421_(BlockTags.f_13031_, ItemTags.f_13139_);

        m_206424_(Tags.Items.ARMORS_HELMETS).m_255245_(FablesModItems.CROWNFLY_HELMET.get());
        m_206424_(ItemTags.f_13151_).m_255245_(FablesModItems.CROWNFLY_HELMET.get());
        m_206424_(FablesItemTag.WIND_DRIFTING_CAN_APPLY_TO)
                .m_255245_(Items.f_42741_)
                .m_255245_(FablesModItems.CROWNFLY_HELMET.get());
        // This tag mixes four Items entries with the crownfly helmet; the helmet also sits in four
        // other tags here, so removing it takes edits in each.
        m_206424_(FablesItemTag.VENOMOUS_CAN_APPLY_TO)
                .m_255245_(Items.f_42420_)
                .m_255245_(Items.f_42430_)
                .m_255245_(Items.f_42423_)
                .m_255245_(Items.f_42433_)
                .m_255245_(FablesModItems.CROWNFLY_HELMET.get());

        m_206424_(ItemTags.f_265843_).m_255245_(FablesModItems.ROSE_GOLD_CHUNK.get());
        // This tag is created inline from fables:head_armor rather than through a FablesItemTag
        // constant.
        m_206424_(ItemTags.create(ResourceLocation.fromNamespaceAndPath("fables", "head_armor")))
                .m_255245_(FablesModItems.CROWNFLY_HELMET.get());
    }
}
