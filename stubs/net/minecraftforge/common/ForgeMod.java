// Stand-in for Forge 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraftforge.common;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    private static final ResourceLocation GRAVITY_ID = new ResourceLocation("forge", "entity_gravity");

    static { BuiltInRegistries.ATTRIBUTE.register(GRAVITY_ID, new Attribute("forge.entity_gravity", 0.08D) {}); }

    /** Downward acceleration per tick of a living entity (default 0.08); registered at class init. */
    public static final RegistryObject<Attribute> ENTITY_GRAVITY = RegistryObject.create(GRAVITY_ID, BuiltInRegistries.ATTRIBUTE);
}
