// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.Slot;

/** No drawing or mouse tracking: a run sets the hovered slot. */
public abstract class AbstractContainerScreen<T> extends Screen {
    public Slot f_97734_; // hoveredSlot

    public Slot getSlotUnderMouse() { return f_97734_; }
}
