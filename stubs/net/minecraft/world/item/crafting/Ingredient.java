// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.crafting;

public class Ingredient {
    // added by DATA (recipe datagen is the only caller)
    private final java.util.List<net.minecraft.world.level.ItemLike> items;
    private Ingredient(java.util.List<net.minecraft.world.level.ItemLike> items) { this.items = items; }
    public static Ingredient m_43929_(net.minecraft.world.level.ItemLike... items) { return new Ingredient(java.util.List.of(items)); }
    public java.util.List<net.minecraft.world.level.ItemLike> items() { return items; }
}
