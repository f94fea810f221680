/*
 * Generates the fables advancement tree as data. The provider hands a single generator to Forge's
 * advancement provider, and that generator builds ten advancements in parent-before-child order,
 * passing each to the consumer under a "fables:" id. Three criteria use real game triggers:
 * entering the world, taming a crownfly and consuming a heartbeet. The other seven use
 * ImpossibleTrigger, so those advancements complete only when their named criterion is awarded
 * directly.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModEntities;
import com.brarifen.fables.registry.FablesModItems;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.FrameType;
import net.minecraft.advancements.critereon.ConsumeItemTrigger;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.ImpossibleTrigger;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.advancements.critereon.TameAnimalTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.common.data.ForgeAdvancementProvider;

/**
 * Every m_138371_ call takes an icon item, title and description translation keys under
 * advancement.fables.<name>, a background, a frame and three booleans. Only root passes a
 * background texture (textures/block/gilded_basalt.png) and all three booleans false. Every child
 * passes null and then true, true, false. Frames are TASK except lord_of_the_flies and
 * healthmaxxing (GOAL) and royalty (CHALLENGE). Translation keys match the ids except
 * i_need_healing, whose text uses need_healing keys, so renaming that id leaves its text keys
 * unchanged.
 */
public class FablesAdvancementProvider extends ForgeAdvancementProvider {

    /**
     * The registries future and ExistingFileHelper are only forwarded to the Forge superclass,
     * which hands them to generate when the data run executes.
     */
    public FablesAdvancementProvider(PackOutput output,
                                    CompletableFuture<HolderLookup.Provider> registries,
                                    ExistingFileHelper existingFileHelper) {
        // List.of fixes the generator list at this one entry, and it rejects null, so another
        // generator must be added to this call.
        super(output, registries, existingFileHelper, List.of(new FablesAdvancementGenerator()));
    }

    /**
     * Root's criterion "entered_world" uses PlayerTrigger.TriggerInstance.m_272050_().
     * shiny_encounter's "tame_crownfly" uses TameAnimalTrigger with an entity predicate built from
     * the CROWNFLY entity type, so taming other animals does not count. healthmaxxing's criterion
     * is keyed absorption_10, but what completes it is ConsumeItemTrigger matching HEARTBEET. The
     * remaining criteria, equip, release, change_gem, enchant, feed_copper, heal_mob and
     * ring_gong, are ImpossibleTrigger entries. Anything awarding them must use exactly these keys
     * together with the advancement id.
     */
    private static class FablesAdvancementGenerator implements AdvancementGenerator {

        /**
         * Shape of the tree: shiny_encounter sits under root; lord_of_the_flies, looksmaxxing,
         * royalty and alloyed sit under shiny_encounter; go_crownfly sits under lord_of_the_flies;
         * healthmaxxing, i_need_healing and ding_dong sit under alloyed. The four parents are kept
         * in locals because each child's m_138398_ call takes the saved Advancement object. A
         * parent must therefore be built and saved before any child that names it.
         */
        @Override
        public void generate(HolderLookup.Provider registries, Consumer<Advancement> consumer, ExistingFileHelper existingFileHelper) {

            // =========================
            // ROOT (NO PARENT)
            // =========================
            Advancement root = Advancement.Builder.m_138353_()
                    .m_138371_(
                            FablesModItems.CROWNFLY_HELMET.get(),
                            Component.m_237115_("advancement.fables.root.title"),
                            Component.m_237115_("advancement.fables.root.desc"),
                            ResourceLocation.fromNamespaceAndPath("fables", "textures/block/gilded_basalt.png"),
                            FrameType.TASK,
                            false,
                            false,
                            false
                    )
                    .m_138386_("entered_world", PlayerTrigger.TriggerInstance.m_272050_())
                    .m_138389_(consumer, id("root"));

            // =========================
            // TAME CROWNFLY
            // =========================
            Advancement shinyEncounter = Advancement.Builder.m_138353_()
                    .m_138398_(root)
                    .m_138371_(
                            Items.f_42436_,
                            Component.m_237115_("advancement.fables.shiny_encounter.title"),
                            Component.m_237115_("advancement.fables.shiny_encounter.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("tame_crownfly",
                            TameAnimalTrigger.TriggerInstance.m_68848_(
                                    EntityPredicate.Builder.m_36633_().m_36636_(FablesModEntities.CROWNFLY.get()).m_36662_()
                            ))
                    .m_138389_(consumer, id("shiny_encounter"));

            // =========================
            // WEAR ARMOUR
            // =========================
            Advancement lordOfTheFlies = Advancement.Builder.m_138353_()
                    .m_138398_(shinyEncounter)
                    .m_138371_(
                            FablesModItems.CROWNFLY_HELMET.get(),
                            Component.m_237115_("advancement.fables.lord_of_the_flies.title"),
                            Component.m_237115_("advancement.fables.lord_of_the_flies.desc"),
                            null,
                            FrameType.GOAL,
                            true,
                            true,
                            false
                    )
                    .m_138386_("equip", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("lord_of_the_flies"));

            // =========================
            // RELEASE
            // =========================
            Advancement.Builder.m_138353_()
                    .m_138398_(lordOfTheFlies)
                    .m_138371_(
                            Items.f_42402_,
                            Component.m_237115_("advancement.fables.go_crownfly.title"),
                            Component.m_237115_("advancement.fables.go_crownfly.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("release", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("go_crownfly"));

            // =========================
            // CHANGE ARMOUR GEM
            // =========================
            Advancement.Builder.m_138353_()
                    .m_138398_(shinyEncounter)
                    .m_138371_(
                            Items.f_151049_,
                            Component.m_237115_("advancement.fables.looksmaxxing.title"),
                            Component.m_237115_("advancement.fables.looksmaxxing.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("change_gem", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("looksmaxxing"));

            // =========================
            // ENCHANT CROWNFLY ARMOUR
            // ========================
            Advancement.Builder.m_138353_()
                    .m_138398_(shinyEncounter)
                    .m_138371_(
                            Items.f_42690_,
                            Component.m_237115_("advancement.fables.royalty.title"),
                            Component.m_237115_("advancement.fables.royalty.desc"),
                            null,
                            FrameType.CHALLENGE,
                            true,
                            true,
                            false
                    )
                    .m_138386_("enchant", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("royalty"));

            // =========================
            // FEED COPPER
            // =========================
            Advancement alloyed = Advancement.Builder.m_138353_()
                    .m_138398_(shinyEncounter)
                    .m_138371_(
                            Items.f_151051_,
                            Component.m_237115_("advancement.fables.alloyed.title"),
                            Component.m_237115_("advancement.fables.alloyed.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("feed_copper", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("alloyed"));

            // =========================
            // EAT HEARTBEET
            // =========================
            Advancement.Builder.m_138353_()
                    .m_138398_(alloyed)
                    .m_138371_(
                            FablesModItems.HEARTBEET.get(),
                            Component.m_237115_("advancement.fables.healthmaxxing.title"),
                            Component.m_237115_("advancement.fables.healthmaxxing.desc"),
                            null,
                            FrameType.GOAL,
                            true,
                            true,
                            false
                    )
                    .m_138386_("absorption_10", ConsumeItemTrigger.TriggerInstance.m_23703_(FablesModItems.HEARTBEET.get()))
                    .m_138389_(consumer, id("healthmaxxing"));

            // =========================
            // HEAL MOB
            // =========================
            Advancement.Builder.m_138353_()
                    .m_138398_(alloyed)
                    .m_138371_(
                            FablesModItems.HEART_GOLD_AMULET.get(),
                            Component.m_237115_("advancement.fables.need_healing.title"),
                            Component.m_237115_("advancement.fables.need_healing.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("heal_mob", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("i_need_healing"));

            // =========================
            // RING THE GONG
            // =========================
            Advancement.Builder.m_138353_()
                    .m_138398_(alloyed)
                    .m_138371_(
                            FablesModItems.GONG.get(),
                            Component.m_237115_("advancement.fables.ding_dong.title"),
                            Component.m_237115_("advancement.fables.ding_dong.desc"),
                            null,
                            FrameType.TASK,
                            true,
                            true,
                            false
                    )
                    .m_138386_("ring_gong", new ImpossibleTrigger.TriggerInstance())
                    .m_138389_(consumer, id("ding_dong"));
        }

        /**
         * Builds the id string passed to m_138389_; for example, id("root") returns "fables:root".
         * Children link to parents through the saved Advancement object, not through this string.
         */
        private static String id(String name) {
            return ResourceLocation.fromNamespaceAndPath("fables", name).toString();
        }
    }
}
