// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/** An enchantment kind; subclasses override the SRG-named methods. */
public abstract class Enchantment {
    public final Rarity f_44674_;
    public final EnchantmentCategory f_44672_;
    private final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        f_44674_ = rarity; f_44672_ = category; this.slots = slots;
    }

    /** getMaxLevel */
    public int m_6586_() { return 1; }
    /** getMinCost */
    public int m_6183_(int level) { return 1 + level * 10; }
    /** getMaxCost */
    public int m_6175_(int level) { return m_6183_(level) + 5; }
    /** isTreasureOnly */
    public boolean m_6591_() { return false; }
    /** isCurse */
    public boolean m_6589_() { return false; }
    /** isDiscoverable */
    public boolean m_6592_() { return true; }
    /** canEnchant: by default the category decides. */
    public boolean m_6081_(ItemStack stack) { return f_44672_.m_7454_(stack.getItem()); }

    public enum Rarity { COMMON, UNCOMMON, RARE, VERY_RARE }
}
