// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.Brain;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class Piglin extends Monster {
    private final Brain<Piglin> brain = new Brain<>();
    public Piglin(EntityType<? extends Piglin> type, Level level) { super(type, level); }
    public Brain<Piglin> m_6274_() { return brain; }
    /** PiglinAi.isWearingGold: piglins stay neutral to one wearing armor whose item makesPiglinsNeutral. */
    public static boolean isWearingGold(net.minecraft.world.entity.LivingEntity e) {
        for (var s : e.m_6168_()) if (s.m_41720_().makesPiglinsNeutral(s, e)) return true;
        return false;
    }
}
