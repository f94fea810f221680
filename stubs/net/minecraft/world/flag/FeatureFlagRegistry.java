// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.flag;

import java.util.Set;

/** The known feature flags. */
public class FeatureFlagRegistry {
    private final FeatureFlagSet all;

    FeatureFlagRegistry(String... names) { all = new FeatureFlagSet(Set.of(names)); }

    /** allFlags */
    public FeatureFlagSet m_247355_() { return all; }
}
