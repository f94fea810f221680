// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;

/** Which items an enchantment fits. Vanilla's enum constants plus Forge's create(name, predicate). */
public final class EnchantmentCategory {
    public static final EnchantmentCategory ARMOR = create("ARMOR", i -> i instanceof ArmorItem);
    public static final EnchantmentCategory ARMOR_HEAD = slot("ARMOR_HEAD", EquipmentSlot.HEAD);
    /**
     * Vanilla checks for a digger tool class; here the registry path's suffix decides, so any item
     * named like "x_axe" fits.
     */
    public static final EnchantmentCategory DIGGER = create("DIGGER", i -> i.toString().matches(".*_(axe|pickaxe|shovel|hoe)"));
    public static final EnchantmentCategory VANISHABLE = create("VANISHABLE", i -> i.getMaxDamage() > 0);
    public static final EnchantmentCategory BREAKABLE = create("BREAKABLE", i -> i.getMaxDamage() > 0);
    public static final EnchantmentCategory WEARABLE = create("WEARABLE", i -> i instanceof ArmorItem || i.toString().equals("elytra"));
    private final String name;
    private final Predicate<Item> predicate;

    private EnchantmentCategory(String name, Predicate<Item> predicate) { this.name = name; this.predicate = predicate; }

    public static EnchantmentCategory create(String name, Predicate<Item> predicate) { return new EnchantmentCategory(name, predicate); }

    private static EnchantmentCategory slot(String name, EquipmentSlot s) { return create(name, i -> i instanceof ArmorItem a && a.m_40402_() == s); }

    /** canEnchant */
    public boolean m_7454_(Item item) { return predicate.test(item); }

    @Override public String toString() { return name; }
}
