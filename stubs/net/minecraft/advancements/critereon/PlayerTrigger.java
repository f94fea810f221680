// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

public class PlayerTrigger {
    public static class TriggerInstance extends net.minecraft.advancements.CriterionTriggerInstance {
        TriggerInstance(String trigger) { super(trigger, new com.google.gson.JsonObject()); }
        /** Fires each tick the player is in the world. */
        public static TriggerInstance m_272050_() { return new TriggerInstance("minecraft:tick"); }
    }
}
