// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/** A menu slot showing one index of an inventory. */
public class Slot {
    public final Inventory f_40218_;
    private final int index;

    public Slot(Inventory container, int index) { f_40218_ = container; this.index = index; }

    /** getItem */
    public ItemStack m_7993_() { return f_40218_.m_8020_(index); }
}
