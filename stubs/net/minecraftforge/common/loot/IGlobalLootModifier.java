// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.loot;

import com.google.gson.*;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Changes a loot table's generated loot. */
public interface IGlobalLootModifier {
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = Codec.of(cs -> { JsonArray a = new JsonArray(); for (LootItemCondition c : cs) a.add(c.toJson()); return a; },
            j -> { JsonArray a = j.getAsJsonArray(); LootItemCondition[] cs = new LootItemCondition[a.size()]; for (int i = 0; i < cs.length; i++) cs[i] = LootItemCondition.fromJson(a.get(i).getAsJsonObject()); return cs; });

    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);
    Codec<? extends IGlobalLootModifier> codec();

    /**
     * encode is a helper of this stub with no counterpart on Forge's interface; it casts the codec
     * and throws unless the result is a JSON object.
     */
    @SuppressWarnings("unchecked")
    static JsonObject encode(IGlobalLootModifier m) { return ((Codec<IGlobalLootModifier>) m.codec()).encode(m).getAsJsonObject(); }
}
