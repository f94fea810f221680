/*
 * Declares every block of the mod as a deferred registry entry in the fables namespace, each built
 * by a supplier that runs only after register passes BLOCKS to the mod event bus. Most blocks copy
 * the properties of a vanilla block or of ROSE_GOLD_BLOCK and then adjust sound and other
 * settings. A supplier that reads another entry with get() depends on that entry being declared,
 * and so registered, earlier. A helper supplies the state-dependent light level used by the bulb.
 */
package com.brarifen.fables.registry;

import com.brarifen.fables.block.CrownflyMoltBlock;
import com.brarifen.fables.block.FablesModBlockSetTypes;
import com.brarifen.fables.block.GongBlock;
import com.brarifen.fables.block.RoseGoldBulbBlock;
import com.brarifen.fables.block.RoseGoldLampBlock;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModBlocks {
    /**
     * Shared by all entries below, so each block id takes the form fables:<name>.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "fables");

    public static final RegistryObject<Block> ROSE_GOLD_BLOCK = registerBlock("rose_gold_block",
            () -> new Block(BlockBehaviour.Properties.m_60926_(Blocks.f_50074_).m_60918_(SoundType.f_154663_)));
    /**
     * Copies ROSE_GOLD_BLOCK's properties, so that entry must stay above this one; CUT_ROSE_GOLD
     * in turn feeds the slab and the stairs.
     */
    public static final RegistryObject<Block> CUT_ROSE_GOLD = registerBlock("cut_rose_gold",
            () -> new Block(BlockBehaviour.Properties.m_60926_(ROSE_GOLD_BLOCK.get()).m_60918_(SoundType.f_154663_)));
    public static final RegistryObject<Block> CUT_ROSE_GOLD_SLAB = registerBlock("cut_rose_gold_slab",
            () -> new SlabBlock(BlockBehaviour.Properties.m_60926_(CUT_ROSE_GOLD.get()).m_60918_(SoundType.f_154663_)));
    /**
     * The stairs take both their base state and their properties from CUT_ROSE_GOLD, using its
     * default state.
     */
    public static final RegistryObject<Block> CUT_ROSE_GOLD_STAIRS = registerBlock("cut_rose_gold_stairs",
            () -> new StairBlock(CUT_ROSE_GOLD.get().m_49966_(), BlockBehaviour.Properties.m_60926_(CUT_ROSE_GOLD.get()).m_60918_(SoundType.f_154663_)));
    public static final RegistryObject<Block> ROSE_GOLD_CHAIN = registerBlock("rose_gold_chain",
            () -> new ChainBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50184_).m_60918_(SoundType.f_56728_)));
    /**
     * The door and the trapdoor use the same freshly built property chain, with a 4.0f setting,
     * DESTROY as their reaction to being pushed, and the shared ROSE_GOLD block set type.
     */
    public static final RegistryObject<Block> ROSE_GOLD_DOOR = registerBlock("rose_gold_door",
            () -> new DoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_280658_(NoteBlockInstrument.BELL).m_60978_(4.0f).m_60955_().m_278166_(PushReaction.DESTROY), FablesModBlockSetTypes.ROSE_GOLD));
    public static final RegistryObject<Block> ROSE_GOLD_TRAPDOOR = registerBlock("rose_gold_trapdoor",
            () -> new TrapDoorBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_60999_().m_280658_(NoteBlockInstrument.BELL).m_60978_(4.0f).m_60955_().m_278166_(PushReaction.DESTROY), FablesModBlockSetTypes.ROSE_GOLD));
    public static final RegistryObject<Block> ROSE_GOLD_BARS = registerBlock("rose_gold_bars",
            () -> new IronBarsBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50183_).m_60918_(SoundType.f_154663_)));
    /**
     * Experience comes from a UniformInt over 0 to 1 inclusive, so breaking the block yields
     * either 0 or 1 point.
     */
    public static final RegistryObject<Block> GILDED_BASALT = registerBlock("gilded_basalt",
            () -> new DropExperienceBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50706_).m_60918_(SoundType.f_56718_), UniformInt.m_146622_(0,1)));
    /**
     * The light function ignores the state and always returns 12, so the lamp stays at that level
     * whatever its state.
     */
    public static final RegistryObject<Block> ROSE_GOLD_LAMP = registerBlock("rose_gold_lamp",
            () -> new RoseGoldLampBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283906_).m_280606_().m_60999_().m_60978_(3.5F).m_60918_(SoundType.f_56762_).m_60953_(state -> 12).m_60955_().m_278166_(PushReaction.DESTROY).m_60918_(SoundType.f_154663_)));
    public static final RegistryObject<Block> GONG = registerBlock("gong",
            () -> new GongBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50680_).m_60918_(SoundType.f_154663_)));
    /**
     * Starts from ROSE_GOLD_BLOCK's properties, then overrides map colour, push reaction,
     * instrument and the 4.0f setting.
     */
    public static final RegistryObject<Block> CROWNFLY_MOLT = registerBlock("crownfly_molt",
            () -> new CrownflyMoltBlock(BlockBehaviour.Properties.m_60926_(ROSE_GOLD_BLOCK.get()).m_284180_(MapColor.f_283906_).m_278166_(PushReaction.DESTROY).m_60999_().m_280658_(NoteBlockInstrument.BELL).m_60978_(4.0f).m_60955_()));
    /**
     * Light comes from litBlockEmission(15): 15 while the state's boolean flag is true, and 0
     * otherwise.
     */
    public static final RegistryObject<Block> ROSE_GOLD_BULB = registerBlock("rose_gold_bulb",
            () -> new RoseGoldBulbBlock(BlockBehaviour.Properties.m_60926_(ROSE_GOLD_BLOCK.get()).m_60953_(litBlockEmission(15)).m_60999_()));




    /**
     * Only queues the supplier with BLOCKS and returns its handle; the block object itself is
     * created later, at registration.
     */
    private static <T extends Block> RegistryObject<T> registerBlock(String name, Supplier<T> block) {
        return BLOCKS.register(name, block);
    }

    /**
     * Must run once with the mod event bus; until then, get() on any entry above has no block to
     * return.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }

    /**
     * Returns a light function for a state: pLightValue when the BlockStateProperties flag it
     * reads is true, else 0 (15 or 0 for the bulb). The state must define that flag.
     */
    private static ToIntFunction<BlockState> litBlockEmission(int pLightValue) {
        return state -> state.m_61143_(BlockStateProperties.f_61443_) ? pLightValue : 0;
    }

}
