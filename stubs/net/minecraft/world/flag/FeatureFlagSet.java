// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.flag;

import java.util.Set;

/** A set of enabled feature flags (by name). */
public record FeatureFlagSet(Set<String> flags) {}
