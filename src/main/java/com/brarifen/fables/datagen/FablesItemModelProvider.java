/*
 * Generates item model JSON for the "fables" mod. registerModels calls the private helpers, and
 * each helper builds one model in one of two ways. Some give an item/generated parent plus texture
 * layers; others only inherit a block or template model. Model names come from each
 * RegistryObject's id path or from a literal string. trimMaterials supplies, in insertion order,
 * the predicate value trimmedArmorItem attaches to each trim override.
 */
package com.brarifen.fables.datagen;

import com.brarifen.fables.registry.FablesModBlocks;
import com.brarifen.fables.registry.FablesModItems;
import com.brarifen.fables.trim.FablesModTrimMaterials;

import java.util.LinkedHashMap;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.armortrim.TrimMaterial;
import net.minecraft.world.item.armortrim.TrimMaterials;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.ItemModelBuilder;
import net.minecraftforge.client.model.generators.ItemModelProvider;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesItemModelProvider extends ItemModelProvider {

    /**
     * A LinkedHashMap keeps insertion order, so materials are visited from 0.1 up to 1.1.
     * FablesModTrimMaterials.ROSE_GOLD takes 1.1, one step past the ten TrimMaterials entries.
     */
    private static LinkedHashMap<ResourceKey<TrimMaterial>, Float> trimMaterials = new LinkedHashMap<>();
    static {
        trimMaterials.put(TrimMaterials.f_265905_, 0.1F);
        trimMaterials.put(TrimMaterials.f_266000_, 0.2F);
        trimMaterials.put(TrimMaterials.f_265896_, 0.3F);
        trimMaterials.put(TrimMaterials.f_265870_, 0.4F);
        trimMaterials.put(TrimMaterials.f_265969_, 0.5F);
        trimMaterials.put(TrimMaterials.f_265937_, 0.6F);
        trimMaterials.put(TrimMaterials.f_266071_, 0.7F);
        trimMaterials.put(TrimMaterials.f_266027_, 0.8F);
        trimMaterials.put(TrimMaterials.f_265981_, 0.9F);
        trimMaterials.put(TrimMaterials.f_265872_, 1.0F);
        trimMaterials.put(FablesModTrimMaterials.ROSE_GOLD, 1.1F);
    }

    public FablesItemModelProvider(PackOutput output, ExistingFileHelper existingFileHelper) {
        super(output, "fables", existingFileHelper);
    }

    @Override
    protected void registerModels() {
        // basicItem from ItemModelProvider gives each of these an item/generated model whose
        // layer0 texture is item/<id path> in the item's namespace.
        basicItem(FablesModItems.HEARTBEET.get());
        basicItem(FablesModItems.ROSE_GOLD_CHUNK.get());
        basicItem(FablesModItems.ROSE_GOLD_CHAIN.get());
        basicItem(FablesModItems.HEART_GOLD_AMULET.get());
        basicItem(FablesModItems.ROSE_GOLD_LAMP.get());
        basicItem(FablesModItems.GONG.get());

        // The bars use simpleBlock, which takes the block texture as the item icon; the door, lamp
        // and molt use item textures through simpleBlockItem.
        simpleBlockItem(FablesModBlocks.ROSE_GOLD_DOOR);
        simpleBlock(FablesModBlocks.ROSE_GOLD_BARS);
        simpleBlockItem(FablesModBlocks.ROSE_GOLD_LAMP);
        simpleBlockItem(FablesModBlocks.CROWNFLY_MOLT);
        // The trapdoor item borrows its _bottom block model, while the stairs, slab and bulb
        // inherit the block model of the same name.
        trapdoorItem(FablesModBlocks.ROSE_GOLD_TRAPDOOR);
        nonBlockItem(FablesModBlocks.CUT_ROSE_GOLD_STAIRS);
        nonBlockItem(FablesModBlocks.CUT_ROSE_GOLD_SLAB);
        blockItem(FablesModBlocks.ROSE_GOLD_BULB);

        // Both models stack a gem texture as layer1 over the base texture in layer0.
        itemWithSinglePredicate("crownfly_helmet", "item/crownfly_helmet", "item/crownfly_helmet_gem");
        itemWithSinglePredicate("broken_crownfly", "item/broken_crownfly", "item/broken_crownfly_gem");

        spawnEggItem(FablesModItems.CROWNFLY_SPAWN_EGG);
        spawnEggItem(FablesModItems.HEARTFLY_SPAWN_EGG);
    }

    /**
     * Builds a flat item/generated model named after the block's id path, with layer0 from
     * fables:item/<path>; a block with path x gets texture fables:item/x.
     */
    private ItemModelBuilder simpleBlockItem(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("fables", "item/" + item.getId().m_135815_()));
    }

    /**
     * Same as simpleBlockItem except that the texture comes from fables:block/<path>, so no
     * separate item texture is needed.
     */
    private ItemModelBuilder simpleBlock(RegistryObject<Block> item) {
        return withExistingParent(item.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/generated")).texture("layer0",
                ResourceLocation.fromNamespaceAndPath("fables", "block/" + item.getId().m_135815_()));
    }

    /**
     * The item model has no textures of its own and inherits the fables block model with the same
     * path, so the item renders as the block.
     */
    private void blockItem(RegistryObject<Block> block) {
        withExistingParent(block.getId().m_135815_(), modLoc("block/" + block.getId().m_135815_()));
    }

    /**
     * Looks the id up through ForgeRegistries.BLOCKS on the resolved block. The parent is
     * block/<path>_bottom, so withExistingParent expects a model with that suffix to exist.
     */
    private void trapdoorItem(RegistryObject<Block> block) {
        withExistingParent(ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(), modLoc("block/" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_() + "_bottom"));
    }

    private void nonBlockItem(RegistryObject<Block> block) {
        // The model name carries an explicit "fables:" prefix and the parent comes from modLoc, so
        // both sit in the fables namespace.
        withExistingParent("fables:" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_(), modLoc("block/" + ForgeRegistries.BLOCKS.getKey(block.get()).m_135815_()));
    }

    /**
     * Writes a two-layer item/generated model: layer0 from location and layer1 from location2,
     * both resolved by modLoc in the fables namespace; the model name is taken as given, not from
     * a registry entry.
     */
    private void itemWithSinglePredicate(String itemName, String location, String location2) {
        withExistingParent(itemName, mcLoc("item/generated"))
                .texture("layer0", modLoc(location))
                .texture("layer1", modLoc(location2));
    }

    /**
     * Spawn egg models carry no textures; they only inherit item/template_spawn_egg under the
     * item's id path.
     */
    private ItemModelBuilder spawnEggItem(RegistryObject<Item> pItem) {
        return withExistingParent(pItem.getId().m_135815_(),
                ResourceLocation.withDefaultNamespace("item/template_spawn_egg"));
    }

    /**
     * Does nothing unless the item is an ArmorItem. For every trimMaterials entry it writes one
     * trim model, then adds an override to the armor item's own model. withExistingParent returns
     * the same builder for the same name, so the overrides accumulate on that one model.
     */
    private void trimmedArmorItem(RegistryObject<Item> itemRegistryObject) {
        final String MOD_ID = "fables";

        if(itemRegistryObject.get() instanceof ArmorItem armorItem) {
            trimMaterials.forEach((trimMaterial, value) -> {
                float trimValue = value;

                // Maps the result of m_40402_ to the word used in trim texture names; any other
                // value gives "", which yields a path such as trims/items/_trim_<material>.
                String armorType = switch (armorItem.m_40402_()) {
                    case HEAD -> "helmet";
                    case CHEST -> "chestplate";
                    case LEGS -> "leggings";
                    case FEET -> "boots";
                    default -> "";
                };

                // armorItemPath is the item's string form; it is parsed into a ResourceLocation
                // below, and that location's namespace and path make up the layer0 texture.
                String armorItemPath = "" + armorItem;
                // For a FEET item and a material whose key location has path x, trimPath becomes
                // trims/items/boots_trim_x and currentTrimName becomes <item text>_x_trim.
                String trimPath = "trims/items/" + armorType + "_trim_" + trimMaterial.m_135782_().m_135815_();
                String currentTrimName = armorItemPath + "_" + trimMaterial.m_135782_().m_135815_() + "_trim";

                ResourceLocation armorItemResLoc = ResourceLocation.parse(armorItemPath);
                ResourceLocation trimResLoc = ResourceLocation.parse(trimPath);
                ResourceLocation trimNameResLoc = ResourceLocation.parse(currentTrimName);

                // Marks the trim texture as generated so that the texture("layer1", trimResLoc)
                // check below accepts it as existing.
                this.existingFileHelper.trackGenerated(trimResLoc, PackType.CLIENT_RESOURCES, ".png", "textures");

                // The model json files to map a trim material with the respective armor layer
                // e.g. trims/items/helmet_trim_redstone
                // or autogenerated itemName_trimName_trim
                getBuilder(currentTrimName)
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", armorItemResLoc.m_135827_() + ":item/" + armorItemResLoc.m_135815_())
                        .texture("layer1", trimResLoc);

                // The overrides needed in the armor item's own model
                withExistingParent(itemRegistryObject.getId().m_135815_(), mcLoc("item/generated"))
                        .override()
                        .model(new ModelFile.UncheckedModelFile(trimNameResLoc.m_135827_() + ":item/" + trimNameResLoc.m_135815_()))
                        .predicate(mcLoc("trim_type"), trimValue)
                        .end()
                        .texture("layer0",
                                ResourceLocation.fromNamespaceAndPath(MOD_ID, "item/" + itemRegistryObject.getId().m_135815_()));
            });
        }
    }


}
