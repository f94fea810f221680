// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api.type.capability;

import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;

/** An item that does something while worn in a curio slot. */
public interface ICurioItem {
    /** Called each tick the stack is worn. */
    default void curioTick(SlotContext slotContext, ItemStack stack) {}

    /** Whether using the item in hand puts it into a free curio slot. */
    default boolean canEquipFromUse(SlotContext slotContext, ItemStack stack) { return false; }
}
