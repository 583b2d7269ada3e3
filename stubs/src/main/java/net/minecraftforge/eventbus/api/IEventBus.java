// Stand-in for Forge's IEventBus: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, any other object its instance ones. */
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType,
                                       Consumer<T> consumer);

    /** Runs the listeners; returns true when the event ended cancelled. */
    boolean post(Event event);
}
