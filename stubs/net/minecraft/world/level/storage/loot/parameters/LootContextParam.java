// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
    public final String name;
    public LootContextParam(String name) { this.name = name; }
    @Override public String toString() { return "<parameter " + name + ">"; }
}
