// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.server;

import java.util.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;

/** A stand-in server: one ServerLevel per dimension key, made on first use. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private ServerAdvancementManager advancements;
    public ServerLevel m_129880_(ResourceKey<Level> key) { return levels.computeIfAbsent(key, k -> new ServerLevel(this, k)); }
    /** Every server player in every level. */
    public List<ServerPlayer> getPlayers() { List<ServerPlayer> out = new ArrayList<>(); for (ServerLevel l : levels.values()) out.addAll(l.m_6907_()); return out; }
    public ServerAdvancementManager m_129889_() { return advancements == null ? advancements = new ServerAdvancementManager() : advancements; }
}
