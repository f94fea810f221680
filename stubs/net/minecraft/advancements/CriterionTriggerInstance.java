// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

/** A criterion: its trigger id and conditions, as the data file holds them. */
public class CriterionTriggerInstance {
    public final String trigger;
    public final JsonObject conditions;
    public CriterionTriggerInstance(String trigger, JsonObject conditions) { this.trigger = trigger; this.conditions = conditions; }
    public JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.addProperty("trigger", trigger);
        if (conditions.size() > 0) o.add("conditions", conditions);
        return o;
    }
    /** One-entry JSON object helper for the trigger classes. */
    public static JsonObject obj(String key, com.google.gson.JsonElement value) { JsonObject o = new JsonObject(); o.add(key, value); return o; }
}
