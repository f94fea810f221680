// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;

/** Entity conditions, kept as their JSON. */
public class EntityPredicate {
    public final JsonObject json;
    EntityPredicate(JsonObject json) { this.json = json; }

    public static class Builder {
        private final JsonObject json = new JsonObject();
        public static Builder m_36633_() { return new Builder(); }
        public Builder m_36636_(EntityType<?> type) { json.addProperty("type", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString()); return this; }
        public EntityPredicate m_36662_() { return new EntityPredicate(json); }
    }
}
