// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.event.entity;

import java.util.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;

/** Fired on the mod bus at load; the placements registered are kept in PLACEMENTS (per type, in order). */
public class SpawnPlacementRegisterEvent extends net.minecraftforge.eventbus.api.Event {
    public enum Operation { OR, REPLACE }

    public record Placement(SpawnPlacements.Type type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<?> predicate, Operation operation) {}

    public static final Map<EntityType<?>, List<Placement>> PLACEMENTS = new LinkedHashMap<>();

    public <T extends Entity> void register(EntityType<T> entityType, SpawnPlacements.Type placementType, Heightmap.Types heightmap,
                                            SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
        List<Placement> list = PLACEMENTS.computeIfAbsent(entityType, t -> new ArrayList<>());
        if (operation == Operation.REPLACE) list.clear();
        list.add(new Placement(placementType, heightmap, predicate, operation));
    }
}
