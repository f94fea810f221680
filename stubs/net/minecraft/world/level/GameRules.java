// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

/** Boolean game rules by key; unset rules read their default. */
public class GameRules {
    public static final Key<BooleanValue> f_46134_ = new Key<>("doMobSpawning", true), f_46127_ = new Key<>("universalAnger", false), RULE_UNIVERSAL_ANGER = f_46127_;
    private final Map<Key<BooleanValue>, BooleanValue> rules = new HashMap<>();
    public BooleanValue m_46170_(Key<BooleanValue> k) { return rules.computeIfAbsent(k, x -> new BooleanValue(x.def)); }
    public boolean m_46207_(Key<BooleanValue> k) { return m_46170_(k).value; }

    public static final class Key<T> {
        public final String id;
        final boolean def;
        Key(String id, boolean def) { this.id = id; this.def = def; }
    }
    public static class BooleanValue {
        private boolean value;
        BooleanValue(boolean v) { value = v; }
        public void m_46246_(boolean v, net.minecraft.server.MinecraftServer server) { value = v; }
    }
}
