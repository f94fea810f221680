// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;

public class ConsumeItemTrigger {
    public static class TriggerInstance extends net.minecraft.advancements.CriterionTriggerInstance {
        TriggerInstance(JsonObject c) { super("minecraft:consume_item", c); }
        public static TriggerInstance m_23703_(ItemLike item) {
            JsonArray items = new JsonArray();
            items.add(BuiltInRegistries.ITEM.getKey(item.m_5456_()).toString());
            return new TriggerInstance(obj("item", obj("items", items)));
        }
    }
}
