/*
 * Base class for the mod's curio items; it lets any of them be equipped into a curio slot simply
 * by using the item.
 */
package com.brarifen.fables.item.curio;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class FableCurioItem extends Item implements ICurioItem {
    public FableCurioItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) {
        return true;
    }
}
