// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** A data generator step: run() writes its files through the PackOutput it was given. */
public interface DataProvider {
    Gson GSON = new GsonBuilder().disableHtmlEscaping().create(); // compact output
    void run() throws java.io.IOException;
}
