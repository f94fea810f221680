package com.brarifen.fables.datagen;

import com.brarifen.fables.block.RoseGoldBulbBlock;
import com.brarifen.fables.block.RoseGoldLampBlock;
import com.brarifen.fables.registry.FablesModBlocks;

import net.minecraft.core.Direction;
import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChainBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.client.model.generators.ConfiguredModel;
import net.minecraftforge.client.model.generators.ModelFile;
import net.minecraftforge.common.data.ExistingFileHelper;

/**
 * Block states and block models for the fables namespace.
 */
public class FablesBlockStateProvider extends BlockStateProvider {
    public FablesBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "fables", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // simpleBlockWithItem also writes a matching item model for each of these blocks.
        simpleBlockWithItem(FablesModBlocks.ROSE_GOLD_BLOCK.get(), cubeAll(FablesModBlocks.ROSE_GOLD_BLOCK.get()));
        simpleBlockWithItem(FablesModBlocks.GILDED_BASALT.get(), cubeAll(FablesModBlocks.GILDED_BASALT.get()));
        simpleBlockWithItem(FablesModBlocks.CUT_ROSE_GOLD.get(), cubeAll(FablesModBlocks.CUT_ROSE_GOLD.get()));

        stairsBlock((StairBlock) FablesModBlocks.CUT_ROSE_GOLD_STAIRS.get(), blockTexture(FablesModBlocks.CUT_ROSE_GOLD.get()));
        // The first texture argument names the double-slab model. block/cut_rose_gold is the
        // full-block model generated at 460, so that line has to stay.
        slabBlock((SlabBlock) FablesModBlocks.CUT_ROSE_GOLD_SLAB.get(), blockTexture(FablesModBlocks.CUT_ROSE_GOLD.get()), blockTexture(FablesModBlocks.CUT_ROSE_GOLD.get()));

        // The "cutout" render type makes transparent texels in these textures see-through rather
        // than drawn solid.
        doorBlockWithRenderType((DoorBlock) FablesModBlocks.ROSE_GOLD_DOOR.get(), modLoc("block/rose_gold_door_bottom"), modLoc("block/rose_gold_door_top"), "cutout");
        // true selects the orientable trapdoor models.
        trapdoorBlockWithRenderType((TrapDoorBlock) FablesModBlocks.ROSE_GOLD_TRAPDOOR.get(), modLoc("block/rose_gold_trapdoor"), true, "cutout");
        paneBlockWithRenderType((IronBarsBlock) FablesModBlocks.ROSE_GOLD_BARS.get(), modLoc("block/rose_gold_bars"), modLoc("block/rose_gold_bars"), "cutout");
        // Chain and lamp use hand-written models. getExistingFile fails generation if
        // block/<name>.json, or the lamp's _hanging variant, is absent.
        chainBlock(FablesModBlocks.ROSE_GOLD_CHAIN.get(), "rose_gold_chain");
        lanternBlock(FablesModBlocks.ROSE_GOLD_LAMP.get(), "rose_gold_lamp");

        horizontalBlock(FablesModBlocks.CROWNFLY_MOLT.get(), models().getExistingFile(modLoc("block/crownfly_molt")));
        // A generated cube model whose particle texture is overridden with the item texture.
        horizontalBlock(FablesModBlocks.GONG.get(), models().cubeAll("gong", modLoc("block/gong")).texture("particle", modLoc("item/gong")));


        // Each of the four LIT/POWERED combinations gets its own cube model, and all four must be
        // listed so that every state has one.
        getVariantBuilder(FablesModBlocks.ROSE_GOLD_BULB.get())
                // OFF
                .partialState()
                .with(RoseGoldBulbBlock.LIT, false)
                .with(RoseGoldBulbBlock.POWERED, false)
                .modelForState()
                .modelFile(models().cubeAll("rose_gold_bulb", modLoc("block/rose_gold_bulb")))
                .addModel()

                // ON
                .partialState()
                .with(RoseGoldBulbBlock.LIT, true)
                .with(RoseGoldBulbBlock.POWERED, false)
                .modelForState()
                .modelFile(models().cubeAll("rose_gold_bulb_lit", modLoc("block/rose_gold_bulb_lit")))
                .addModel()

                // POWERED OFF
                .partialState()
                .with(RoseGoldBulbBlock.LIT, false)
                .with(RoseGoldBulbBlock.POWERED, true)
                .modelForState()
                .modelFile(models().cubeAll("rose_gold_bulb_powered", modLoc("block/rose_gold_bulb_powered")))
                .addModel()

                // POWERED ON
                .partialState()
                .with(RoseGoldBulbBlock.LIT, true)
                .with(RoseGoldBulbBlock.POWERED, true)
                .modelForState()
                .modelFile(models().cubeAll("rose_gold_bulb_lit_powered", modLoc("block/rose_gold_bulb_lit_powered")))
                .addModel();
    }


    private void chainBlock(Block block, String name) {
        ModelFile model = models().getExistingFile(modLoc("block/" + name));
        getVariantBuilder(block)
                .forAllStates(state -> {
                    Direction.Axis axis = state.m_61143_(ChainBlock.f_55923_);
                    // Y axis gives x=0, y=0 (upright). Z gives x=90, y=0. X gives x=90, y=90.
                    int xRot = (axis == Direction.Axis.Y) ? 0 : 90;
                    int yRot = (axis == Direction.Axis.X) ? 90 : 0;
                    return ConfiguredModel.builder()
                            .modelFile(model)
                            .rotationX(xRot)
                            .rotationY(yRot)
                            .build();

                });
    }

    private void lanternBlock(Block block, String name) {
        ModelFile normal = models().getExistingFile(modLoc("block/" + name));
        ModelFile hanging = models().getExistingFile(modLoc("block/" + name + "_hanging"));

        getVariantBuilder(block)
                .forAllStates(state -> {
                    // The f_153459_ property alone picks between the two models, so every state
                    // maps to one of them.
                    boolean hangingState = state.m_61143_(RoseGoldLampBlock.f_153459_);
                    return ConfiguredModel.builder()
                            .modelFile(hangingState ? hanging : normal)
                            .build();
                });
    }
}
