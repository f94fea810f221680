/*
 * Registers the mod's entities on the mod bus. It puts attribute sets for HEARTFLY and CROWNFLY,
 * built from each class's createAttributes, and registers a spawn placement rule for HEARTFLY
 * only.
 */
package com.brarifen.fables.event;

import com.brarifen.fables.entity.CrownflyEntity;
import com.brarifen.fables.entity.Heartfly;
import com.brarifen.fables.registry.FablesModEntities;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "fables", bus = Mod.EventBusSubscriber.Bus.MOD)
public class FablesConfigEvents {
    // Sets attributes on entities
    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // What gets stored for each type is the m_22265_ result of its createAttributes builder.
        event.put(FablesModEntities.HEARTFLY.get(), Heartfly.createAttributes().m_22265_());
        event.put(FablesModEntities.CROWNFLY.get(), CrownflyEntity.createAttributes().m_22265_());
    }

    // Registers entity spawn placements
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // Uses ON_GROUND placement with the MOTION_BLOCKING_NO_LEAVES heightmap and Mob::m_217057_
        // as the predicate. Operation.OR combines this predicate with any already registered, so
        // passing either one allows the spawn.
        event.register(
                FablesModEntities.HEARTFLY.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                Mob::m_217057_,
                SpawnPlacementRegisterEvent.Operation.OR
        );
    }
}
