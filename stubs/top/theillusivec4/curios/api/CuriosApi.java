// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** Curios' entry point. Each living entity has one curios inventory, made on first use; worn curios tick on LivingTickEvent. */
public class CuriosApi {
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    static {
        MinecraftForge.EVENT_BUS.addListener(LivingEvent.LivingTickEvent.class, e -> tick(e.getEntity()));
    }

    public static synchronized Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return entity == null ? Optional.empty() : Optional.of(INVENTORIES.computeIfAbsent(entity, ICuriosItemHandler::new));
    }

    /** Stand-in: ticks the entity's worn curios, if it has a curios inventory. */
    public static void tick(LivingEntity entity) {
        ICuriosItemHandler h;
        synchronized (CuriosApi.class) { h = INVENTORIES.get(entity); }
        if (h != null) h.tick();
    }
}
