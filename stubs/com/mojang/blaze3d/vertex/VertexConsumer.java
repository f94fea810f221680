// Stand-in for Minecraft 1.20.1 (Blaze3D): the plain host the fables mod runs on here, not the real library.
package com.mojang.blaze3d.vertex;

/** A buffer nothing is written to (drawing is not rebuilt). */
public interface VertexConsumer {
}
