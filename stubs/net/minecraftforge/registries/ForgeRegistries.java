// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.registries;

import com.mojang.serialization.Codec;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.*;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import static net.minecraft.core.registries.BuiltInRegistries.*;

/** Forge's names for the BuiltInRegistries objects, plus Forge's own registry. */
public class ForgeRegistries {
    /**
     * Forge types these fields as IForgeRegistry wrappers. Here each is the vanilla
     * BuiltInRegistries object itself, so reads and registrations go straight to that registry.
     */
    public static final Registry<Block> BLOCKS = BLOCK;
    public static final Registry<Item> ITEMS = ITEM;
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = BLOCK_ENTITY_TYPE;
    public static final Registry<EntityType<?>> ENTITY_TYPES = ENTITY_TYPE;
    public static final Registry<ParticleType<?>> PARTICLE_TYPES = PARTICLE_TYPE;
    public static final Registry<SoundEvent> SOUND_EVENTS = SOUND_EVENT;
    public static final Registry<Enchantment> ENCHANTMENTS = ENCHANTMENT;
    public static final Registry<Codec<? extends IGlobalLootModifier>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = new Registry<>(Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);

    /** Creates every registry (class init). */
    public static void init() {}

    public static class Keys {
        public static final ResourceKey<Registry<Codec<? extends IGlobalLootModifier>>> GLOBAL_LOOT_MODIFIER_SERIALIZERS = key("global_loot_modifier_serializers");
        public static final ResourceKey<Registry<net.minecraftforge.common.world.BiomeModifier>> BIOME_MODIFIERS = key("biome_modifier");

        private static <T> ResourceKey<Registry<T>> key(String path) { return ResourceKey.createRegistryKey(new ResourceLocation("forge", path)); }
    }
}
