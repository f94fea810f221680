// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api;

import net.minecraft.world.entity.LivingEntity;

/** Where a curio is worn: slot type id (e.g. "necklace"), wearer, index in that slot type. */
public record SlotContext(String identifier, LivingEntity entity, int index, boolean cosmetic, boolean visible) {}
