// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.world.entity.Entity;

/** Values by accessor id; a slot must be defined (defineSynchedData) before get/set. */
public class SynchedEntityData {
    private static final AtomicInteger NEXT = new AtomicInteger();
    private final Map<Integer, Object> values = new HashMap<>();

    public SynchedEntityData(Entity entity) {}

    /** defineId: ids are unique across all classes. */
    public static <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> cls, EntityDataSerializer<T> s) { return new EntityDataAccessor<>(NEXT.getAndIncrement()); }

    public <T> void m_135372_(EntityDataAccessor<T> a, T value) {
        if (values.containsKey(a.m_135015_())) throw new IllegalArgumentException("Duplicate id " + a.m_135015_());
        values.put(a.m_135015_(), value);
    }
    @SuppressWarnings("unchecked")
    public <T> T m_135370_(EntityDataAccessor<T> a) {
        if (!values.containsKey(a.m_135015_())) throw new IllegalStateException("Undefined synched data " + a.m_135015_());
        return (T) values.get(a.m_135015_());
    }
    public <T> void m_135381_(EntityDataAccessor<T> a, T value) {
        m_135370_(a);
        values.put(a.m_135015_(), value);
    }
}
