// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.functions;

/** A loot function that may carry conditions (none are given here); its builder holds the built function. */
public abstract class LootItemConditionalFunction implements LootItemFunction {
    public static class Builder<T extends Builder<T>> implements LootItemFunction.Builder {
        private final LootItemFunction function;
        Builder(LootItemFunction function) { this.function = function; }
        public LootItemFunction build() { return function; }
    }
}
