// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

/** The open menu: the stack on the cursor; broadcastChanges is counted. */
public class AbstractContainerMenu {
    private ItemStack carried = ItemStack.f_41583_;
    public int broadcasts;
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack s) { carried = s; }
    public void m_38946_() { broadcasts++; }
}
