// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

/** Resource checks are off here (no game assets in this host): every referenced file counts as present. */
public class ExistingFileHelper {
    public void trackGenerated(net.minecraft.resources.ResourceLocation loc, net.minecraft.server.packs.PackType type, String suffix, String prefix) {}
}
