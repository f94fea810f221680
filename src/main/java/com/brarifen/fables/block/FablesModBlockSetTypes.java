package com.brarifen.fables.block;

import net.minecraft.world.level.block.state.properties.BlockSetType;

/** Block set types of the mod's doors and trapdoors. */
public class FablesModBlockSetTypes {
    public static final BlockSetType ROSE_GOLD = new BlockSetType("rose_gold");
}
