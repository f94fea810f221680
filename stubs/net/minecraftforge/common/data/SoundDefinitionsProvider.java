// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common.data;

import com.google.gson.JsonObject;
import net.minecraft.data.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** Writes assets/<modid>/sounds.json from registerSounds. */
public abstract class SoundDefinitionsProvider implements DataProvider {
    private final PackOutput output;
    private final String modId;
    private final JsonObject sounds = new JsonObject();
    protected SoundDefinitionsProvider(PackOutput output, String modId, ExistingFileHelper helper) { this.output = output; this.modId = modId; }

    public abstract void registerSounds();
    protected static SoundDefinition definition() { return new SoundDefinition(); }
    protected static SoundDefinition.Sound sound(ResourceLocation name) { return new SoundDefinition.Sound(name); }
    protected void add(SoundEvent event, SoundDefinition definition) {
        ResourceLocation id = ForgeRegistries.SOUND_EVENTS.getKey(event);
        if (!id.m_135827_().equals(modId)) throw new IllegalStateException("Sound " + id + " is not in namespace " + modId);
        sounds.add(id.m_135815_(), definition.toJson());
    }
    public void run() throws java.io.IOException {
        registerSounds();
        output.write("assets", new ResourceLocation(modId, "sounds"), "", sounds);
    }
}
