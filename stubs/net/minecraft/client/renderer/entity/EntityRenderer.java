// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.renderer.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    /** Block light at the entity: world lighting is not rebuilt, so 0 unless a renderer overrides it. */
    protected int m_6086_(T entity, BlockPos pos) { return 0; }
}
