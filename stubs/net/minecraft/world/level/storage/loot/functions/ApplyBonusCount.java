// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.enchantment.Enchantment;

/** Ore drops: more with the tool's level of the enchantment. */
public class ApplyBonusCount extends LootItemConditionalFunction {
    private final Enchantment enchantment;
    ApplyBonusCount(Enchantment enchantment) { this.enchantment = enchantment; }
    public static LootItemConditionalFunction.Builder<?> m_79915_(Enchantment enchantment) { return new Builder<>(new ApplyBonusCount(enchantment)); }
    public JsonObject toJson() {
        JsonObject o = LootItemFunction.named("minecraft:apply_bonus");
        o.addProperty("enchantment", BuiltInRegistries.ENCHANTMENT.getKey(enchantment).toString());
        o.addProperty("formula", "minecraft:ore_drops");
        return o;
    }
}
