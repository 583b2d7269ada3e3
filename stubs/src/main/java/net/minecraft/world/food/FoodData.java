// Stand-in for Minecraft's FoodData: a player's food and saturation levels; no part of the mod.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    /** eat: nutrition adds to the food level, saturation follows it */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2, foodLevel);
    }

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }
    /** setFoodLevel */
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }
}
