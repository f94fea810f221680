// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

/** A render type by name and texture (null for the untextured ones); nothing is drawn. */
public record RenderType(String name, ResourceLocation texture) {
    private static final RenderType CUTOUT = new RenderType("cutout", null);
    private static final RenderType GLINT = new RenderType("entity_glint_direct", null);

    public static RenderType m_110463_() { return CUTOUT; }
    public static RenderType m_110499_() { return GLINT; }
    public static RenderType m_110452_(ResourceLocation texture) { return new RenderType("entity_cutout", texture); }
    public static RenderType m_110431_(ResourceLocation texture) { return new RenderType("armor_cutout_no_cull", texture); }
    public static RenderType entityCutoutNoCull(ResourceLocation texture) { return new RenderType("entity_cutout_no_cull", texture); }
}
