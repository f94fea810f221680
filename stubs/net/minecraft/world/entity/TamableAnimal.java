// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** Owner UUID, tamed and ordered-to-sit flags (saved as Owner/Tame/Sitting). */
public abstract class TamableAnimal extends Animal implements OwnableEntity {
    private UUID owner;
    private boolean tame, orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    public boolean m_21824_() { return tame; }
    public void m_7105_(boolean b) { tame = b; }
    public UUID m_21805_() { return owner; }
    public void m_21816_(UUID id) { owner = id; }
    public void m_21828_(Player p) { m_7105_(true); m_21816_(p.m_20148_()); }
    public boolean m_21830_(LivingEntity e) { return e == m_269323_(); }
    public boolean m_21827_() { return orderedToSit; }
    public void m_21839_(boolean b) { orderedToSit = b; }
    public boolean m_7757_(LivingEntity target, LivingEntity owner) { return true; }

    @Override protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (owner != null) tag.m_128362_("Owner", owner);
        // Minecraft writes no Tame key and on load treats any saved Owner as tamed; this stub
        // keeps the flag separately.
        tag.putBoolean("Tame", tame);
        tag.putBoolean("Sitting", orderedToSit);
    }
    @Override protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        owner = tag.m_128403_("Owner") ? tag.m_128342_("Owner") : null;
        tame = tag.getBoolean("Tame");
        orderedToSit = tag.getBoolean("Sitting");
    }
}
