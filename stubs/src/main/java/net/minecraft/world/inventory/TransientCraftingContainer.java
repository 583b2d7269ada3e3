// Stand-in for Minecraft's TransientCraftingContainer: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;

/** A crafting grid; each change tells the menu (which may be null). */
public class TransientCraftingContainer extends SimpleContainer implements CraftingContainer {
    private final int width;
    private final int height;
    private final AbstractContainerMenu menu;

    public TransientCraftingContainer(AbstractContainerMenu menu, int width, int height) {
        super(width * height);
        this.menu = menu;
        this.width = width;
        this.height = height;
    }

    @Override public int m_39347_() { return width; }
    @Override public int m_39346_() { return height; }

    @Override
    public void m_6596_() {
        if (menu != null) menu.m_6199_(this);
    }
}
