// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** value = (base + sum ADDITION) * (1 + sum MULTIPLY_BASE) * product(1 + MULTIPLY_TOTAL), clamped. */
public class AttributeInstance {
    private final Attribute attribute;
    private double base;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    public final Set<UUID> permanent = new HashSet<>();

    /**
     * Takes the base value directly and has no change callback, unlike Minecraft, where the
     * instance starts at the attribute's default and reports changes to its attribute map.
     */
    public AttributeInstance(Attribute attribute, double base) { this.attribute = attribute; this.base = base; }

    public double m_22115_() { return base; }
    public void m_22100_(double v) { base = v; }
    public boolean m_22109_(AttributeModifier m) { return modifiers.containsKey(m.m_22209_()); }

    public void m_22118_(AttributeModifier m) {
        if (modifiers.putIfAbsent(m.m_22209_(), m) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }
    public void m_22125_(AttributeModifier m) { m_22118_(m); permanent.add(m.m_22209_()); }
    public void m_22130_(AttributeModifier m) { m_22120_(m.m_22209_()); }
    public void m_22120_(UUID id) { modifiers.remove(id); permanent.remove(id); }

    public double m_22135_() {
        double v = base, mulBase = 0, mulTotal = 1;
        for (AttributeModifier m : modifiers.values()) {
            switch (m.m_22217_()) {
                case ADDITION -> v += m.m_22218_();
                case MULTIPLY_BASE -> mulBase += m.m_22218_();
                case MULTIPLY_TOTAL -> mulTotal *= 1 + m.m_22218_();
            }
        }
        return attribute.m_6740_(v * (1 + mulBase) * mulTotal);
    }
}
