// Stand-in for Forge's RegisterColorHandlersEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    /** Item colour handlers, kept in the event's ItemColors. */
    public static class Item extends RegisterColorHandlersEvent {
        private final ItemColors itemColors;

        public Item(ItemColors itemColors) {
            this.itemColors = itemColors;
        }

        public Item() {
            this(new ItemColors());
        }

        public ItemColors getItemColors() {
            return itemColors;
        }

        public void register(ItemColor color, ItemLike... items) {
            itemColors.m_92689_(color, items);
        }
    }
}
