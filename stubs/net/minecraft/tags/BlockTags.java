// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/** Vanilla block tags the mod names; members come from tag files (fire is declared here). */
public class BlockTags {
    public static final TagKey<Block> f_13030_ = create("stairs");
    public static final TagKey<Block> f_13031_ = create("slabs");
    public static final TagKey<Block> f_13036_ = create("trapdoors");
    public static final TagKey<Block> f_13042_ = create("piglin_repellents");
    public static final TagKey<Block> f_13076_ = TagKey.declared(Registries.BLOCK, "fire", "minecraft:fire", "minecraft:soul_fire");
    public static final TagKey<Block> f_13088_ = create("guarded_by_piglins");
    public static final TagKey<Block> f_13095_ = create("wooden_doors");
    public static final TagKey<Block> f_144282_ = create("mineable/pickaxe");
    public static final TagKey<Block> f_144285_ = create("needs_iron_tool");

    private static TagKey<Block> create(String path) { return TagKey.m_203882_(Registries.BLOCK, ResourceLocation.withDefaultNamespace(path)); }
}
