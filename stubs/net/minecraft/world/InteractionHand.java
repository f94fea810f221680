// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
