// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

/** An item entry of a loot pool. */
public class LootItem {
    public static Builder m_79579_(ItemLike item) { return new Builder(item); }

    /**
     * Unlike the game's builder, which makes entry objects, this one only writes the entry's
     * data-file JSON.
     */
    public static class Builder {
        public final JsonObject json = new JsonObject();
        private final JsonArray functions = new JsonArray(), conditions = new JsonArray();
        Builder(ItemLike item) {
            json.addProperty("type", "minecraft:item");
            json.addProperty("name", BuiltInRegistries.ITEM.getKey(item.m_5456_()).toString());
        }
        public Builder m_79078_(LootItemFunction.Builder function) { return apply(function.build().toJson()); }
        public Builder apply(JsonObject function) { if (functions.isEmpty()) json.add("functions", functions); functions.add(function); return this; }
        public Builder when(JsonObject condition) { if (conditions.isEmpty()) json.add("conditions", conditions); conditions.add(condition); return this; }
    }
}
