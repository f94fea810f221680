// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;

/** Reads and writes enchantments in a stack's tag ("Enchantments", or "StoredEnchantments" on books) as {id, lvl}. */
public class EnchantmentHelper {
    public static CompoundTag storeEnchantment(ResourceLocation id, int level) {
        CompoundTag t = new CompoundTag();
        t.putString("id", String.valueOf(id));
        t.putShort("lvl", (short) level);
        return t;
    }

    /** Level of the enchantment in the stack's "Enchantments" list, 0 when absent. */
    public static int getTagEnchantmentLevel(Enchantment e, ItemStack stack) {
        if (stack.isEmpty()) return 0;
        ResourceLocation id = BuiltInRegistries.ENCHANTMENT.getKey(e);
        ListTag l = stack.getEnchantmentTags();
        for (int i = 0; i < l.size(); i++) {
            CompoundTag t = l.getCompound(i);
            if (ResourceLocation.parse(t.getString("id")).equals(id)) return Math.max(0, Math.min(255, t.getInt("lvl")));
        }
        return 0;
    }

    /** getItemEnchantmentLevel */
    public static int m_44843_(Enchantment e, ItemStack stack) { return getTagEnchantmentLevel(e, stack); }

    /** All enchantments of a stack (stored ones for an enchanted book), in tag order. */
    public static Map<Enchantment, Integer> getEnchantments(ItemStack stack) {
        ListTag l = stack.is(Items.f_42690_) ? EnchantedBookItem.getEnchantments(stack) : stack.getEnchantmentTags();
        Map<Enchantment, Integer> m = new LinkedHashMap<>();
        for (int i = 0; i < l.size(); i++) {
            Enchantment e = BuiltInRegistries.ENCHANTMENT.get(ResourceLocation.tryParse(l.getCompound(i).getString("id")));
            if (e != null) m.put(e, l.getCompound(i).getInt("lvl"));
        }
        return m;
    }
}
