// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.network.syncher;

/** Value kind of a synched slot (no wire format here). */
public final class EntityDataSerializer<T> {
}
