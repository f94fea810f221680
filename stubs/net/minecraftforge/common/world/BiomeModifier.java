// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.world;

/** A biome modifier entry (none is built here: the mod's bootstrap registers none). */
public interface BiomeModifier {
}
