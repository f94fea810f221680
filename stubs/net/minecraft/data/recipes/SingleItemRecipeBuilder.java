// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/** Stonecutting. */
public class SingleItemRecipeBuilder extends RecipeBuilder<SingleItemRecipeBuilder> {
    private final Ingredient ingredient;
    SingleItemRecipeBuilder(Ingredient in, RecipeCategory c, ItemLike result, int count) { super(c, result, count); ingredient = in; }
    public static SingleItemRecipeBuilder m_246944_(Ingredient in, RecipeCategory c, ItemLike result, int count) { return new SingleItemRecipeBuilder(in, c, result, count); }
    /**
     * The stonecutting JSON never gets a "group" key, because unlike the game's builder this stub
     * cannot set one.
     */
    protected JsonObject json() {
        JsonObject o = new JsonObject();
        o.addProperty("type", "minecraft:stonecutting");
        JsonArray in = new JsonArray();
        for (ItemLike i : ingredient.items()) { JsonObject e = new JsonObject(); e.addProperty("item", id(i)); in.add(e); }
        o.add("ingredient", in.size() == 1 ? in.get(0) : in);
        o.addProperty("result", id(result));
        o.addProperty("count", count);
        return o;
    }
}
