/*
 * Checks that loading the mod registers exactly the expected fables ids in each registry and that
 * the creative tab lists its items in a fixed order. It also checks that loading sets the entity
 * attributes, the heartfly spawn placement and the config. The static block creates one TestWorld,
 * so TestWorld's own static block loads the mod before any test runs.
 */
package com.brarifen.fables;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.fml.StandInLoader;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import com.brarifen.fables.registry.FablesModEntities;
import org.junit.jupiter.api.Test;

class LoadTest {
    static { new TestWorld(); }

    /**
     * Joins the paths of fables ids with single spaces in keySet order, so a string comparison
     * fails on a missing, extra or reordered entry.
     */
    private static String ids(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.m_135827_().equals("fables"))
                .map(ResourceLocation::m_135815_).collect(Collectors.joining(" "));
    }

    @Test
    void loadingRegistersEveryFablesEntry() {
        // Blocks and items list shared ids in different orders: cut_rose_gold_slab comes before
        // cut_rose_gold_stairs here but after it in the item list, so each registry has its own
        // expected string.
        String blocks = "rose_gold_block cut_rose_gold cut_rose_gold_slab cut_rose_gold_stairs rose_gold_chain rose_gold_door"
                + " rose_gold_trapdoor rose_gold_bars gilded_basalt rose_gold_lamp gong crownfly_molt rose_gold_bulb";
        assertEquals(blocks, ids(BuiltInRegistries.BLOCK));
        assertEquals("rose_gold_chunk heartbeet heart_gold_amulet broken_crownfly crownfly_helmet crownfly_spawn_egg"
                + " heartfly_spawn_egg crownfly_molt rose_gold_block cut_rose_gold cut_rose_gold_stairs cut_rose_gold_slab"
                + " rose_gold_bars rose_gold_chain gilded_basalt rose_gold_door rose_gold_trapdoor rose_gold_lamp gong"
                + " rose_gold_bulb", ids(BuiltInRegistries.ITEM));
        assertEquals("gong_entity", ids(BuiltInRegistries.BLOCK_ENTITY_TYPE));
        assertEquals("heartfly crownfly", ids(BuiltInRegistries.ENTITY_TYPE));
        assertEquals("flyheart_particle", ids(BuiltInRegistries.PARTICLE_TYPE));
        assertEquals("gong crownfly_hurt crownfly_death crownfly_loop crownfly_twitch equip_crownfly heartfly_spawn"
                + " heartfly_despawn", ids(BuiltInRegistries.SOUND_EVENT));
        assertEquals("wind_drifting venomous", ids(BuiltInRegistries.ENCHANTMENT));
        assertEquals("piglin_barter_bonus wind_drifting_end_city", ids(ForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS));
        assertEquals("fables_items_tab", ids(BuiltInRegistries.CREATIVE_MODE_TAB));
    }

    @Test
    void creativeTabListsItemsInCodeOrder() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(ResourceLocation.fromNamespaceAndPath("fables", "fables_items_tab"));
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(null, false, null));
        List<String> shown = tab.m_261235_().stream().map(s -> BuiltInRegistries.ITEM.getKey(s.m_41720_()).m_135815_()).toList();
        // The tab order differs from the item registry order; for example heartbeet comes before
        // rose_gold_chunk here but after it in the registry, so the tab supplies its own order.
        assertEquals(List.of("heartbeet", "rose_gold_chunk", "crownfly_molt", "crownfly_helmet", "heart_gold_amulet",
                "gilded_basalt", "rose_gold_bars", "rose_gold_block", "rose_gold_chain", "rose_gold_door", "rose_gold_trapdoor",
                "cut_rose_gold", "cut_rose_gold_slab", "cut_rose_gold_stairs", "rose_gold_lamp", "gong", "rose_gold_bulb",
                "crownfly_spawn_egg", "heartfly_spawn_egg"), shown);
    }

    @Test
    void loadingSetsAttributesSpawnPlacementAndConfig() {
        // These are the base values of Attributes.f_22276_ from the registered attribute
        // suppliers: 10.0 for the crownfly and 1.0 for the heartfly.
        assertEquals(List.of(10.0, 1.0), List.of(FablesModEntities.CROWNFLY.get(), FablesModEntities.HEARTFLY.get()).stream()
                .map(t -> ForgeHooks.ENTITY_ATTRIBUTES.get(t).createInstance(Attributes.f_22276_).m_22135_()).toList());
        // The expected entry reuses the registered predicate, so the comparison pins ON_GROUND,
        // MOTION_BLOCKING_NO_LEAVES, OR and that there is exactly one placement.
        assertEquals(List.of(new SpawnPlacementRegisterEvent.Placement(SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                SpawnPlacementRegisterEvent.PLACEMENTS.get(FablesModEntities.HEARTFLY.get()).get(0).predicate(), SpawnPlacementRegisterEvent.Operation.OR)),
                SpawnPlacementRegisterEvent.PLACEMENTS.get(FablesModEntities.HEARTFLY.get()));
        // get(0) needs at least one registered config; the first must be COMMON and named
        // fables-common.toml.
        ModConfig config = StandInLoader.context().configs.get(0);
        assertEquals(List.of(ModConfig.Type.COMMON, "fables-common.toml"), List.of(config.getType(), config.getFileName()));
    }
}
