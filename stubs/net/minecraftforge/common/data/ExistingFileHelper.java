// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

/** Answers from the resources the build ships and the files the providers generate; namespaces other than fables are the game's own (present). */
public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    private static String path(ResourceLocation loc, String suffix, String prefix) { return "assets/" + loc.m_135827_() + "/" + prefix + "/" + loc.m_135815_() + suffix; }

    public boolean exists(ResourceLocation loc, PackType type, String suffix, String prefix) {
        String p = path(loc, suffix, prefix);
        return !loc.m_135827_().equals("fables") || generated.contains(p) || ExistingFileHelper.class.getClassLoader().getResource(p) != null;
    }
    public void trackGenerated(ResourceLocation loc, PackType type, String suffix, String prefix) { generated.add(path(loc, suffix, prefix)); }
}
