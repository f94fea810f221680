// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.core;

public interface Position {
    double x();
    double y();
    double z();
}
