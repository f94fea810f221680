/*
 * Generates the mod's recipes and their unlock criteria, and passes each one to the writer
 * consumer given to m_245200_. The recipes are grouped into a block section and an item section.
 * Most of them go through shapedRecipe, which turns three row strings, a character-to-item key
 * map, a list of unlock items and an output count into one shaped recipe. storageBlockRecipe
 * writes a pair of recipes that convert chunks to a block and back. Two cut rose gold recipes are
 * built directly with library builders and use FablesModBlocks entries instead of FablesModItems.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModBlocks;
import com.brarifen.fables.registry.FablesModItems;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SingleItemRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;

public class FablesRecipePovider extends RecipeProvider {
    public FablesRecipePovider(PackOutput packOutput) {
        super(packOutput);
    }

    /**
     * Receives the single writer that collects every finished recipe, and each helper below writes
     * straight into it.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {
        // Blocks
        {
            // Nine ROSE_GOLD_CHUNK make one ROSE_GOLD_BLOCK, and one block turns back into nine
            // chunks.
            this.storageBlockRecipe(
                    writer,
                    FablesModItems.ROSE_GOLD_CHUNK.get(),
                    FablesModItems.ROSE_GOLD_BLOCK.get()
            );

            // Six chunks in a shape two wide and three tall give 3 doors. A space in a row is an
            // empty slot, and every row here is three characters wide.
            this.shapedRecipe(
                    writer, FablesModItems.ROSE_GOLD_DOOR.get(), RecipeCategory.MISC, new String[] {
                            "## ",
                            "## ",
                            "## "
                    }, Map.of(
                            '#', FablesModItems.ROSE_GOLD_CHUNK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 3
            );

            // Four chunks in a 2x2 square give one trapdoor, and the blank top row keeps the grid
            // three rows tall.
            this.shapedRecipe(
                    writer, FablesModItems.ROSE_GOLD_TRAPDOOR.get(), RecipeCategory.MISC, new String[] {
                            "   ",
                            "## ",
                            "## "
                    }, Map.of(
                            '#', FablesModItems.ROSE_GOLD_CHUNK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 1
            );

            // Six chunks in two full rows give 16 bars.
            this.shapedRecipe(
                    writer, FablesModItems.ROSE_GOLD_BARS.get(), RecipeCategory.MISC, new String[] {
                            "   ",
                            "###",
                            "###"
                    }, Map.of(
                            '#', FablesModItems.ROSE_GOLD_CHUNK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 16
            );

            // Three chunks in a vertical line give 3 chains.
            this.shapedRecipe(
                    writer, FablesModItems.ROSE_GOLD_CHAIN.get(), RecipeCategory.MISC, new String[] {
                            " # ",
                            " # ",
                            " # "
                    }, Map.of(
                            '#', FablesModItems.ROSE_GOLD_CHUNK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 3
            );

            // Four chunks (A) alternate with five Items.f_151026_ (B) and give 5 blocks. Only the
            // chunk is listed as an unlock item.
            this.shapedRecipe(
                    writer, FablesModItems.GILDED_BASALT_BLOCK.get(), RecipeCategory.MISC, new String[] {
                            "BAB",
                            "ABA",
                            "BAB"
                    }, Map.of(
                            'A', FablesModItems.ROSE_GOLD_CHUNK.get(),
                            'B', Items.f_151026_
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 5
            );

            // Four rose gold blocks in a 2x2 square give 4 cut rose gold, one out for each block
            // in.
            this.shapedRecipe(
                    writer, FablesModItems.CUT_ROSE_GOLD.get(), RecipeCategory.BUILDING_BLOCKS, new String[] {
                            "   ",
                            "## ",
                            "## "
                    }, Map.of(
                            '#', FablesModItems.ROSE_GOLD_BLOCK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_BLOCK.get()), 4
            );

            // Three cut rose gold in the bottom row give 6 slabs, which is two per input.
            this.shapedRecipe(
                    writer, FablesModItems.CUT_ROSE_GOLD_SLAB.get(), RecipeCategory.BUILDING_BLOCKS, new String[] {
                            "   ",
                            "   ",
                            "###"
                    }, Map.of(
                            '#', FablesModItems.CUT_ROSE_GOLD.get()
                    ), List.of(FablesModItems.CUT_ROSE_GOLD.get()), 6
            );

            // Six cut rose gold in a stair shape give 4 stairs.
            this.shapedRecipe(
                    writer, FablesModItems.CUT_ROSE_GOLD_STAIRS.get(), RecipeCategory.BUILDING_BLOCKS, new String[] {
                            "#  ",
                            "## ",
                            "###"
                    }, Map.of(
                            '#', FablesModItems.CUT_ROSE_GOLD.get()
                    ), List.of(FablesModItems.CUT_ROSE_GOLD.get()), 4
            );
            // A single-ingredient recipe turns one cut rose gold into 2 slabs, the same rate as
            // the crafted 3-in, 6-out slab recipe. The explicit name keeps it apart from the
            // shaped slab recipe above, which is saved without a name. Its criterion name is
            // written out by hand here because this recipe does not go through shapedRecipe.
            SingleItemRecipeBuilder.m_246944_(Ingredient.m_43929_(FablesModBlocks.CUT_ROSE_GOLD.get()), RecipeCategory.BUILDING_BLOCKS, FablesModBlocks.CUT_ROSE_GOLD_SLAB.get(), 2).m_126132_("has_cut_rose_gold", FablesRecipePovider.m_125977_(FablesModBlocks.CUT_ROSE_GOLD.get())).m_176500_(writer, "cut_rose_gold_slab_from_stonecutting");
            // Stairs from cut rose gold come from a static library helper, and like the slab line
            // above it uses FablesModBlocks entries.
            FablesRecipePovider.m_247600_(writer, RecipeCategory.BUILDING_BLOCKS, FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get(), FablesModBlocks.CUT_ROSE_GOLD.get());
        }

        // Items
        {
            // Seven chunks frame one Items.f_42000_ above one Items.f_42049_ and give one lamp.
            // Either f_42000_ or the chunk unlocks it.
            this.shapedRecipe(
                    writer, FablesModItems.ROSE_GOLD_LAMP.get(), RecipeCategory.DECORATIONS, new String[] {
                            "AAA",
                            "ABA",
                            "ACA"
                    }, Map.of(
                            'A', FablesModItems.ROSE_GOLD_CHUNK.get(),
                            'B', Items.f_42000_,
                            'C', Items.f_42049_
                    ), List.of(Items.f_42000_, FablesModItems.ROSE_GOLD_CHUNK.get()), 1
            );

            // Seven Items.f_42052_ surround one rose gold block, with one Items.f_42401_ on top.
            // All three unlock items get their own criterion.
            this.shapedRecipe(
                    writer, FablesModItems.GONG.get(), RecipeCategory.MISC, new String[] {
                            "CBC",
                            "CAC",
                            "CCC"
                    }, Map.of(
                            'A', FablesModItems.ROSE_GOLD_BLOCK.get(),
                            'B', Items.f_42401_,
                            'C', Items.f_42052_
                    ), List.of(Items.f_42401_, Items.f_42052_, FablesModItems.ROSE_GOLD_BLOCK.get()), 1
            );

            // Eight chunks around one Items.f_42732_ give one heartbeet.
            this.shapedRecipe(
                    writer, FablesModItems.HEARTBEET.get(), RecipeCategory.FOOD, new String[] {
                            "AAA",
                            "ABA",
                            "AAA"
                    }, Map.of(
                            'A', FablesModItems.ROSE_GOLD_CHUNK.get(),
                            'B', Items.f_42732_
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 1
            );

            // Five chains form an arch above two chunks and one block. Only the chunk is listed as
            // an unlock item.
            this.shapedRecipe(
                    writer, FablesModItems.HEART_GOLD_AMULET.get(), RecipeCategory.MISC, new String[] {
                            "AAA",
                            "A A",
                            "BCB"
                    }, Map.of(
                            'A', FablesModItems.ROSE_GOLD_CHAIN.get(),
                            'B', FablesModItems.ROSE_GOLD_CHUNK.get(),
                            'C', FablesModItems.ROSE_GOLD_BLOCK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get()), 1
            );

            // Makes the library item Items.f_42656_ from one Items.f_42516_ and one chunk placed
            // on a diagonal.
            this.shapedRecipe(
                    writer, Items.f_42656_, RecipeCategory.MISC, new String[] {
                            "  B",
                            " A ",
                            "   "
                    }, Map.of(
                            'A', Items.f_42516_,
                            'B', FablesModItems.ROSE_GOLD_CHUNK.get()
                    ), List.of(FablesModItems.ROSE_GOLD_CHUNK.get(), Items.f_42516_), 1
            );
        }
    }

    /**
     * Builds one shaped recipe and writes it to consumer. Every item in unlockItems becomes its
     * own criterion, so a list of three items adds three criteria.
     */
    private void shapedRecipe(Consumer<FinishedRecipe> consumer, Item result, RecipeCategory category, String[] pattern, Map<Character, Item> keys, List<Item> unlockItems, int count) {
        // count is the size of the result stack, for example 16 for the bars.
        ShapedRecipeBuilder builder = ShapedRecipeBuilder.m_246608_(category, result, count);

        // Add the rows of the recipe
        for (String line : pattern) {
            // Rows are added in array order, so the first string is the top row of the grid.
            builder.m_126130_(line);
        }

        // Add the key mapping
        for (Map.Entry<Character, Item> entry : keys.entrySet()) {
            // Map.of rejects duplicate keys, so each symbol maps to exactly one item. The order in
            // which the map is iterated does not change the recipe.
            builder.m_126127_(entry.getKey(), entry.getValue());
        }

        // Add the unlock conditions
        for (Item unlockItem : unlockItems) {
            // The criterion name is the string from the item's BuiltInRegistries lookup, used
            // bare. storageBlockRecipe instead puts "has_" in front of the same string.
            String unlockKey = BuiltInRegistries.f_257033_.m_7981_(unlockItem).m_135815_();
            builder.m_126132_(unlockKey, m_125977_(unlockItem));
        }

        // Rezept zum Haupt-Consumer hinzufügen
        builder.m_176498_(consumer);
    }
    /**
     * Writes two recipes for one storage pair. A 3x3 grid of ingot makes one block, since no count
     * is given. A shapeless recipe turns one block into 9 ingot. Each recipe is unlocked by owning
     * its own input, and its criterion is named "has_" plus that item's registry string.
     */
    private void storageBlockRecipe(Consumer<FinishedRecipe> output, Item ingot, Item block) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.BUILDING_BLOCKS, block)
                .m_126130_("III")
                .m_126130_("III")
                .m_126130_("III")
                .m_126127_('I', ingot)
                .m_126132_("has_" + BuiltInRegistries.f_257033_.m_7981_(ingot).m_135815_(),
                        m_125977_(ingot))
                .m_176498_(output);

        ShapelessRecipeBuilder.m_246517_(RecipeCategory.MISC, ingot,9)
                .m_126209_(block)
                .m_126132_("has_" + BuiltInRegistries.f_257033_.m_7981_(block).m_135815_(),
                        m_125977_(block))
                .m_176498_(output);
    }
}
