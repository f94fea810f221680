// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.food;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.world.entity.player.Player;

/** A player's hunger (stand-in: kept per player here rather than on the player). */
public class FoodData {
    private static final Map<Player, FoodData> BY_PLAYER = new WeakHashMap<>();
    public int foodLevel = 20;
    public float saturationLevel = 5;

    public static synchronized FoodData of(Player player) { return BY_PLAYER.computeIfAbsent(player, p -> new FoodData()); }

    public void eat(FoodProperties food) {
        foodLevel = Math.min(foodLevel + food.nutrition, 20);
        saturationLevel = Math.min(saturationLevel + food.nutrition * food.saturationMod * 2, foodLevel);
    }
}
