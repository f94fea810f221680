// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

import java.util.function.Consumer;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/** Writes m_245200_'s recipes to data/<ns>/recipes; an id given twice fails the run. */
public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput output;
    public RecipeProvider(PackOutput output) { this.output = output; }
    protected abstract void m_245200_(Consumer<FinishedRecipe> writer);

    public void run() throws java.io.IOException {
        java.util.Map<ResourceLocation, com.google.gson.JsonObject> recipes = new java.util.LinkedHashMap<>();
        m_245200_(r -> { if (recipes.put(r.m_6445_(), r.m_125966_()) != null) throw new IllegalStateException("Duplicate recipe " + r.m_6445_()); });
        // Only the recipe JSON is written here, while vanilla also writes each recipe's unlock
        // advancement from its criteria.
        for (var e : recipes.entrySet()) output.write("data", e.getKey(), "recipes", e.getValue());
    }

    protected static InventoryChangeTrigger.TriggerInstance m_125977_(ItemLike item) { return InventoryChangeTrigger.TriggerInstance.m_43199_(item); }
    /** Stonecutting 1:1, named <result>_from_<material>_stonecutting. */
    protected static void m_247600_(Consumer<FinishedRecipe> out, RecipeCategory c, ItemLike result, ItemLike material) {
        SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(material), c, result, 1).m_126132_("has_" + name(material), m_125977_(material))
                .m_176500_(out, name(result) + "_from_" + name(material) + "_stonecutting");
    }
    private static String name(ItemLike i) { return BuiltInRegistries.ITEM.getKey(i.m_5456_()).m_135815_(); }
}
