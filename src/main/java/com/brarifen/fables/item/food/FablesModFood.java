/*
 * Holds shared food properties: a Heartbeet gives 6 nutrition and a 1.2 saturation modifier, and
 * it can be eaten even when the player is not hungry.
 */
package com.brarifen.fables.item.food;

import net.minecraft.world.food.FoodProperties;

public class FablesModFood {
    public static final FoodProperties HEARTBEET = new FoodProperties.Builder()
            .nutrition(6)
            .saturationMod(1.2f)
            .alwaysEat()
            .build();
}
