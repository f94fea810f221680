// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider count;
    SetItemCountFunction(NumberProvider count) { this.count = count; }
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) { return new Builder<>(new SetItemCountFunction(count)); }
    public JsonObject toJson() {
        JsonObject o = LootItemFunction.named("minecraft:set_count");
        o.add("count", count.toJson());
        o.addProperty("add", false);
        return o;
    }
}
