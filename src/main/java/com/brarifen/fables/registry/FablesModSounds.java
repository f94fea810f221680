/*
 * Declares the mod's sound events in a Forge deferred register under the "fables" namespace. Each
 * constant queues a supplier when the class initializes, and the sounds are only created after
 * register hands the deferred register to a mod event bus.
 */
package com.brarifen.fables.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModSounds {

    /**
     * This must stay above the constants: static fields initialize in textual order, so otherwise
     * registerSoundEvent would call register on a null SOUNDS.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "fables");

    private static RegistryObject<SoundEvent> registerSoundEvent(String name){
        // The name serves as both the registry path and the sound location, so "gong" gives
        // fables:gong.
        return SOUNDS.register(name, () -> SoundEvent.m_262824_(ResourceLocation.fromNamespaceAndPath("fables", name)));
    }

    public static final RegistryObject<SoundEvent> GONG = registerSoundEvent("gong");
    public static final RegistryObject<SoundEvent> CROWNFLY_HURT = registerSoundEvent("crownfly_hurt");
    public static final RegistryObject<SoundEvent> CROWNFLY_DEATH = registerSoundEvent("crownfly_death");
    public static final RegistryObject<SoundEvent> CROWNFLY_LOOP = registerSoundEvent("crownfly_loop");
    public static final RegistryObject<SoundEvent> CROWNFLY_TWITCH = registerSoundEvent("crownfly_twitch");
    /**
     * The registered path is equip_crownfly, which differs from the field name.
     */
    public static final RegistryObject<SoundEvent> CROWNFLY_EQUIP = registerSoundEvent("equip_crownfly");
    public static final RegistryObject<SoundEvent> HEARTFLY_SPAWN = registerSoundEvent("heartfly_spawn");
    public static final RegistryObject<SoundEvent> HEARTFLY_DESPAWN = registerSoundEvent("heartfly_despawn");

    public static void register(IEventBus eventBus) {
        SOUNDS.register(eventBus);
    }
}
