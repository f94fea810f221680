/*
 * An enchantment of rarity VERY_RARE in the CROWNFLY category, for the HEAD slot. Its m_6081_
 * check defers to the VENOMOUS_CAN_APPLY_TO tag through FablesUtil.isCompatibleItem. m_6586_
 * returns 3, and the two level-taking methods return a constant 10 and 25 whatever level they are
 * given.
 */
package com.brarifen.fables.enchantment;

import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.datagen.tag.FablesItemTag;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class VenomousEnchantment extends Enchantment {


    public VenomousEnchantment() {
        super(Rarity.VERY_RARE, FablesModEnchantmentCategories.CROWNFLY, new EquipmentSlot[] {EquipmentSlot.HEAD});
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    @Override
    public boolean m_6081_(ItemStack pStack) {
        return FablesUtil.isCompatibleItem(pStack, FablesItemTag.VENOMOUS_CAN_APPLY_TO);
    }

    @Override
    public int m_6183_(int pEnchantmentLevel) {
        return 10;
    }

    @Override
    public int m_6175_(int pEnchantmentLevel) {
        return 25;
    }
}
