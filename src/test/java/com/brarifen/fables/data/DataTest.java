/*
 * Checks the mod's data generation and the data it produces. One test runs the full data run into
 * a temporary folder and spot-checks recipe, tag, advancement, loot modifier, slot, particle and
 * sound files. It then requires the whole output to match src/generated/resources, file for file
 * and text for text. Another test posts GatherDataEvent itself and checks which asset files
 * appear, and the last two use the loaded tags and advancements through FablesUtil and
 * AwardAdvancementHelper.
 */
package com.brarifen.fables.data;

import static org.junit.jupiter.api.Assertions.*;

import com.brarifen.fables.TestWorld;
import com.brarifen.fables.api.AwardAdvancementHelper;
import com.brarifen.fables.api.util.FablesUtil;
import com.brarifen.fables.datagen.tag.FablesItemTag;
import com.brarifen.fables.registry.FablesModItems;
import com.google.gson.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.advancements.Advancement;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.ServerAdvancementManager;
import net.minecraft.world.item.*;
import net.minecraftforge.common.Tags;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.StandInDataRun;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.fml.StandInLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DataTest {
    static { new TestWorld(); }

    static String json(Path root, String file) throws Exception {
        // Appends .json, so callers pass paths without the extension.
        return Files.readString(root.resolve(file + ".json"));
    }
    /**
     * Maps each regular file's path, relative to root, to its text. The TreeMap sorts by path, so
     * two trees compare equal only with the same files and contents.
     */
    static Map<String, String> tree(Path root) throws Exception {
        try (var s = Files.walk(root)) {
            Map<String, String> m = new TreeMap<>();
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) m.put(root.relativize(p).toString(), Files.readString(p));
            return m;
        }
    }

    @Test
    void dataRunWritesWhatTheProvidersGive(@TempDir Path out) throws Exception {
        StandInDataRun.main(new String[]{out.toString()});
        String d = "data/fables/";
        // The door recipe turns six rose_gold_chunk in a two-wide, three-high pattern into 3
        // doors.
        assertEquals("{\"type\":\"minecraft:crafting_shaped\",\"category\":\"misc\",\"key\":{\"#\":{\"item\":\"fables:rose_gold_chunk\"}},"
                + "\"pattern\":[\"## \",\"## \",\"## \"],\"result\":{\"item\":\"fables:rose_gold_door\",\"count\":3}}", json(out, d + "recipes/rose_gold_door"));
        assertEquals("{\"values\":[\"minecraft:wooden_sword\",\"minecraft:golden_sword\",\"minecraft:wooden_axe\",\"minecraft:golden_axe\","
                + "\"fables:crownfly_helmet\"]}", json(out, d + "tags/items/venomous_can_apply_to"));
        assertEquals("{\"values\":[\"fables:rose_gold_door\"]}", json(out, "data/minecraft/tags/items/wooden_doors"));
        // Each advancement is mapped to its expected parent; shiny_encounter and alloyed are the
        // branch points, and root alone has no parent.
        Map<String, String> parents = Map.of("shiny_encounter", "root", "lord_of_the_flies", "shiny_encounter", "go_crownfly",
                "lord_of_the_flies", "looksmaxxing", "shiny_encounter", "royalty", "shiny_encounter", "alloyed", "shiny_encounter",
                "healthmaxxing", "alloyed", "i_need_healing", "alloyed", "ding_dong", "alloyed");
        for (var e : parents.entrySet())
            assertEquals("fables:" + e.getValue(), JsonParser.parseString(json(out, d + "advancements/" + e.getKey())).getAsJsonObject().get("parent").getAsString());
        assertFalse(json(out, d + "advancements/root").contains("parent"));
        assertEquals("{\"type\":\"fables:wind_drifting_end_city\",\"conditions\":[{\"condition\":\"forge:loot_table_id\","
                + "\"loot_table_id\":\"minecraft:chests/end_city_treasure\"}]}", json(out, d + "loot_modifiers/wind_drifting_end_city"));
        // Players get the four slots necklace, body, belt and ring.
        assertEquals("{\"entities\":[\"minecraft:player\"],\"slots\":[\"necklace\",\"body\",\"belt\",\"ring\"]}", json(out, d + "curios/entities/slots"));
        assertEquals("{\"textures\":[\"fables:flyheart\"]}", json(out, "assets/fables/particles/flyheart_particle"));
        // contains is used because the sounds file holds other entries; equip_crownfly must have
        // two sound variants and its subtitle key.
        assertTrue(json(out, "assets/fables/sounds").contains("\"equip_crownfly\":{\"sounds\":[\"fables:equip_crownfly\",\"fables:equip_crownfly1\"],"
                + "\"subtitle\":\"subtitles.fables.equip_crownfly\"}"));
        // the committed data is what the code generates
        assertEquals(tree(Path.of("src/generated/resources")), tree(out));
    }

    @Test
    void serverOnlyRunWritesNoAssets(@TempDir Path out) throws Exception {
        DataGenerator gen = new DataGenerator(out);
        // With the flags true and false, the run still writes recipes such as gong.json but writes
        // only assets/fables/sounds.json among assets and no curios files.
        StandInLoader.modBus().post(new GatherDataEvent(gen, new ExistingFileHelper(), true, false));
        gen.run();
        assertTrue(Files.exists(out.resolve("data/fables/recipes/gong.json")));
        assertEquals(Set.of("assets/fables/sounds.json"), tree(out).keySet().stream()
                .filter(f -> f.startsWith("assets") || f.contains("fables/curios")).collect(Collectors.toSet()));
    }

    @Test
    void stacksAreInTheGeneratedTags() {
        ItemStack helmet = new ItemStack(FablesModItems.CROWNFLY_HELMET.get()), elytra = new ItemStack(Items.f_42741_), sword = new ItemStack(Items.f_42430_);
        // The helmet and the stack named sword pass the venomous check and the one named elytra
        // does not; wind_drifting takes elytra but not sword.
        assertTrue(FablesUtil.isCompatibleItem(helmet, FablesItemTag.VENOMOUS_CAN_APPLY_TO) && FablesUtil.isCompatibleItem(sword, FablesItemTag.VENOMOUS_CAN_APPLY_TO));
        assertTrue(helmet.m_204117_(Tags.Items.ARMORS_HELMETS) && elytra.m_204117_(FablesItemTag.WIND_DRIFTING_CAN_APPLY_TO));
        assertTrue(new ItemStack(FablesModItems.HEART_GOLD_AMULET.get()).m_204117_(FablesItemTag.CURIO_ITEMS_NECKLACE));
        assertFalse(FablesUtil.isCompatibleItem(elytra, FablesItemTag.VENOMOUS_CAN_APPLY_TO) || sword.m_204117_(FablesItemTag.WIND_DRIFTING_CAN_APPLY_TO));
    }

    @Test
    void awardCompletesAGeneratedAdvancementOnly() {
        TestWorld w = new TestWorld();
        ServerAdvancementManager m = w.server.m_129889_();
        Advancement heal = m.m_136041_(ResourceLocation.fromNamespaceAndPath("fables", "healthmaxxing"));
        assertEquals("fables:alloyed", heal.parent.id.toString());
        // The unknown name awards nothing, and healthmaxxing ends with no criteria left in
        // m_8219_.
        AwardAdvancementHelper.awardAdvancement(w.player, "healthmaxxing");
        AwardAdvancementHelper.awardAdvancement(w.player, "no_such_advancement");
        assertFalse(w.player.m_8960_().m_135996_(heal).m_8219_().iterator().hasNext());
        // Of all loaded advancements only healthmaxxing reports m_8193_ true, so awarding it
        // completes no parent such as fables:alloyed.
        for (Advancement a : m.m_136028_()) assertEquals(a == heal, w.player.m_8960_().m_135996_(a).m_8193_(), a.id.toString());
    }
}
