// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.loot;

import com.google.gson.*;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;

/** Block loot tables: m_245660_ fills them; every known block needs one. */
public abstract class BlockLootSubProvider implements LootTableSubProvider {
    private final Map<Block, LootTable.Builder> map = new LinkedHashMap<>();
    /**
     * Both arguments are ignored: in vanilla, items in the explosion-resistant set skip the
     * survives_explosion condition and the explosion_decay function, but here m_247033_ and
     * m_246108_ add them for every item.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, Object enabledFeatures) {} // feature flags: unused here

    protected abstract void m_245660_();
    protected Iterable<Block> getKnownBlocks() { return BuiltInRegistries.BLOCK; }

    /** Runs m_245660_ and hands each table to out under <ns>:blocks/<name>. */
    @Override
    public void m_245126_(BiConsumer<ResourceLocation, LootTable.Builder> out) {
        m_245660_();
        for (Block b : getKnownBlocks()) {
            LootTable.Builder t = map.remove(b);
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(b);
            // Vanilla skips blocks whose loot table is the empty one, such as air. Here every
            // known block must have a table, or the run throws.
            if (t == null) throw new IllegalStateException("Missing loottable 'blocks/" + id.m_135815_() + "' for '" + id + "'");
            out.accept(new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_()), t);
        }
        if (!map.isEmpty()) throw new IllegalStateException("Loot tables for unknown blocks " + map.keySet());
    }

    protected void m_246481_(Block block, Function<Block, LootTable.Builder> factory) { map.put(block, factory.apply(block)); }
    protected void m_245724_(Block block) { m_246481_(block, this::m_247033_); }

    private static JsonObject cond(String id) { JsonObject o = new JsonObject(); o.addProperty("condition", id); return o; }
    private static JsonObject pool(JsonObject entry, boolean survivesExplosion) {
        JsonObject p = new JsonObject();
        p.addProperty("rolls", 1.0);
        p.addProperty("bonus_rolls", 0.0);
        JsonArray e = new JsonArray(); e.add(entry); p.add("entries", e);
        if (survivesExplosion) { JsonArray c = new JsonArray(); c.add(cond("minecraft:survives_explosion")); p.add("conditions", c); }
        return p;
    }
    /** One pool dropping the item itself, when it survives the explosion. */
    protected LootTable.Builder m_247033_(ItemLike item) { return LootTable.m_79147_().m_79161_(pool(LootItem.m_79579_(item).json, true)); }
    /** Doors drop only from their lower half. */
    protected LootTable.Builder m_247398_(Block door) {
        JsonObject half = cond("minecraft:block_state_property");
        half.addProperty("block", BuiltInRegistries.BLOCK.getKey(door).toString());
        JsonObject props = new JsonObject(); props.addProperty("half", "lower"); half.add("properties", props);
        return LootTable.m_79147_().m_79161_(pool(LootItem.m_79579_(door).when(half).json, true));
    }
    protected LootItem.Builder m_246108_(ItemLike item, LootItem.Builder entry) {
        JsonObject f = new JsonObject(); f.addProperty("function", "minecraft:explosion_decay");
        return entry.apply(f);
    }
    /** The block itself with silk touch, else the given entry. */
    protected LootTable.Builder m_247502_(Block block, LootItem.Builder otherwise) {
        JsonObject silk = cond("minecraft:match_tool"), ench = new JsonObject(), lv = new JsonObject(), pred = new JsonObject();
        lv.addProperty("min", 1); ench.addProperty("enchantment", "minecraft:silk_touch"); ench.add("levels", lv);
        JsonArray es = new JsonArray(); es.add(ench); pred.add("enchantments", es); silk.add("predicate", pred);
        JsonObject alt = new JsonObject(); alt.addProperty("type", "minecraft:alternatives");
        JsonArray children = new JsonArray(); children.add(LootItem.m_79579_(block).when(silk).json); children.add(otherwise.json);
        alt.add("children", children);
        return LootTable.m_79147_().m_79161_(pool(alt, false));
    }
}
