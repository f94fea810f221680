/*
 * Defines a rose gold armor trim material and registers it through a bootstrap context. The key's
 * path, rose_gold, also becomes the material's asset name.
 */
package com.brarifen.fables.trim;

import com.brarifen.fables.registry.FablesModItems;

import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;

public class FablesModTrimMaterials {
    public static final ResourceKey<TrimMaterial> ROSE_GOLD = ResourceKey.m_135785_(Registries.f_266076_, ResourceLocation.fromNamespaceAndPath("fables","rose_gold"));
    public static void bootstrap(BootstapContext<TrimMaterial> context) {
        // The item is fetched here, so it must already be registered when bootstrap runs; the
        // description text is coloured #EEB5B2.
        register(context, ROSE_GOLD, FablesModItems.ROSE_GOLD_CHUNK.get(), Style.f_131099_.m_178520_(TextColor.m_131268_("#EEB5B2").m_131265_()), 1.1f);
    }

    private static void register(BootstapContext<TrimMaterial> context, ResourceKey<TrimMaterial> trimKey, Item item, Style style, float itemModelIndex) {
        // The empty map means no per-armor-material overrides, and the description is a
        // translatable component built from "trim_material" and the key.
        TrimMaterial trimMaterial = TrimMaterial.m_267605_(trimKey.m_135782_().m_135815_(), item, itemModelIndex, Component.m_237115_(Util.m_137492_("trim_material", trimKey.m_135782_())).m_130948_(style), Map.of());
        context.m_255272_(trimKey, trimMaterial);
    }

}
