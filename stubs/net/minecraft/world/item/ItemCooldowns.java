// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

/** Per-item cooldown ticks left; the player ticks it (m_41518_). */
public class ItemCooldowns {
    public final Map<Item, Integer> cooldowns = new HashMap<>();
    public boolean m_41519_(Item item) { return cooldowns.getOrDefault(item, 0) > 0; }
    public void m_41524_(Item item, int ticks) { cooldowns.put(item, ticks); }
    public void m_41518_() { cooldowns.replaceAll((k, v) -> v - 1); cooldowns.values().removeIf(v -> v <= 0); }
}
