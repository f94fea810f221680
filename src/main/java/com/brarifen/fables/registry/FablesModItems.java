/*
 * Declares every item of the mod as a deferred entry in the fables namespace: plain and custom
 * items, the crownfly helmet, two spawn eggs, and one BlockItem for each block in FablesModBlocks.
 * Suppliers run only after register passes ITEMS to the mod event bus. Those that call
 * FablesModBlocks get() rely on blocks being registered before items. The spawn eggs take the
 * entity RegistryObject itself, so the entity type is resolved later.
 */
package com.brarifen.fables.registry;

import com.brarifen.fables.item.BrokenCrownflyItem;
import com.brarifen.fables.item.HeartGoldAmuletItem;
import com.brarifen.fables.item.armor.CrownflyArmorItem;
import com.brarifen.fables.item.armor.FablesArmorMaterials;
import com.brarifen.fables.item.food.Heartbeet;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "fables");

    public static final RegistryObject<Item> ROSE_GOLD_CHUNK = ITEMS.register("rose_gold_chunk",
            () -> new Item(new Item.Properties()));
    /**
     * Uses the Heartbeet class with RARE rarity.
     */
    public static final RegistryObject<Item> HEARTBEET = ITEMS.register("heartbeet",
            () -> new Heartbeet(new Item.Properties().m_41497_(Rarity.RARE)));
    public static final RegistryObject<Item> HEART_GOLD_AMULET = ITEMS.register("heart_gold_amulet",
            () -> new HeartGoldAmuletItem(new Item.Properties().m_41497_(Rarity.UNCOMMON).m_41487_(1)));
    /**
     * Registered here, but the creative tab's list does not add it.
     */
    public static final RegistryObject<Item> BROKEN_CROWNFLY = ITEMS.register("broken_crownfly",
            () -> new BrokenCrownflyItem(new Item.Properties()));


    /**
     * A helmet-slot armour piece whose material comes from
     * FablesArmorMaterials.CROWNFLY_ARMOR_MATERIAL.
     */
    public static final RegistryObject<Item> CROWNFLY_HELMET = ITEMS.register("crownfly_helmet",
            () -> new CrownflyArmorItem(FablesArmorMaterials.CROWNFLY_ARMOR_MATERIAL, ArmorItem.Type.HELMET, new Item.Properties()));
    /**
     * The two hex values are the egg's packed RGB base and spot colours. Passing the
     * RegistryObject rather than get() lets the entity type be looked up after the items are
     * built.
     */
    public static final RegistryObject<Item> CROWNFLY_SPAWN_EGG =
            ITEMS.register("crownfly_spawn_egg", () -> new ForgeSpawnEggItem(FablesModEntities.CROWNFLY, 0xF5BD11, 0x762B0D, new Item.Properties()));
    /**
     * Same pattern as the crownfly egg, pointing at the heartfly type with its own pair of
     * colours.
     */
    public static final RegistryObject<Item> HEARTFLY_SPAWN_EGG =
            ITEMS.register("heartfly_spawn_egg", () -> new ForgeSpawnEggItem(FablesModEntities.HEARTFLY, 0xEEB5B2, 0xCBEFD5, new Item.Properties()));




    /**
     * Each BlockItem below wraps its block by calling get() inside the supplier. All but one reuse
     * the block's registry name, so the block and its item share the same fables id.
     */
    public static final RegistryObject<BlockItem> CROWNFLY_MOLT = ITEMS.register("crownfly_molt",
            () -> new BlockItem(FablesModBlocks.CROWNFLY_MOLT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_BLOCK = ITEMS.register("rose_gold_block",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CUT_ROSE_GOLD = ITEMS.register("cut_rose_gold",
            () -> new BlockItem(FablesModBlocks.CUT_ROSE_GOLD.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CUT_ROSE_GOLD_STAIRS = ITEMS.register("cut_rose_gold_stairs",
            () -> new BlockItem(FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> CUT_ROSE_GOLD_SLAB = ITEMS.register("cut_rose_gold_slab",
            () -> new BlockItem(FablesModBlocks.CUT_ROSE_GOLD_SLAB.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_BARS = ITEMS.register("rose_gold_bars",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_BARS.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_CHAIN = ITEMS.register("rose_gold_chain",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_CHAIN.get(), new Item.Properties()));
    /**
     * The field name differs from the id: the item is registered as gilded_basalt to match the
     * block.
     */
    public static final RegistryObject<BlockItem> GILDED_BASALT_BLOCK = ITEMS.register("gilded_basalt",
            () -> new BlockItem(FablesModBlocks.GILDED_BASALT.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_DOOR = ITEMS.register("rose_gold_door",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_DOOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_TRAPDOOR = ITEMS.register("rose_gold_trapdoor",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_TRAPDOOR.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_LAMP = ITEMS.register("rose_gold_lamp",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_LAMP.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> GONG = ITEMS.register("gong",
            () -> new BlockItem(FablesModBlocks.GONG.get(), new Item.Properties()));
    public static final RegistryObject<BlockItem> ROSE_GOLD_BULB = ITEMS.register("rose_gold_bulb",
            () -> new BlockItem(FablesModBlocks.ROSE_GOLD_BULB.get(), new Item.Properties()));

    /**
     * Must be called with the mod event bus; the block items here also need FablesModBlocks to be
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }

}
