// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;

/** A book whose enchantments sit in the tag's "StoredEnchantments" list. */
public class EnchantedBookItem extends Item {
    public EnchantedBookItem(Properties p) { super(p); }

    public static ListTag getEnchantments(ItemStack book) {
        CompoundTag t = book.getTag();
        return t == null ? new ListTag() : t.getList("StoredEnchantments", CompoundTag.TAG_COMPOUND);
    }

    public static void addEnchantment(ItemStack book, EnchantmentInstance e) {
        CompoundTag t = book.getOrCreateTag();
        ListTag l = getEnchantments(book);
        l.add(EnchantmentHelper.storeEnchantment(BuiltInRegistries.ENCHANTMENT.getKey(e.f_44947_), e.f_44948_));
        t.put("StoredEnchantments", l);
    }

    /** createForEnchantment */
    public static ItemStack m_41161_(EnchantmentInstance e) {
        ItemStack book = new ItemStack(Items.f_42690_);
        addEnchantment(book, e);
        return book;
    }
}
