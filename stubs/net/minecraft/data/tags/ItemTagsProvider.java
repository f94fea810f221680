// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.tags;

import java.util.*;
import java.util.concurrent.CompletableFuture;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class ItemTagsProvider extends IntrinsicHolderTagsProvider<Item> {
    private final CompletableFuture<TagLookup<Block>> blockTags;
    public ItemTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookup, CompletableFuture<TagLookup<Block>> blockTags) {
        super(output, Registries.ITEM, lookup);
        this.blockTags = blockTags;
    }
    /** Copies a block tag's entries into an item tag. */
    protected void m_206421_(TagKey<Block> block, TagKey<Item> item) {
        List<String> values = blockTags.join().apply(block).orElseThrow(() -> new IllegalStateException("Missing block tag " + block.location()));
        builders.computeIfAbsent(item, k -> new ArrayList<>()).addAll(values);
    }
}
