/*
 * Declares item tag keys for the mod. Four are in the curios namespace, with necklace, body, belt
 * and ring as paths, and two are in the fables namespace and name the items each enchantment may
 * go on. All six are built with TagKey.m_203882_ on Registries.f_256913_, so they are keys only;
 * which items belong to each comes from tag data.
 */
package com.brarifen.fables.datagen.tag;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class FablesItemTag {

    /**
     * Each curios key uses the slot name as its path, so this one resolves to curios:necklace.
     */
    public static final TagKey<Item> CURIO_ITEMS_NECKLACE = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("curios", "necklace"));
    public static final TagKey<Item> CURIO_ITEMS_BODY = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("curios", "body"));
    public static final TagKey<Item> CURIO_ITEMS_BELT = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("curios", "belt"));
    public static final TagKey<Item> CURIO_ITEMS_RING = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("curios", "ring"));

    /**
     * Read by VenomousEnchantment and WindDriftEnchantment through FablesUtil.isCompatibleItem
     * to decide which items take each enchantment.
     */
    public static final TagKey<Item> WIND_DRIFTING_CAN_APPLY_TO = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("fables", "wind_drifting_can_apply_to"));
    public static final TagKey<Item> VENOMOUS_CAN_APPLY_TO = TagKey.m_203882_(Registries.f_256913_, ResourceLocation.fromNamespaceAndPath("fables", "venomous_can_apply_to"));

}
