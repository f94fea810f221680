// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS, DECORATIONS, REDSTONE, TOOLS, COMBAT, FOOD, MISC;
    /** Crafting book category written into the recipe. */
    String book() { return switch (this) { case BUILDING_BLOCKS -> "building"; case REDSTONE -> "redstone"; case TOOLS, COMBAT -> "equipment"; default -> "misc"; }; }
}
