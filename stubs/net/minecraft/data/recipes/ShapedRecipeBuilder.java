// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.*;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends RecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, ItemLike> key = new TreeMap<>(); // sorted: callers' Map.of order varies per run
    ShapedRecipeBuilder(RecipeCategory c, ItemLike result, int count) { super(c, result, count); }
    public static ShapedRecipeBuilder m_246608_(RecipeCategory c, ItemLike result, int count) { return new ShapedRecipeBuilder(c, result, count); }
    public static ShapedRecipeBuilder m_245327_(RecipeCategory c, ItemLike result) { return m_246608_(c, result, 1); }

    public ShapedRecipeBuilder m_126130_(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length()) throw new IllegalArgumentException("Pattern must be the same width on every line!");
        rows.add(row); return this;
    }
    public ShapedRecipeBuilder m_126127_(Character symbol, ItemLike item) {
        if (key.containsKey(symbol)) throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined!");
        if (symbol == ' ') throw new IllegalArgumentException("Symbol ' ' (whitespace) is reserved and cannot be defined");
        key.put(symbol, item); return this;
    }
    protected JsonObject json() {
        // Vanilla also rejects an empty pattern and key symbols that the pattern never uses, but
        // this stub checks only for undefined symbols.
        for (String r : rows) for (char c : r.toCharArray()) if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe uses undefined symbol '" + c + "'");
        JsonObject o = new JsonObject(), k = new JsonObject();
        o.addProperty("type", "minecraft:crafting_shaped");
        o.addProperty("category", category.book());
        key.forEach((c, i) -> { JsonObject e = new JsonObject(); e.addProperty("item", id(i)); k.add(String.valueOf(c), e); });
        o.add("key", k);
        JsonArray p = new JsonArray(); rows.forEach(p::add); o.add("pattern", p);
        o.add("result", result());
        return o;
    }
}
