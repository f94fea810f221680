package com.brarifen.fables;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.StandInLoader;

/** Shared set-up for the tests: the mod loaded once as FML loads it, and a fresh server per test. */
public final class TestWorld {
    static {
        StandInLoader.load(true);
    }

    public final MinecraftServer server = new MinecraftServer();
    public final ServerLevel level;
    public final ServerPlayer player;

    public TestWorld() {
        this(Level.f_46429_);
    }

    public TestWorld(net.minecraft.resources.ResourceKey<Level> dimension) {
        level = server.m_129880_(dimension);
        player = new ServerPlayer(server, level, "tester");
        level.m_7967_(player);
    }
}
