// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A listener whose event type comes from its parameter (it gets only the events it can take). */
    <T extends Event> void addListener(Consumer<T> listener);
    /** Stand-in convenience: a listener for an explicit event class (and its subclasses). */
    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);
    /** A Class: its static @SubscribeEvent methods; any other object: its instance @SubscribeEvent methods. */
    void register(Object target);
    /** Dispatches to every matching listener in registration order; true when the event was cancelled. */
    boolean post(Event event);

    static IEventBus create() { return new net.minecraftforge.eventbus.EventBus(); }
}
