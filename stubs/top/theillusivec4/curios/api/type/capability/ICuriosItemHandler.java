// Stand-in for Curios: the plain host the fables mod runs on here, not the real library.
package top.theillusivec4.curios.api.type.capability;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.SlotResult;

/** A living entity's curio slots: slot type id -> stacks by index. */
public class ICuriosItemHandler {
    private final LivingEntity wearer;
    private final Map<String, List<ItemStack>> slots = new LinkedHashMap<>();

    public ICuriosItemHandler(LivingEntity wearer) { this.wearer = wearer; }

    /** Stand-in: wears a stack in slot type id at index (slots grow as needed). */
    public void setStack(String id, int index, ItemStack stack) {
        List<ItemStack> l = slots.computeIfAbsent(id, k -> new ArrayList<>());
        while (l.size() <= index) l.add(ItemStack.EMPTY);
        l.set(index, stack);
    }

    public ItemStack getStack(String id, int index) {
        List<ItemStack> l = slots.getOrDefault(id, List.of());
        return index < l.size() ? l.get(index) : ItemStack.EMPTY;
    }

    /** Every worn (non-empty) curio, in slot order. */
    public List<SlotResult> findCurios(Predicate<ItemStack> filter) {
        List<SlotResult> out = new ArrayList<>();
        slots.forEach((id, l) -> {
            for (int i = 0; i < l.size(); i++)
                if (!l.get(i).isEmpty() && filter.test(l.get(i))) out.add(new SlotResult(new SlotContext(id, wearer, i, false, true), l.get(i)));
        });
        return out;
    }

    public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) { return findCurios(filter).stream().findFirst(); }

    /** Ticks each worn curio item with its slot context (Curios does this every wearer tick). */
    public void tick() {
        for (SlotResult r : findCurios(s -> s.getItem() instanceof ICurioItem))
            ((ICurioItem) r.stack().getItem()).curioTick(r.slotContext(), r.stack());
    }
}
