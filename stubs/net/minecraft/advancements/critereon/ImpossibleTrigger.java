// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

/** Never fires; such criteria are granted by code. */
public class ImpossibleTrigger {
    public static class TriggerInstance extends net.minecraft.advancements.CriterionTriggerInstance {
        public TriggerInstance() { super("minecraft:impossible", new com.google.gson.JsonObject()); }
    }
}
