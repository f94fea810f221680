// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.functions;

/** A loot function, as its data JSON. */
public interface LootItemFunction {
    com.google.gson.JsonObject toJson();
    interface Builder { LootItemFunction build(); }
    static com.google.gson.JsonObject named(String id) { com.google.gson.JsonObject o = new com.google.gson.JsonObject(); o.addProperty("function", id); return o; }
}
