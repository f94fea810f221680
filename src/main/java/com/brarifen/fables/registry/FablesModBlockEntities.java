/*
 * Registers the gong's block entity type under the fables namespace; nothing is created until
 * register hands the deferred register to the mod event bus.
 */
package com.brarifen.fables.registry;

import com.brarifen.fables.block.entity.GongBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class FablesModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "fables");

    /**
     * The type is tied only to the GONG block, which the supplier fetches with get(), so it
     * resolves only after blocks are registered; null goes to the final builder call.
     */
    public static final RegistryObject<BlockEntityType<GongBlockEntity>> GONG_ENTITY =
            BLOCK_ENTITIES.register("gong_entity", () ->
                    BlockEntityType.Builder.m_155273_(GongBlockEntity::new, FablesModBlocks.GONG.get())
                            .m_58966_(null));

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
