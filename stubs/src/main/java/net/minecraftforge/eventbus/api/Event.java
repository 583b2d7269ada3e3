// Stand-in for Forge's Event: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.eventbus.api;

/** Base of all events. Subclasses that may be cancelled override isCancelable() to return true. */
public class Event {
    public enum Result { DENY, DEFAULT }

    private boolean canceled;

    public boolean isCancelable() {
        return false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean cancel) {
        if (!isCancelable()) {
            throw new UnsupportedOperationException("setCanceled on a non-cancelable event: " + getClass().getName());
        }
        canceled = cancel;
    }
}
