// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.*;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/sounds.json from registerSounds; each sound file must exist. */
public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final JsonObject sounds = new JsonObject();
    private final ExistingFileHelper helper;
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) { this.output = output; this.modId = modId; this.helper = helper; }

    public abstract void registerSounds();
    protected static SoundDefinition definition() { return new SoundDefinition(); }
    protected static SoundDefinition.Sound sound(ResourceLocation name) { return new SoundDefinition.Sound(name); }
    protected void add(SoundEvent event, SoundDefinition definition) {
        ResourceLocation id = ForgeRegistries.SOUND_EVENTS.getKey(event);
        if (!id.m_135827_().equals(modId)) throw new IllegalStateException("Sound " + id + " is not in namespace " + modId);
        // A second add for the same event silently replaces the first here, whereas Forge's
        // provider throws on a duplicate sound event.
        sounds.add(id.m_135815_(), definition.toJson());
    }
    public void run() throws java.io.IOException {
        registerSounds();
        for (var e : sounds.entrySet()) for (JsonElement s : e.getValue().getAsJsonObject().getAsJsonArray("sounds"))
            if (!helper.exists(ResourceLocation.parse(s.getAsString()), PackType.CLIENT_RESOURCES, ".ogg", "sounds"))
                throw new IllegalStateException("Unable to find corresponding OGG file for sound event " + e.getKey() + ": " + s.getAsString());
        output.write("assets", new ResourceLocation(modId, "sounds"), "", sounds);
    }
}
