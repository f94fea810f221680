// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/** Vanilla item tags the mod names; members come from tag files. */
public class ItemTags {
    public static final TagKey<Item> f_13139_ = create(ResourceLocation.withDefaultNamespace("slabs"));
    public static final TagKey<Item> f_13144_ = create(ResourceLocation.withDefaultNamespace("trapdoors"));
    public static final TagKey<Item> f_13151_ = create(ResourceLocation.withDefaultNamespace("piglin_loved"));
    public static final TagKey<Item> f_13173_ = create(ResourceLocation.withDefaultNamespace("wooden_doors"));
    public static final TagKey<Item> f_13178_ = create(ResourceLocation.withDefaultNamespace("wooden_trapdoors"));
    public static final TagKey<Item> f_265843_ = create(ResourceLocation.withDefaultNamespace("trim_materials"));

    /** Forge's ItemTags.create. */
    public static TagKey<Item> create(ResourceLocation location) { return TagKey.m_203882_(Registries.ITEM, location); }
}
