// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.advancements;

import java.util.*;

/** Which of an advancement's criteria a player has; done when all are. */
public class AdvancementProgress {
    private final List<String> criteria;
    public final Set<String> obtained = new LinkedHashSet<>();
    public AdvancementProgress(List<String> criteria) { this.criteria = criteria; }
    public boolean m_8193_() { return !criteria.isEmpty() && obtained.containsAll(criteria); }
    /** Grants a criterion; false when unknown or already had. */
    public boolean m_8196_(String criterion) { return criteria.contains(criterion) && obtained.add(criterion); }
    /** The criteria still missing (a copy). */
    public Iterable<String> m_8219_() { List<String> l = new ArrayList<>(criteria); l.removeAll(obtained); return l; }
}
