// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public class SetItemCountFunction implements LootItemFunction {
    private final UniformGenerator count;
    SetItemCountFunction(UniformGenerator count) { this.count = count; }
    public static SetItemCountFunction m_165412_(UniformGenerator count) { return new SetItemCountFunction(count); }
    public JsonObject toJson() {
        JsonObject o = LootItemFunction.named("minecraft:set_count");
        o.add("count", count.toJson());
        o.addProperty("add", false);
        return o;
    }
}
