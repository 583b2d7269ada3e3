// Stand-in for Forge's RegisterClientReloadListenersEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraftforge.eventbus.api.Event;

/** Listeners are kept in `listeners`, in order; the launcher runs them on each client reload. */
public class RegisterClientReloadListenersEvent extends Event {
    public final List<ResourceManagerReloadListener> listeners = new ArrayList<>();

    public void registerReloadListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }
}
