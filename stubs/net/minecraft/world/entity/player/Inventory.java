// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.world.item.ItemStack;

/** Slots 0-35 items (0-8 hotbar), 36-39 armor (feet..head), 40 offhand. */
public class Inventory {
    public final Player f_35978_;
    public final List<ItemStack> f_35974_ = slots(36), f_35975_ = slots(4), f_35976_ = slots(1); // items, armor, offhand
    public int f_35977_; // selected
    public int changes;

    public Inventory(Player player) { this.f_35978_ = player; }
    private static List<ItemStack> slots(int n) { return new ArrayList<>(Collections.nCopies(n, ItemStack.f_41583_)); }

    private List<ItemStack> list(int i) { return i < 36 ? f_35974_ : i < 40 ? f_35975_ : f_35976_; }
    private int local(int i) { return i < 36 ? i : i < 40 ? i - 36 : i - 40; }
    public int m_6643_() { return 41; }
    public ItemStack m_8020_(int i) { return i < 0 || i >= 41 ? ItemStack.f_41583_ : list(i).get(local(i)); }
    public ItemStack getItem(int i) { return m_8020_(i); }
    public void m_6836_(int i, ItemStack s) { if (i >= 0 && i < 41) list(i).set(local(i), s); }
    public ItemStack m_36056_() { return f_35974_.get(f_35977_); }
    public void m_6596_() { changes++; }

    /** add: merges into matching stacks, then the first empty item slot; true when all of it went in. */
    public boolean add(ItemStack s) {
        if (s.m_41619_()) return false;
        for (int i = 0; i < 36 && !s.m_41619_(); i++) {
            ItemStack t = f_35974_.get(i);
            if (!t.m_41619_() && ItemStack.m_150942_(t, s) && t.getCount() < t.getMaxStackSize()) {
                int n = Math.min(s.getCount(), t.getMaxStackSize() - t.getCount());
                t.m_41769_(n); s.m_41774_(n);
            }
        }
        for (int i = 0; i < 36 && !s.m_41619_(); i++)
            if (f_35974_.get(i).m_41619_()) { f_35974_.set(i, s.m_41777_()); s.setCount(0); }
        m_6596_();
        return s.m_41619_();
    }
}
