// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.providers.number;

/** A number for loot, as its data JSON. */
public interface NumberProvider {
    com.google.gson.JsonObject toJson();
}
