// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api;

import net.minecraft.world.item.ItemStack;

/** A worn curio and where it is worn. */
public record SlotResult(SlotContext slotContext, ItemStack stack) {}
