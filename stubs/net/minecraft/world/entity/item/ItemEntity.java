// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** A dropped stack; falls (0.04/tick) and slides to rest. */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_6034_(x, y, z);
        item = stack;
    }

    public ItemStack m_32055_() { return item; }

    @Override public void m_8119_() {
        super.m_8119_();
        if (item.m_41619_()) { m_146870_(); return; }
        move(m_20184_());
        Vec3 v = m_20184_();
        // Ground friction is fixed at 0.588 here, while Minecraft multiplies the friction of the
        // block below by 0.98, so items slide further on ice there.
        double f = m_20096_() ? 0.588 : 0.98;
        m_20334_(v.f_82479_ * f, (v.f_82480_ - (m_20068_() ? 0 : 0.04)) * 0.98, v.f_82481_ * f);
    }

    @Override protected void m_8097_() {}
    @Override protected void m_7380_(CompoundTag tag) { if (!item.m_41619_()) tag.put("Item", item.m_41739_(new CompoundTag())); }
    @Override protected void m_7378_(CompoundTag tag) { item = ItemStack.m_41712_(tag.getCompound("Item")); }
}
