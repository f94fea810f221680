// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

import com.google.gson.*;
import java.util.function.Consumer;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/** Shared part of the recipe builders: result, count, unlock criteria; saving. */
public abstract class RecipeBuilder<B extends RecipeBuilder<B>> {
    protected final RecipeCategory category;
    protected final ItemLike result;
    protected final int count;
    public final JsonObject criteria = new JsonObject(); // unlock criteria (no recipe advancement is written)
    protected RecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result; this.count = count; }

    @SuppressWarnings("unchecked")
    public B m_126132_(String name, CriterionTriggerInstance criterion) { criteria.add(name, criterion.toJson()); return (B) this; }
    protected abstract JsonObject json();

    static String id(ItemLike item) { return BuiltInRegistries.ITEM.getKey(item.m_5456_()).toString(); }
    protected JsonObject result() {
        JsonObject r = new JsonObject();
        r.addProperty("item", id(result));
        if (count > 1) r.addProperty("count", count);
        return r;
    }
    /** Saves under the result item's id. */
    public void m_176498_(Consumer<FinishedRecipe> out) { m_126140_(out, BuiltInRegistries.ITEM.getKey(result.m_5456_())); }
    public void m_176500_(Consumer<FinishedRecipe> out, String name) { m_126140_(out, ResourceLocation.parse(name)); }
    public void m_126140_(Consumer<FinishedRecipe> out, ResourceLocation id) {
        if (criteria.size() == 0) throw new IllegalStateException("No way of obtaining recipe " + id);
        JsonObject j = json();
        out.accept(new FinishedRecipe() {
            public ResourceLocation m_6445_() { return id; }
            public JsonObject m_125966_() { return j; }
        });
    }
}
