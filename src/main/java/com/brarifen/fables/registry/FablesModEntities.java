/*
 * Registers the heartfly and crownfly entity types as CREATURE-category mobs, each created through
 * its class's constructor reference once register hooks the deferred register to the mod event
 * bus.
 */
package com.brarifen.fables.registry;

import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.entity.Heartfly;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "fables");

    /**
     * Sized 0.5 by 0.25; the id passed to the final builder call repeats the registry name.
     */
    public static final RegistryObject<EntityType<Heartfly>> HEARTFLY =
            ENTITY_TYPES.register("heartfly", () -> EntityType.Builder.m_20704_(Heartfly::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.25F)
                    .m_20712_("heartfly"));

    /**
     * Same first dimension as the heartfly, but with 0.3 in place of 0.25 as the second.
     */
    public static final RegistryObject<EntityType<CrownflyEntity>> CROWNFLY =
            ENTITY_TYPES.register("crownfly", () -> EntityType.Builder.m_20704_(CrownflyEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.5F, 0.3F)
                    .m_20712_("crownfly"));

    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }




}
