// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;

/** A loot table as its data-file JSON. */
public class LootTable {
    public static Builder m_79147_() { return new Builder(); }
    public static class Builder {
        public final JsonArray pools = new JsonArray();
        public Builder m_79161_(JsonObject pool) { pools.add(pool); return this; }
        public JsonObject toJson(String type) {
            JsonObject o = new JsonObject();
            o.addProperty("type", type);
            o.add("pools", pools);
            return o;
        }
    }
}
