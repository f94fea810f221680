// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.parameters;

/** A loot table's parameter set: here only its id, which a table's JSON names as its type. */
public class LootContextParamSet {
    public final String id;
    LootContextParamSet(String id) { this.id = id; }
}
