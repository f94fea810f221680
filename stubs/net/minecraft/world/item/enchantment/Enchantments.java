// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment.Rarity;

/** The vanilla enchantments the mod names, registered under their vanilla ids on first use of this class. */
public class Enchantments {
    private static final EquipmentSlot[] ARMOR = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    private static final EquipmentSlot[] HEAD = {EquipmentSlot.HEAD};
    private static final EquipmentSlot[] ALL = EquipmentSlot.values();
    private static final EquipmentSlot[] HAND = {EquipmentSlot.MAINHAND};
    public static final Enchantment f_44965_ = reg("protection", Rarity.COMMON, EnchantmentCategory.ARMOR, 4, 1, 11, ARMOR, 0);
    public static final Enchantment f_44966_ = reg("fire_protection", Rarity.UNCOMMON, EnchantmentCategory.ARMOR, 4, 10, 8, ARMOR, 0);
    public static final Enchantment f_44968_ = reg("blast_protection", Rarity.RARE, EnchantmentCategory.ARMOR, 4, 5, 8, ARMOR, 0);
    public static final Enchantment f_44969_ = reg("projectile_protection", Rarity.UNCOMMON, EnchantmentCategory.ARMOR, 4, 3, 6, ARMOR, 0);
    public static final Enchantment RESPIRATION = reg("respiration", Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, 3, 10, 10, HEAD, 0);
    public static final Enchantment AQUA_AFFINITY = reg("aqua_affinity", Rarity.RARE, EnchantmentCategory.ARMOR_HEAD, 1, 1, 0, HEAD, 0);
    /**
     * Thorns takes the ARMOR category here; in the game it is ARMOR_CHEST.
     */
    public static final Enchantment f_44972_ = reg("thorns", Rarity.VERY_RARE, EnchantmentCategory.ARMOR, 3, 10, 20, ARMOR, 0);
    public static final Enchantment f_44975_ = reg("binding_curse", Rarity.VERY_RARE, EnchantmentCategory.WEARABLE, 1, 25, 0, ARMOR, 2);
    public static final Enchantment f_44987_ = reg("fortune", Rarity.RARE, EnchantmentCategory.DIGGER, 3, 15, 9, HAND, 0);
    public static final Enchantment f_44986_ = reg("unbreaking", Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, 5, 8, ALL, 0);
    public static final Enchantment f_44962_ = reg("mending", Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, 25, 0, ALL, 1);
    public static final Enchantment f_44963_ = reg("vanishing_curse", Rarity.VERY_RARE, EnchantmentCategory.VANISHABLE, 1, 25, 0, ALL, 2);

    /** flags: 1 treasure, 2 treasure curse. Min cost = base + (level - 1) * step; max cost = min + 50. */
    private static Enchantment reg(String id, Rarity rarity, EnchantmentCategory cat, int max, int base, int step, EquipmentSlot[] slots, int flags) {
        Enchantment e = new Enchantment(rarity, cat, slots) {
            @Override public int m_6586_() { return max; }
            @Override public int m_6183_(int level) { return base + (level - 1) * step; }
            // Max cost is always min cost plus 50 here, unlike the game, where the protection
            // kinds take min plus their step and respiration takes min plus 30.
            @Override public int m_6175_(int level) { return m_6183_(level) + 50; }
            @Override public boolean m_6591_() { return flags != 0; }
            @Override public boolean m_6589_() { return flags == 2; }
        };
        return BuiltInRegistries.ENCHANTMENT.register(ResourceLocation.withDefaultNamespace(id), e);
    }
}
