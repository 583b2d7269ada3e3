// Stand-in for Forge's RegisterKeyMappingsEvent: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

/** Mappings registered here are kept in `mappings`, in order. */
public class RegisterKeyMappingsEvent extends Event {
    public final List<KeyMapping> mappings = new ArrayList<>();

    public void register(KeyMapping mapping) {
        mappings.add(mapping);
    }
}
