/*
 * Registers the wind drifting and venomous enchantments in the fables namespace. Each is created
 * by its class's no-argument constructor once register passes the deferred register to the mod
 * event bus.
 */
package com.brarifen.fables.registry;

import com.brarifen.fables.enchantment.VenomousEnchantment;
import com.brarifen.fables.enchantment.WindDriftEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "fables");

    /**
     * Typed as plain Enchantment, so callers get the base type from get() and must cast to reach
     * subclass members.
     */
    public static final RegistryObject<Enchantment> WIND_DRIFTING =
            ENCHANTMENTS.register("wind_drifting", WindDriftEnchantment::new);
    public static final RegistryObject<Enchantment> VENOMOUS =
            ENCHANTMENTS.register("venomous", VenomousEnchantment::new);

    public static void register(IEventBus eventBus) {
        ENCHANTMENTS.register(eventBus);
    }
}
