// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

/** "Has item" criterion (RecipeProvider.m_125977_). */
public class InventoryChangeTrigger {
    public static class TriggerInstance extends net.minecraft.advancements.CriterionTriggerInstance {
        TriggerInstance(JsonObject c) { super("minecraft:inventory_changed", c); }
        public static TriggerInstance m_43199_(ItemLike... items) {
            JsonArray a = new JsonArray();
            for (ItemLike i : items) a.add(BuiltInRegistries.ITEM.getKey(i.m_5456_()).toString());
            JsonArray preds = new JsonArray();
            preds.add(obj("items", a));
            return new TriggerInstance(obj("items", preds));
        }
    }
}
