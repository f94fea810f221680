// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.api.IEventBus;

public class MinecraftForge {
    /** The game's event bus (ticks, entity and living events, server events). */
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
