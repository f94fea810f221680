/*
 * Writes sound definitions under the fables namespace. registerSounds maps each mod sound event to
 * one or more sound files through addSingleSound or addMultipleSounds. Each definition's subtitle
 * key is "subtitles.fables." followed by a file path, built by defaultSubtitleKey.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModSounds;

import java.util.List;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.SoundDefinition;
import net.minecraftforge.common.data.SoundDefinitionsProvider;

public class FablesSoundDefinitionProvider extends SoundDefinitionsProvider {
    protected FablesSoundDefinitionProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "fables", helper);
    }

    @Override
    public void registerSounds() {
        this.addSingleSound(FablesModSounds.GONG.get(), "gong");

        this.addSingleSound(FablesModSounds.CROWNFLY_HURT.get(), "crownfly_hurt");
        this.addSingleSound(FablesModSounds.CROWNFLY_DEATH.get(), "crownfly_death");
        this.addSingleSound(FablesModSounds.CROWNFLY_LOOP.get(), "crownfly_loop");
        this.addSingleSound(FablesModSounds.CROWNFLY_TWITCH.get(), "crownfly_twitch");
        // Two files share one event, and the subtitle comes from the first one, equip_crownfly.
        this.addMultipleSounds(FablesModSounds.CROWNFLY_EQUIP.get(), List.of("equip_crownfly", "equip_crownfly1"));

        this.addSingleSound(FablesModSounds.HEARTFLY_SPAWN.get(), "heartfly_spawn");
        this.addSingleSound(FablesModSounds.HEARTFLY_DESPAWN.get(), "heartfly_despawn");
    }

    protected void addSingleSound(SoundEvent soundEvent, String path) {
        this.add(soundEvent, definition()
                .with(sound(ResourceLocation.fromNamespaceAndPath("fables", path)))
                .subtitle(defaultSubtitleKey(path)));
    }

    protected void addMultipleSounds(SoundEvent soundEvent, List<String> paths) {
        SoundDefinition definition = definition();

        // Each path adds one sound to the same definition, and every pass resets the subtitle to
        // the same key taken from paths.get(0). With an empty list the loop is skipped, so get(0)
        // is never called and the event is added with no sounds.
        for (String soundPath : paths) {
            definition
                    .with(sound(ResourceLocation.fromNamespaceAndPath("fables", soundPath)))
                    .subtitle(defaultSubtitleKey(paths.get(0)));
        }

        this.add(soundEvent, definition);
    }

    /**
     * For "gong" this returns "subtitles.fables.gong".
     */
    private String defaultSubtitleKey(String soundPath) {
        return "subtitles.fables." + soundPath;
    }
}
