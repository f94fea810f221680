/*
 * Generates Curios slot data for the "fables" mod: generate declares four slot types of one item
 * each, then an entity entry named "slots" that assigns those slots to players.
 */
package com.brarifen.fables.datagen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.ExistingFileHelper;

import top.theillusivec4.curios.api.CuriosDataProvider;

public class FablesCuriosDataProvider extends CuriosDataProvider {

    public FablesCuriosDataProvider(PackOutput output, ExistingFileHelper fileHelper, CompletableFuture<HolderLookup.Provider> registries) {
        super("fables", output, fileHelper, registries);
    }

    @Override
    public void generate(HolderLookup.Provider registries, ExistingFileHelper fileHelper) {
        // Each slot type created here holds a single item, under the ids the entity entry and the
        // curios item tags use.
        this.createSlot("necklace").size(1);
        this.createSlot("belt").size(1);
        this.createSlot("ring").size(1);
        this.createSlot("body").size(1);

        // addSlots is called once per id, in a different order from the createSlot calls above;
        // addPlayer makes the player the entity this entry applies to.
        this.createEntities("slots")
                .addPlayer()
                .addSlots("necklace")
                .addSlots("body")
                .addSlots("belt")
                .addSlots("ring");
    }
}
