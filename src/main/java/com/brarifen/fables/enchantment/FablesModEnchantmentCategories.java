/*
 * Defines one enchantment category, CROWNFLY, that accepts an item only when it is an instance of
 * CrownflyArmorItem, so subclasses qualify too.
 */
package com.brarifen.fables.enchantment;

import com.brarifen.fables.item.armor.CrownflyArmorItem;

import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FablesModEnchantmentCategories {

    public static final EnchantmentCategory CROWNFLY = EnchantmentCategory.create("crownfly", item -> item instanceof CrownflyArmorItem);

}
