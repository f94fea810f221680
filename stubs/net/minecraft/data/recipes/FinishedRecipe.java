// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data.recipes;

/** A built recipe: its id and data-file JSON. */
public interface FinishedRecipe {
    net.minecraft.resources.ResourceLocation m_6445_();
    com.google.gson.JsonObject m_125966_();
}
