package com.brarifen.fables;

import net.minecraftforge.common.ForgeConfigSpec;

// The mod's COMMON config, registered by FablesMod; it defines no values.
public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    static final ForgeConfigSpec SPEC = BUILDER.build();
}
