/*
 * Builds the mod's single creative inventory tab through a deferred register in the fables
 * namespace. The tab's icon is a crownfly helmet stack and its title is a translation key. Its
 * contents are a fixed list of mod items, each accepted one by one into the tab's output.
 */
package com.brarifen.fables.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class FablesModCreativeModeTab {
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TAB = DeferredRegister.create(Registries.f_279569_, "fables");
    /**
     * The icon is a supplier, so the helmet item is looked up only when the icon is needed, not
     * while this field is initialised.
     */
    public static final RegistryObject<CreativeModeTab> FABLES_ITEMS_TAB = CREATIVE_MODE_TAB.register("fables_items_tab", () -> CreativeModeTab.builder()
            .m_257737_(() -> new ItemStack(FablesModItems.CROWNFLY_HELMET.get()))
            .m_257941_(Component.m_237115_("container.creative.fables.items"))
            .m_257501_((itemDisplayParameters, output) -> {
                // Items show in the order they are accepted: plain items first, then block items,
                // then spawn eggs. BROKEN_CROWNFLY has no line here, so this list never adds it.
                output.m_246326_(FablesModItems.HEARTBEET.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_CHUNK.get());
                output.m_246326_(FablesModItems.CROWNFLY_MOLT.get());
                output.m_246326_(FablesModItems.CROWNFLY_HELMET.get());
                output.m_246326_(FablesModItems.HEART_GOLD_AMULET.get());

                output.m_246326_(FablesModItems.GILDED_BASALT_BLOCK.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_BARS.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_BLOCK.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_CHAIN.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_DOOR.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_TRAPDOOR.get());
                output.m_246326_(FablesModItems.CUT_ROSE_GOLD.get());
                output.m_246326_(FablesModItems.CUT_ROSE_GOLD_SLAB.get());
                output.m_246326_(FablesModItems.CUT_ROSE_GOLD_STAIRS.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_LAMP.get());
                output.m_246326_(FablesModItems.GONG.get());
                output.m_246326_(FablesModItems.ROSE_GOLD_BULB.get());

                output.m_246326_(FablesModItems.CROWNFLY_SPAWN_EGG.get());
                output.m_246326_(FablesModItems.HEARTFLY_SPAWN_EGG.get());
            })
            .m_257652_()
    );

    /**
     * Has to be called with the mod event bus for the tab to be registered at all.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TAB.register(eventBus);
    }
}
