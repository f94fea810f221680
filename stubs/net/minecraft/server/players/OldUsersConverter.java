// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.server.players;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class OldUsersConverter {
    /** Owner string to UUID: a UUID string parses; player names can't be looked up here (null). */
    public static UUID m_11083_(MinecraftServer server, String owner) {
        if (owner == null || owner.isEmpty()) return null;
        try { return UUID.fromString(owner); } catch (IllegalArgumentException e) { return null; }
    }
}
