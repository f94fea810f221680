// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements.critereon;

public class TameAnimalTrigger {
    public static class TriggerInstance extends net.minecraft.advancements.CriterionTriggerInstance {
        TriggerInstance(EntityPredicate entity) { super("minecraft:tame_animal", obj("entity", entity.json)); }
        public static TriggerInstance m_68848_(EntityPredicate entity) { return new TriggerInstance(entity); }
    }
}
