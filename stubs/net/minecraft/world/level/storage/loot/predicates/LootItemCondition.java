// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

/** A loot condition; written to and read from data as {"condition": id, ...}. */
public interface LootItemCondition extends java.util.function.Predicate<LootContext> {
    JsonObject toJson();

    static LootItemCondition fromJson(JsonObject o) {
        String type = o.get("condition").getAsString();
        if (type.equals(LootTableIdCondition.ID)) return new LootTableIdCondition(ResourceLocation.parse(o.get("loot_table_id").getAsString()));
        throw new JsonParseException("Unknown loot condition " + type);
    }

    interface Builder { LootItemCondition m_6409_(); }
}
