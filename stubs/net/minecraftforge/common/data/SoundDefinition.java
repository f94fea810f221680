// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.*;

/** One sounds.json entry: its sound files and subtitle. */
public class SoundDefinition {
    private final JsonArray sounds = new JsonArray();
    private String subtitle;
    public SoundDefinition with(Sound... sounds) { for (Sound s : sounds) this.sounds.add(s.name.toString()); return this; }
    public SoundDefinition subtitle(String subtitle) { this.subtitle = subtitle; return this; }
    JsonObject toJson() {
        JsonObject o = new JsonObject();
        o.add("sounds", sounds);
        if (subtitle != null) o.addProperty("subtitle", subtitle);
        return o;
    }
    public static class Sound {
        final net.minecraft.resources.ResourceLocation name;
        Sound(net.minecraft.resources.ResourceLocation name) { this.name = name; }
    }
}
