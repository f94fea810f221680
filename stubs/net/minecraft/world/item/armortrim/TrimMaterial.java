// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.armortrim;

import com.google.gson.JsonObject;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;

/** An armor trim material as data: asset name, ingredient, model index, description. */
public class TrimMaterial {
    public final String assetName;
    public final Item ingredient;
    public final float itemModelIndex;
    public final Component description;
    TrimMaterial(String assetName, Item ingredient, float itemModelIndex, Component description) {
        this.assetName = assetName; this.ingredient = ingredient; this.itemModelIndex = itemModelIndex; this.description = description;
    }
    public static TrimMaterial m_267605_(String assetName, Item ingredient, float itemModelIndex, Component description, Map<?, String> overrideArmorMaterials) {
        return new TrimMaterial(assetName, ingredient, itemModelIndex, description);
    }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("asset_name", assetName);
        o.add("description", Component.Serializer.toJsonTree(description));
        o.addProperty("ingredient", BuiltInRegistries.ITEM.getKey(ingredient).toString());
        o.addProperty("item_model_index", itemModelIndex);
        return o;
    }
}
