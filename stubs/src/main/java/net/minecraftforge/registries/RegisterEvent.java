// Stand-in for Forge's RegisterEvent (mod bus, one per registry); no part of the mod.
package net.minecraftforge.registries;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;

public class RegisterEvent extends Event {
    private final Registry<?> registry;

    public RegisterEvent(Registry<?> registry) {
        this.registry = registry;
    }

    /** Launcher: fires registration on the mod buses, registry by registry (blocks, items, then the rest). */
    public static void fireAll(List<IEventBus> modBuses) {
        BuiltInRegistries.f_256975_.getClass();
        for (Registry<?> registry : Registry.all()) {
            for (IEventBus bus : modBuses) bus.post(new RegisterEvent(registry));
        }
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.getRegistryKey();
    }

    @SuppressWarnings("unchecked")
    public <T> Registry<T> getRegistry(ResourceKey<? extends Registry<T>> key) {
        return key.equals(registry.getRegistryKey()) ? (Registry<T>) registry : null;
    }

    /** Registers the supplied value when this event is for that registry. */
    public <T> void register(ResourceKey<? extends Registry<T>> key, ResourceLocation name, Supplier<T> value) {
        Registry<T> target = getRegistry(key);
        if (target != null) target.register(name, value.get());
    }
}
