// Stand-in for Forge's BuildCreativeModeTabContentsEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** Mod bus: the entries of one creative tab, in order; listeners may add or remove (through the iterator). */
public class BuildCreativeModeTabContentsEvent extends Event {
    private final List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> entries = new ArrayList<>();

    public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey) {
    }

    public List<Map.Entry<ItemStack, CreativeModeTab.TabVisibility>> getEntries() {
        return entries;
    }
}
