// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.world.level.ItemLike;

public class ShapelessRecipeBuilder extends RecipeBuilder<ShapelessRecipeBuilder> {
    private final JsonArray ingredients = new JsonArray();
    ShapelessRecipeBuilder(RecipeCategory c, ItemLike result, int count) { super(c, result, count); }
    public static ShapelessRecipeBuilder m_246517_(RecipeCategory c, ItemLike result, int count) { return new ShapelessRecipeBuilder(c, result, count); }
    public ShapelessRecipeBuilder m_126209_(ItemLike item) { JsonObject e = new JsonObject(); e.addProperty("item", id(item)); ingredients.add(e); return this; }
    /**
     * No "group" key is ever written, because unlike the game's builder this stub has no way to
     * set a recipe group.
     */
    protected JsonObject json() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:crafting_shapeless");
        o.addProperty("category", category.book());
        o.add("ingredients", ingredients);
        o.add("result", result());
        return o;
    }
}
