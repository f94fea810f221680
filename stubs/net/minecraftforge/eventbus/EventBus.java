// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Object> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(null, (Consumer) listener));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer) listener));
    }

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        for (Method m : cls.getDeclaredMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("@SubscribeEvent method " + m + " must take one Event");
            Object owner = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> net.minecraftforge.fml.StandInLoader.invoke(m, owner, e)));
        }
    }

    /**
     * Unlike Forge's bus, there are no listener priorities, and cancelling stops no later
     * listener: each matching listener still runs, so a handler that must skip cancelled events
     * has to check isCanceled itself.
     */
    @Override public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type != null) {
                if (l.type.isInstance(event)) l.call.accept(event);
                continue;
            }
            // untyped lambda listener: a cast failure thrown right at this call means it takes another event type
            try {
                l.call.accept(event);
            } catch (ClassCastException e) {
                StackTraceElement[] st = e.getStackTrace();
                if (st.length == 0 || !st[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        }
        return event.isCancelable() && event.isCanceled();
    }
}
