// Stand-in for Minecraft's FoodData: a player's food and saturation levels; no part of the mod.
package net.minecraft.world.food;

import net.minecraft.nbt.CompoundTag;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;
    private float exhaustionLevel;

    /** eat: nutrition adds to the food level, saturation follows it */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(foodLevel + nutrition, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2, foodLevel);
    }

    /** getFoodLevel */
    public int m_38702_() { return foodLevel; }
    /** needsFood */
    public boolean m_38721_() { return foodLevel < 20; }

    public void addExhaustion(float exhaustion) { exhaustionLevel += exhaustion; }

    /** tick: past 4, exhaustion spends 4 for a point of saturation, or of food once saturation is gone. */
    public void tick() {
        if (exhaustionLevel <= 4) return;
        exhaustionLevel -= 4;
        if (saturationLevel > 0) saturationLevel = Math.max(saturationLevel - 1, 0);
        else foodLevel = Math.max(foodLevel - 1, 0);
    }

    /** The food and saturation levels kept in the player file (a file without them keeps the defaults). */
    public void save(CompoundTag tag) {
        tag.m_128405_("foodLevel", foodLevel);
        tag.m_128350_("foodSaturationLevel", saturationLevel);
    }

    public void load(CompoundTag tag) {
        if (!tag.m_128441_("foodLevel")) return;
        foodLevel = tag.m_128451_("foodLevel");
        saturationLevel = tag.m_128457_("foodSaturationLevel");
    }
}
