// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.loot;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Passes when the queried loot table is the given one. */
public class LootTableIdCondition implements LootItemCondition {
    public static final String ID = "forge:loot_table_id";
    private final ResourceLocation targetLootTableId;
    public LootTableIdCondition(ResourceLocation id) { targetLootTableId = id; }

    public boolean test(LootContext context) { return targetLootTableId.equals(context.getQueriedLootTableId()); }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("condition", ID);
        o.addProperty("loot_table_id", targetLootTableId.toString());
        return o;
    }
    public static LootItemCondition.Builder builder(ResourceLocation id) { return () -> new LootTableIdCondition(id); }
}
