/*
 * Mod entry point. The constructor attaches each content registry to the mod event bus, builds the
 * network channel, joins the Forge game bus and registers the common config. The nested
 * client-only subscriber then binds renderers, render layers, an item colour handler, the summon
 * key mapping and a particle provider. Registration happens in the constructor because deferred
 * registers have to be on the mod bus before it fires its registry events. NetworkHandler.init()
 * runs once here, during mod construction, so both messages are registered before any packet is
 * sent.
 */
package com.brarifen.fables;

import com.brarifen.fables.api.packet.NetworkHandler;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.client.keybinds.FablesKeybinds;
import com.brarifen.fables.client.render.block.GongBlockEntityRenderer;
import com.brarifen.fables.client.render.entity.CrownflyRenderer;
import com.brarifen.fables.client.render.entity.HeartflyRenderer;
import com.brarifen.fables.particle.FlyheartParticle;
import com.brarifen.fables.registry.FablesModBlockEntities;
import com.brarifen.fables.registry.FablesModBlocks;
import com.brarifen.fables.registry.FablesModCreativeModeTab;
import com.brarifen.fables.registry.FablesModEnchantments;
import com.brarifen.fables.registry.FablesModEntities;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.registry.FablesModLootModifiers;
import com.brarifen.fables.registry.FablesModParticles;
import com.brarifen.fables.registry.FablesModSounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(FablesMod.MODID)
public class FablesMod {
    /**
     * Namespace shared by the network channel name, the advancement lookups and the client
     * subscriber annotation, so changing it renames every resource location the mod builds.
     */
    public static final String MODID = "fables";

    public FablesMod(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();

        modEventBus.addListener(this::commonSetup);

        // Each register call only attaches a deferred register to the mod bus; the entries exist
        // once the bus fires its registry events, not when the call returns.
        FablesModCreativeModeTab.register(modEventBus);

        FablesModBlocks.register(modEventBus);
        FablesModBlockEntities.register(modEventBus);
        FablesModItems.register(modEventBus);
        FablesModEntities.register(modEventBus);
        FablesModParticles.register(modEventBus);
        FablesModLootModifiers.LOOT_MODIFIERS.register(modEventBus);
        FablesModSounds.register(modEventBus);
        FablesModEnchantments.register(modEventBus);

        // Packet ids come from a counter in registration order, so this must run the same way on
        // client and server.
        NetworkHandler.init();

        // Needed so the instance method onServerStarting, marked with @SubscribeEvent, is found on
        // the game bus.
        MinecraftForge.EVENT_BUS.register(this);

        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {

    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {

    }


    /**
     * Bound to the mod bus and loaded only on the client dist, so the renderer and keybind classes
     * it references are never touched on a dedicated server.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event) {
            // Setup events may run off the main thread; enqueueWork defers these registrations to
            // it.
            event.enqueueWork(() -> {
                EntityRenderers.m_174036_(FablesModEntities.HEARTFLY.get(), HeartflyRenderer::new);
                EntityRenderers.m_174036_(FablesModEntities.CROWNFLY.get(), CrownflyRenderer::new);

                ItemBlockRenderTypes.setRenderLayer(FablesModBlocks.ROSE_GOLD_LAMP.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(FablesModBlocks.ROSE_GOLD_CHAIN.get(), RenderType.m_110463_());
                ItemBlockRenderTypes.setRenderLayer(FablesModBlocks.CROWNFLY_MOLT.get(), RenderType.m_110463_());
                BlockEntityRenderers.m_173590_(FablesModBlockEntities.GONG_ENTITY.get(), GongBlockEntityRenderer::new);

                // Tint layer 1 of the crownfly items with the colour of the stored jewel
                Minecraft.m_91087_().getItemColors().m_92689_((stack, tintIndex) -> {
                    // Returning -1 (all bits set) gives a white multiplier, so every layer except
                    // 1 keeps its texture colours.
                    if (tintIndex != 1) return -1;
                    // A stack without a tag shows the default jewel, ordinal 0.
                    if (!stack.m_41782_()) return FablesUtil.getJewelColorARGB(0);

                    // Same "Jewel" key that CrownflyInventoryPacket writes with the new jewel's
                    // ordinal, so a swap changes this tint.
                    int jewel = stack.m_41784_().m_128451_("Jewel");

                    return FablesUtil.getJewelColorARGB(jewel);
                }, FablesModItems.CROWNFLY_HELMET.get(), FablesModItems.BROKEN_CROWNFLY.get());
            });
        }

        @SubscribeEvent
        public static void registerKey(RegisterKeyMappingsEvent event) {
            event.register(FablesKeybinds.SUMMON_CROWNFLY);
        }

        @SubscribeEvent
        public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
            // Binds the flyheart particle type to its provider, which is given the particle's
            // sprite set.
            event.registerSpriteSet(FablesModParticles.FLYHEART_PARTICLE.get(), FlyheartParticle.Provider::new);
        }
    }
}
