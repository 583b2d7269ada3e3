// Stand-in for Forge's FMLClientSetupEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.fml.event.lifecycle;

import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

/** Mod bus, client setup. */
public class FMLClientSetupEvent extends Event {
    /** Runs the work at once. */
    public CompletableFuture<Void> enqueueWork(Runnable work) {
        work.run();
        return CompletableFuture.completedFuture(null);
    }
}
