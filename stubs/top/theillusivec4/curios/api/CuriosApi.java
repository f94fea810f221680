// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.type.capability.ICurioItem;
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

    /** Curios' preset slot types; an item fits the ones whose curios:<id> item tag holds it. */
    private static final List<String> SLOTS = List.of("head", "necklace", "back", "body", "bracelet", "hands", "ring", "belt", "charm", "curio");

    /** Use-to-equip, as Curios does on a right click: one item goes into the first empty slot it fits and may be equipped from use in. */
    public static InteractionResultHolder<ItemStack> equipFromUse(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        ICuriosItemHandler inv = getCuriosInventory(player).get();
        for (String id : SLOTS) {
            SlotContext slot = new SlotContext(id, player, 0, false, true);
            if (stack.m_204117_(ItemTags.create(new ResourceLocation("curios", id))) && inv.getStack(id, 0).isEmpty()
                    && ((ICurioItem) stack.getItem()).canEquipFromUse(slot, stack)) {
                ItemStack worn = stack.copy();
                worn.setCount(1);
                inv.setStack(id, 0, worn);
                stack.shrink(1);
                return InteractionResultHolder.success(stack);
            }
        }
        return InteractionResultHolder.pass(stack);
    }

    /** Stand-in: ticks the entity's worn curios, if it has a curios inventory. */
    public static void tick(LivingEntity entity) {
        ICuriosItemHandler h;
        synchronized (CuriosApi.class) { h = INVENTORIES.get(entity); }
        if (h != null) h.tick();
    }
}
