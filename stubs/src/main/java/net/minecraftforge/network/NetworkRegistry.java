// Stand-in for Forge's NetworkRegistry: members the mod calls, doing plain work; no part of the mod.
package net.minecraftforge.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** Both sides run the same code here, so the version is checked against both predicates at once. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
                                                 Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        String v = version.get();
        if (!clientAccepts.test(v) || !serverAccepts.test(v)) {
            throw new IllegalStateException("Channel " + name + " refuses its own version " + v);
        }
        return new SimpleChannel(name);
    }
}
