// Stand-in for Minecraft's CraftingBookCategory: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"),
    REDSTONE("redstone"),
    EQUIPMENT("equipment"),
    MISC("misc");

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    /** The category named in JSON, MISC when unknown. */
    public static CraftingBookCategory byName(String name) {
        for (CraftingBookCategory c : values()) if (c.name.equals(name)) return c;
        return MISC;
    }
}
