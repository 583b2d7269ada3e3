// Stand-in for Minecraft's FoodProperties: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.food;

public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean fastFood;

    private FoodProperties(int nutrition, float saturationModifier, boolean fastFood) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.fastFood = fastFood;
    }

    /** getNutrition */
    public int m_38744_() { return nutrition; }
    /** getSaturationModifier */
    public float m_38745_() { return saturationModifier; }
    /** isFastFood: eaten in 16 ticks instead of 32 */
    public boolean m_38748_() { return fastFood; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean fastFood;

        /** nutrition */
        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }
        /** saturationMod */
        public Builder m_38758_(float saturation) { this.saturationModifier = saturation; return this; }
        /** fast */
        public Builder m_38765_() { this.fastFood = true; return this; }
        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, fastFood); }
    }
}
