// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.server.players;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class OldUsersConverter {
    /** Owner string to UUID: a UUID string parses; an old player name gives the UUID of the server's player of that name, else null. */
    public static UUID m_11083_(MinecraftServer server, String owner) {
        if (owner == null || owner.isEmpty()) return null;
        try { return UUID.fromString(owner); } catch (IllegalArgumentException e) {
            if (server != null) for (var p : server.getPlayers()) if (p.name.equals(owner)) return p.m_20148_();
            return null;
        }
    }
}
