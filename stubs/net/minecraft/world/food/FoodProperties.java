// Stand-in for Minecraft 1.20.1: the plain host the fables mod runs on here, not the real library.
package net.minecraft.world.food;

public class FoodProperties {
    public final int nutrition;
    public final float saturationMod;
    public final boolean canAlwaysEat;

    FoodProperties(int nutrition, float saturationMod, boolean canAlwaysEat) {
        this.nutrition = nutrition; this.saturationMod = saturationMod; this.canAlwaysEat = canAlwaysEat;
    }

    /**
     * Unlike Minecraft's builder, this one has no meat, fast or effect options, so built foods
     * never carry effects.
     */
    public static class Builder {
        private int nutrition;
        private float saturationMod;
        private boolean alwaysEat;

        public Builder nutrition(int n) { nutrition = n; return this; }
        public Builder saturationMod(float s) { saturationMod = s; return this; }
        public Builder alwaysEat() { alwaysEat = true; return this; }
        public FoodProperties build() { return new FoodProperties(nutrition, saturationMod, alwaysEat); }
    }
}
