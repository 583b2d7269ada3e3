// Stand-in for Minecraft's MenuProvider: members the mod calls, doing plain work; no part of the mod.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;

public interface MenuProvider extends MenuConstructor {
    /** getDisplayName: the menu title */
    Component m_5446_();
}
